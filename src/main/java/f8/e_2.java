package f8;

import android.os.Handler;

import app.ui.AdLoadCallback;
import app.ui.PlayerController;
import com.video.go.PlayActivity;

/**
 * Delayed starts. Kind 19: E is a PlayActivity and F its Handler; playback starts once the
 * loader has bound the views, else it checks again 100 ms later. Kind 20: E is a
 * PlayerController and F an ad unit id; it counts pendingAction down once a second while ads may
 * show, then loads the timed interstitial for AdLoadCallback kind 0.
 */
public final class e_2 implements Runnable {
    public final Object E;
    public final Object F;
    public final int kind;

    public e_2(Object E, Object F, int kind) {
        this.E = E;
        this.F = F;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19: {
                PlayActivity activity = (PlayActivity) E;
                // A screen left before its start gets no player.
                if (activity.isDestroyed()) {
                    return;
                }
                if (activity.playerView != null) {
                    activity.startPlayback(activity.sourceUri, activity.videoName);
                } else {
                    ((Handler) F).postDelayed(this, 100L);
                }
                return;
            }
            default: {
                PlayerController controller = (PlayerController) E;
                if (controller.pendingAction > 0) {
                    if (controller.adLoaded) {
                        controller.pendingAction--;
                    }
                    controller.delayHandler.postDelayed(this, 1000L);
                    return;
                }
                i7.a_2.a(controller.activity, (String) F, new y6.e_2(new t2.f_2(19, 0)), new AdLoadCallback(0, this));
            }
        }
    }
}
