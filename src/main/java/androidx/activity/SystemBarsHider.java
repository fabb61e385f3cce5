package androidx.activity;

import android.view.View;

import com.video.go.MainActivity2;

/**
 * Posted actions. Kind 29 is MainActivity2's: it hides the system bars again (immersive sticky)
 * after they were shown.
 */
public final class SystemBarsHider implements Runnable {
    public final int kind;
    public final Object target;

    public SystemBarsHider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((MainActivity2) target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }
}
