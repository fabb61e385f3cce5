/*
 * Runnable for delayed player actions chosen by kind: hiding the system bars, resetting
 * seekBasePosition, resolving a burst of taps, or allowing the controls to toggle again. The tap
 * branch checks the center, left and right counters on the activity, acts on the first one above 1
 * and zeroes the other two. When no counter is above 1, it shows the controller and zeroes all
 * three.
 */
package app.ui;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import com.video.go.PlayerActivity;
import com.video.go.R;

public final class PlayerDelayedAction implements Runnable {
    public final PlayerActivity activity;
    public final int kind;

    public PlayerDelayedAction(@NonNull PlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Does nothing while playerView is null.
                if (activity.playerView != null) activity.setSystemBarsVisible(false);
                break;
            case 1:
                activity.seekBasePosition = -1L;
                break;
            case 2:
                // Counters are checked in order: center, then left, then right. The winner
                // zeroes the other two so a later run does not act on stale taps.
                if (activity.centerTapCount > 1) {
                    activity.rightTapCount = 0;
                    activity.leftTapCount = 0;
                    PlayerController controller = activity.playbackController;
                    // Needs backgroundPlayAllowed; when that is false, the counters stay as the
                    // two lines above left them.
                    if (!controller.backgroundPlayAllowed || activity.centerTapCount <= 1) break;
                    // controller.player must be non-null here. A playing player is paused;
                    // otherwise initPlayer is called. All tap counters are cleared after either
                    // path.
                    if (controller.player.isPlaying()) {
                        activity.playbackController.pause();
                    } else {
                        activity.playbackController.initPlayer();
                    }
                    activity.resetTapCounters();
                } else if (activity.leftTapCount > 1) {
                    activity.rightTapCount = 0;
                    activity.centerTapCount = 0;
                    if (!activity.playbackController.backgroundPlayAllowed || activity.leftTapCount <= 1) break;
                    activity.showTapOverlay(activity.onClickMinusLayout);
                    if (!activity.gesturesAllowed()) break;
                    // The label counts 10 seconds per tap beyond the first: 2 taps show 10 with
                    // string app46, and 3 taps show 20 with app47.
                    String unit = activity.getString(activity.leftTapCount > 2 ? R.string.app47 : R.string.app46);
                    String seconds = String.format("%d", (activity.leftTapCount - 1) * 10);
                    activity.onClickMinusText.setText(seconds + " " + unit + activity.getProgressSuffix());
                    Drawable drawable2 = activity.onClickMinusIcon.getDrawable();
                    if (drawable2 instanceof AnimatedVectorDrawableCompat) {
                        ((AnimatedVectorDrawableCompat) drawable2).start();
                    } else if (drawable2 instanceof AnimatedVectorDrawable) {
                        ((AnimatedVectorDrawable) drawable2).start();
                    }
                    // The seek runs only when gesturesAllowed() is true, because the early break
                    // skips the label, the animation and the seek.
                    activity.playbackController.rewind();
                } else if (activity.rightTapCount > 1) {
                    // Mirrors the left branch, using the plus overlay, text and icon, and ending
                    // in a fast forward instead of a rewind.
                    activity.centerTapCount = 0;
                    activity.leftTapCount = 0;
                    if (!activity.playbackController.backgroundPlayAllowed || activity.rightTapCount <= 1) break;
                    activity.showTapOverlay(activity.onClickPlusLayout);
                    if (!activity.gesturesAllowed()) break;
                    String unit = activity.getString(activity.rightTapCount > 2 ? R.string.app47 : R.string.app46);
                    String seconds = String.format("%d", (activity.rightTapCount - 1) * 10);
                    activity.onClickPlusText.setText(seconds + " " + unit + activity.getProgressSuffix());
                    Drawable drawable2 = activity.onClickPlusIcon.getDrawable();
                    if (drawable2 instanceof AnimatedVectorDrawableCompat) {
                        ((AnimatedVectorDrawableCompat) drawable2).start();
                    } else if (drawable2 instanceof AnimatedVectorDrawable) {
                        ((AnimatedVectorDrawable) drawable2).start();
                    }
                    activity.playbackController.fastForward();
                } else {
                    // No counter is above 1: the controller is shown, staying up only if the view
                    // says it should, and all counters are zeroed.
                    activity.playerView.showController(activity.playerView.shouldShowControllerIndefinitely());
                    activity.rightTapCount = 0;
                    activity.centerTapCount = 0;
                    activity.leftTapCount = 0;
                }
                break;
            default:
                // Lets the controls be toggled again once the delay has passed.
                activity.canToggleControls = true;
                break;
        }
    }
}
