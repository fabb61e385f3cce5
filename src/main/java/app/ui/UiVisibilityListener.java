/*
 * Reacts to the player controller being shown or hidden. On VISIBLE (0) it resumes the banner ad
 * when ads are enabled and applies one set of system UI flags. On GONE (8) it pauses the banner
 * and applies another set, with flags changed only outside picture-in-picture.
 */
package app.ui;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.video.go.PlayActivity;


public final class UiVisibilityListener implements PlayerView.ControllerVisibilityListener {
    public final PlayActivity activity;

    public UiVisibilityListener(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override // PlayerView.ControllerVisibilityListener
    public final void onVisibilityChanged(int i) {
        PlayActivity playActivity = this.activity;
        if (i == 0) {
            AdView bannerAd = playActivity.bannerAd;
            // The banner resumes only when ads are enabled, but it is paused on GONE
            // regardless. System UI flags are left alone in picture-in-picture.
            if (bannerAd != null && playActivity.adsEnabled) {
                bannerAd.resume();
            }
            if (!playActivity.inPictureInPicture) {
                playActivity.getWindow().getDecorView().setSystemUiVisibility(-2147481856);
                return;
            }
            return;
        }
        // Any other visibility value, such as INVISIBLE (4), changes nothing.
        if (i == 8) {
            AdView bannerAd = playActivity.bannerAd;
            if (bannerAd != null) {
                bannerAd.pause();
            }
            if (!playActivity.inPictureInPicture) {
                playActivity.getWindow().getDecorView().setSystemUiVisibility(4871);
            }
        }
    }
}
