package androidx.activity;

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
                // 4871: immersive sticky, fullscreen, hidden navigation, stable layout.
                ((MainActivity2) target).getWindow().getDecorView().setSystemUiVisibility(4871);
        }
    }
}
