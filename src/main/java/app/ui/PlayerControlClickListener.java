/*
 * Click handler for PlayActivity buttons: action 0 pauses the player, and every other action logs
 * a select-content event and flips the screen between portrait and landscape.
 */
package app.ui;

import android.view.View;

import com.video.go.PlayActivity;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int action;
    public final PlayActivity activity;

    public PlayerControlClickListener(PlayActivity playActivity, int action) {
        this.action = action;
        this.activity = playActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.player.pause();
                return;
            default:
                this.activity.logSelectContent("img", "تدوير الشاشة", "زر");
                PlayActivity playActivity = this.activity;
                // isFullscreen remembers the orientation this listener last requested rather than
                // reading the current one. When it is set, the listener requests 1 (portrait) and
                // clears it; otherwise it requests 0 (landscape) and sets it, so clicks alternate.
                if (playActivity.isFullscreen) {
                    playActivity.setRequestedOrientation(1);
                    playActivity.isFullscreen = false;
                    return;
                } else {
                    playActivity.setRequestedOrientation(0);
                    playActivity.isFullscreen = true;
                    return;
                }
        }
    }
}
