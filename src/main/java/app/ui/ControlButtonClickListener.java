/*
 * Maps player control buttons to actions by kind: seek forward or back with an icon animation,
 * next or previous playlist item, screen lock and unlock, a three-step resize cycle, and an
 * orientation toggle. Every action goes through the PlayerActivity it holds, mostly through its
 * playbackController, and the previous-item path takes that controller's player down and builds it
 * again in a fixed order.
 */
package app.ui;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import com.video.go.PlayerActivity;
import com.video.go.R;

public final class ControlButtonClickListener implements View.OnClickListener {
    public final PlayerActivity activity;
    /**
     * Selects the branch in onClick; 0 to 6 each have their own action and any other value toggles
     * the orientation.
     */
    public final int kind;

    public ControlButtonClickListener(@NonNull PlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.playbackController.fastForward();
                Drawable icon = activity.seekPlusIcon.getDrawable();
                // The icon may be the AndroidX compat drawable or the platform one, so each is
                // started through its own type; any other drawable is left still.
                if (icon instanceof AnimatedVectorDrawableCompat) {
                    ((AnimatedVectorDrawableCompat) icon).start();
                } else if (icon instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) icon).start();
                }
                break;
            case 1:
                activity.playbackController.rewind();
                Drawable backIcon = activity.seekMinusIcon.getDrawable();
                if (backIcon instanceof AnimatedVectorDrawableCompat) {
                    ((AnimatedVectorDrawableCompat) backIcon).start();
                } else if (backIcon instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) backIcon).start();
                }
                break;
            case 2:
                activity.playbackController.playNext();
                break;
            case 3:
                PlayerController controller = activity.playbackController;
                // Only runs past the first item. From position 2, the state is saved and the
                // player released, the index drops to 1, and that entry's uri and name are loaded
                // before the toolbar and player are built again.
                if (controller.position > 0) {
                    // Runs while position still points at the item being left, before the index is
                    // decremented.
                    controller.savePosition();
                    controller.releasePlayer();
                    controller.player = null;
                    controller.playUri = null;
                    controller.position--;
                    // The static playlist is read at the new index, and each entry is cast to
                    // VideoItem.
                    controller.itemUri = ((app.videos.VideoItem) PlayerController.playlist.get(controller.position)).uri;
                    controller.itemName = ((app.videos.VideoItem) PlayerController.playlist.get(controller.position)).name;
                    controller.setupToolbar();
                    controller.initPlayer();
                }
                break;
            case 4:
                // Locking hides the system bars but keeps the controls shown and pauses the
                // banner; the null checks let this run when no controller or banner exists.
                activity.isScreenLocked = true;
                activity.setSystemBarsVisible(false);
                activity.setControlsVisible(View.VISIBLE);
                if (activity.playbackController != null && activity.playbackController.bannerView != null) {
                    activity.playbackController.bannerView.pause();
                }
                break;
            case 5:
                // Unlocking mirrors the lock case: bars shown again, controls visible, banner
                // resumed.
                activity.isScreenLocked = false;
                activity.setSystemBarsVisible(true);
                activity.setControlsVisible(View.VISIBLE);
                if (activity.playbackController != null && activity.playbackController.bannerView != null) {
                    activity.playbackController.bannerView.resume();
                }
                break;
            case 6:
                // Cycles 0 to 1 to 2 and back to 0, setting the matching resize mode and icon
                // together; a value outside 0 to 2 matches no case and nothing changes.
                switch (activity.resizeModeIndex) {
                    case 0:
                        activity.resizeModeIndex = 1;
                        activity.playerView.setResizeMode(4);
                        activity.longVideoIcon.setImageResource(R.drawable.ic_width_wide_fill0_wght400_grad0_opsz48);
                        break;
                    case 1:
                        activity.resizeModeIndex = 2;
                        activity.playerView.setResizeMode(3);
                        activity.longVideoIcon.setImageResource(R.drawable.ic_width_full_fill0_wght400_grad0_opsz48);
                        break;
                    case 2:
                        activity.resizeModeIndex = 0;
                        activity.playerView.setResizeMode(0);
                        activity.longVideoIcon.setImageResource(R.drawable.ic_width_normal_fill0_wght400_grad0_opsz48);
                        break;
                }
                break;
            default:
                // Reads the static isFullscreen flag: when it is set, the orientation request is
                // released, otherwise landscape is forced.
                activity.setRequestedOrientation(PlayerActivity.isFullscreen ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
    }
}
