/*
 * Handles the player's skip buttons. Each click seeks the PlayActivity player, logs a
 * select-content event only when the full 10 s step fits, and starts the button icon's animation.
 */
package app.ui;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import com.google.android.exoplayer2.ExoPlayer;
import com.video.go.PlayActivity;

/**
 * Action 0 skips forward 10 s and every other action skips back 10 s. Both clamp to the range
 * 0..getDuration().
 */
public final class SeekClickListener implements View.OnClickListener {
    public final int action;
    public final PlayActivity activity;
    public final ImageView icon;

    public SeekClickListener(PlayActivity playActivity, ImageView imageView, int action) {
        this.action = action;
        this.activity = playActivity;
        this.icon = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // When fewer than 10 s remain before getDuration(), the seek goes straight to getDuration() without
                // logging. Equality also counts as "fewer".
                if (this.activity.player.getCurrentPosition() + 10000 < this.activity.player.getDuration()) {
                    this.activity.player.seekTo(5, this.activity.player.getCurrentPosition() + 10000);
                    this.activity.logSelectContent("exo_ffwd", "زيادة الفيديو بعشر ثوان", "زر");
                } else {
                    this.activity.player.seekTo(5, this.activity.player.getDuration());
                }
                // The icon animates only when its drawable is a compat or platform
                // AnimatedVectorDrawable; any other drawable is left as is, and the seek has
                // already happened.
                Drawable drawable = this.icon.getDrawable();
                if (drawable instanceof AnimatedVectorDrawableCompat) {
                    ((AnimatedVectorDrawableCompat) drawable).start();
                    return;
                } else if (drawable instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) drawable).start();
                    return;
                } else {
                    return;
                }
            default:
                // The test is strictly greater than 0, so at exactly 10000 ms or less the seek
                // goes to 0 and nothing is logged. For example, 7000 ms rewinds to 0.
                if (this.activity.player.getCurrentPosition() - 10000 > 0) {
                    // This branch logs before seeking, while the forward branch logs after.
                    this.activity.logSelectContent("exo_rew", "انقاص الفيديو بعشر ثوان", "زر");
                    this.activity.player.seekTo(5, this.activity.player.getCurrentPosition() - 10000);
                } else {
                    this.activity.player.seekTo(5, 0L);
                }
                Drawable drawable2 = this.icon.getDrawable();
                if (drawable2 instanceof AnimatedVectorDrawableCompat) {
                    ((AnimatedVectorDrawableCompat) drawable2).start();
                    return;
                } else if (drawable2 instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) drawable2).start();
                    return;
                } else {
                    return;
                }
        }
    }
}
