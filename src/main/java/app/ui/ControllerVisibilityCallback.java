package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.video.go.PlayerActivity;

/**
 * Controller visibility callback. Kind 1 (PlayerActivity) shows or hides its own controls with the
 * controller, and the system bars unless the screen is locked. Kind 0 (MainActivity2) only shows
 * the system bars with the controller and hides them again (immersive) when it goes.
 */
public final class ControllerVisibilityCallback implements StyledPlayerView.ControllerVisibilityListener {
    public final androidx.appcompat.app.AppCompatActivity owner;
    public final int kind;

    public ControllerVisibilityCallback(@NonNull androidx.appcompat.app.AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        switch (kind) {
            case 1: {
                PlayerActivity activity = (PlayerActivity) owner;
                activity.setControlsVisible(visibility);
                if (!activity.isScreenLocked) {
                    activity.setSystemBarsVisible(visibility == View.VISIBLE);
                }
                return;
            }
            default:
                ((Activity) owner).getWindow().getDecorView().setSystemUiVisibility(visibility == View.VISIBLE ? -2147481856 : 4871);
        }
    }
}
