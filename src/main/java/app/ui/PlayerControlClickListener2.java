package app.ui;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import com.video.go.PlayerActivity;
import com.video.go.R;

/**
 * kind 0 seeks forward, 1 seeks back, 2 plays next, 3 plays previous, 4 locks the screen, 5
 * unlocks it, 6 cycles the resize mode, and any other kind toggles orientation.
 */
public final class PlayerControlClickListener2 implements View.OnClickListener {
    public final PlayerActivity activity;
    public final int kind;

    public PlayerControlClickListener2(@NonNull PlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PlayerActivity a = activity;
        switch (kind) {
            case 0:
                a.playbackController.fastForward();
                // The icon animation starts after the seek. Only the two known drawable types are
                // started; any other stays still.
                Drawable icon = a.seekPlusIcon.getDrawable();
                if (icon instanceof AnimatedVectorDrawableCompat) {
                    ((AnimatedVectorDrawableCompat) icon).start();
                } else if (icon instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) icon).start();
                }
                break;
            case 1:
                a.playbackController.rewind();
                Drawable backIcon = a.seekMinusIcon.getDrawable();
                if (backIcon instanceof AnimatedVectorDrawableCompat) {
                    ((AnimatedVectorDrawableCompat) backIcon).start();
                } else if (backIcon instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) backIcon).start();
                }
                break;
            case 2:
                a.playbackController.playNext();
                break;
            case 3:
                PlayerController c = a.playbackController;
                // At index 0 there is no previous item, and the click does nothing.
                if (c.position > 0) {
                    // State is saved and the player released before the index moves, so the save
                    // belongs to the item being left. player and currentUri are cleared before
                    // initPlayer runs.
                    c.savePosition();
                    c.releasePlayer();
                    c.player = null;
                    c.playUri = null;
                    c.position--;
                    // Uri and title come from the static playlist at the new index.
                    c.itemUri = ((app.videos.VideoItem) PlayerController.playlist.get(c.position)).uri;
                    c.itemName = ((app.videos.VideoItem) PlayerController.playlist.get(c.position)).name;
                    c.setupToolbar();
                    c.initPlayer();
                }
                break;
            case 4:
                // Locking hides the system bars but keeps the controls visible. The banner gets
                // c() on lock and d() on unlock, skipped when the controller or the banner is
                // null.
                a.isScreenLocked = true;
                a.setSystemBarsVisible(false);
                a.setControlsVisible(View.VISIBLE);
                if (a.playbackController != null && a.playbackController.bannerView != null) {
                    a.playbackController.bannerView.c();
                }
                break;
            case 5:
                a.isScreenLocked = false;
                a.setSystemBarsVisible(true);
                a.setControlsVisible(View.VISIBLE);
                if (a.playbackController != null && a.playbackController.bannerView != null) {
                    a.playbackController.bannerView.d();
                }
                break;
            case 6:
                // Cycles 0 -> 1 -> 2 -> 0 with resize modes 4, 3 and 0 and the matching icon. Any
                // other value is left unchanged.
                switch (a.resizeModeIndex) {
                    case 0:
                        a.resizeModeIndex = 1;
                        a.playerView.setResizeMode(4);
                        a.longVideoIcon.setImageResource(R.drawable.ic_width_wide_fill0_wght400_grad0_opsz48);
                        break;
                    case 1:
                        a.resizeModeIndex = 2;
                        a.playerView.setResizeMode(3);
                        a.longVideoIcon.setImageResource(R.drawable.ic_width_full_fill0_wght400_grad0_opsz48);
                        break;
                    case 2:
                        a.resizeModeIndex = 0;
                        a.playerView.setResizeMode(0);
                        a.longVideoIcon.setImageResource(R.drawable.ic_width_normal_fill0_wght400_grad0_opsz48);
                        break;
                }
                break;
            default:
                // When isFullscreen is set, orientation is released to unspecified; otherwise it
                // is forced to landscape.
                a.setRequestedOrientation(PlayerActivity.isFullscreen ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
    }
}
