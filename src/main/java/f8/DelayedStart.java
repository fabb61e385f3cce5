package f8;

import android.os.Handler;

import app.ui.AdLoadCallback;
import app.ui.PlayerController;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.video.go.PlayActivity;

/**
 * Delayed starts. Kind 19: owner is a PlayActivity and arg its Handler; playback starts once the
 * loader has bound the views, else it checks again 100 ms later. Kind 20: owner is a
 * PlayerController and arg an ad unit id; it counts adDelayTicks down once a second while ads may
 * show, then loads the timed interstitial for AdLoadCallback kind 0.
 */
public final class DelayedStart implements Runnable {
    public final Object owner;
    public final Object arg;
    public final int kind;

    public DelayedStart(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19: {
                PlayActivity activity = (PlayActivity) owner;
                // A screen left before its start gets no player.
                if (activity.isDestroyed()) {
                    return;
                }
                if (activity.playerView != null) {
                    activity.startPlayback(activity.sourceUri, activity.videoName);
                } else {
                    ((Handler) arg).postDelayed(this, 100L);
                }
                return;
            }
            default: {
                PlayerController controller = (PlayerController) owner;
                if (controller.adDelayTicks > 0) {
                    if (controller.adTimersActive) {
                        controller.adDelayTicks--;
                    }
                    controller.delayHandler.postDelayed(this, 1000L);
                    return;
                }
                InterstitialAd.load(controller.activity, (String) arg, new AdRequest(new AdRequest.Builder(19, 0)), new AdLoadCallback(0, this));
            }
        }
    }
}
