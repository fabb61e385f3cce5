package app.ui;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import com.video.go.PlayerActivity;
import com.video.go.R;

/**
 * Posted runnable. kind 0 hides the system bars, 1 clears the seek base, 2 resolves a multi-tap
 * burst, and any other kind re-enables control toggling.
 */
public final class PlayerDelayedAction implements Runnable {
    public final PlayerActivity activity;
    public final int kind;

    public PlayerDelayedAction(@NonNull PlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayerActivity a = activity;
        switch (kind) {
            case 0:
                // Skipped while no player view is bound.
                if (a.playerView != null) a.setSystemBarsVisible(false);
                break;
            case 1:
                // -1 marks that there is no seek base position.
                a.seekBasePosition = -1L;
                break;
            case 2:
                // Counters are checked in order: brightness, then volume, then seek. The winner
                // zeroes the other two so a later run does not act on stale taps.
                if (a.tapCountBrightness > 1) {
                    a.tapCountSeek = 0;
                    a.tapCountVolume = 0;
                    PlayerController c = a.playbackController;
                    // Nothing happens unless background play is allowed.
                    if (!c.backgroundPlayAllowed || a.tapCountBrightness <= 1) break;
                    if (c.player.h()) {
                        a.playbackController.pause();
                    } else {
                        a.playbackController.initPlayer();
                    }
                    a.resetTapCounters();
                } else if (a.tapCountVolume > 1) {
                    a.tapCountSeek = 0;
                    a.tapCountBrightness = 0;
                    if (!a.playbackController.backgroundPlayAllowed || a.tapCountVolume <= 1) break;
                    a.showTapOverlay(a.onClickMinusLayout);
                    if (!a.gesturesAllowed()) break;
                    String unit = a.getString(a.tapCountVolume > 2 ? R.string.app47 : R.string.app46);
                    // The label counts 10 seconds per tap after the first, so 3 taps shows "20".
                    // The unit string switches once there are more than 2 taps.
                    String seconds = String.format("%d", (a.tapCountVolume - 1) * 10);
                    a.onClickMinusText.setText(seconds + " " + unit + a.getProgressSuffix());
                    Drawable drawable2 = a.onClickMinusIcon.getDrawable();
                    if (drawable2 instanceof AnimatedVectorDrawableCompat) {
                        ((AnimatedVectorDrawableCompat) drawable2).start();
                    } else if (drawable2 instanceof AnimatedVectorDrawable) {
                        ((AnimatedVectorDrawable) drawable2).start();
                    }
                    // The seek runs only when gesturesAllowed() is true, because the early break
                    // skips the label, the animation and the seek.
                    a.playbackController.rewind();
                } else if (a.tapCountSeek > 1) {
                    a.tapCountBrightness = 0;
                    a.tapCountVolume = 0;
                    if (!a.playbackController.backgroundPlayAllowed || a.tapCountSeek <= 1) break;
                    a.showTapOverlay(a.onClickPlusLayout);
                    if (!a.gesturesAllowed()) break;
                    String unit = a.getString(a.tapCountSeek > 2 ? R.string.app47 : R.string.app46);
                    String seconds = String.format("%d", (a.tapCountSeek - 1) * 10);
                    a.onClickPlusText.setText(seconds + " " + unit + a.getProgressSuffix());
                    Drawable drawable2 = a.onClickPlusIcon.getDrawable();
                    if (drawable2 instanceof AnimatedVectorDrawableCompat) {
                        ((AnimatedVectorDrawableCompat) drawable2).start();
                    } else if (drawable2 instanceof AnimatedVectorDrawable) {
                        ((AnimatedVectorDrawable) drawable2).start();
                    }
                    a.playbackController.fastForward();
                } else {
                    // With no counter above 1, the tap toggles the player view through h(g()) and
                    // clears all three counters.
                    a.playerView.h(a.playerView.g());
                    a.tapCountSeek = 0;
                    a.tapCountBrightness = 0;
                    a.tapCountVolume = 0;
                }
                break;
            default:
                a.canToggleControls = true;
                break;
        }
    }
}
