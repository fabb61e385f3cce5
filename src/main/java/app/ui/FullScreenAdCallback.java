/*
 * Reacts to the lifecycle of a full-screen ad. kind tells which ad slot is involved and what type
 * target is: 0 to 2 are PlayAdCallback objects tied to a PlayActivity's interstitial, pre-roll and
 * exit ads, and 3 reaches a PlayerController through an AdLoadCallback and an f8.DelayedStart
 * owner. Kind 4 is a PlayerController's rewarded ad, and any other value is an AdLoadCallback
 * whose target is a PlayerController. On dismissal each kind clears its slot and then resumes
 * playback, finishes the activity, or loads the next ad. h() clears the same slot, and for kind 4
 * also loads the next interstitial, without resuming playback or finishing anything. Only kind 4
 * reacts when an ad is shown.
 */
package app.ui;

import androidx.core.app.ActivityCompat;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.video.go.PlayActivity;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Must agree with the runtime type of target as described per case, because a mismatch fails
     * with a ClassCastException only when the ad callback fires.
     */
    public final int kind;

    public FullScreenAdCallback(int kind, Object target) {
        super(null);
        this.kind = kind;
        this.target = target;
    }

    public final Object target;

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                // Clears the used interstitial so it cannot be shown twice, then restarts the
                // player that PlayTimerTask paused before showing the ad. The banner resumes only
                // if the activity has one.
                PlayActivity playActivity = ((PlayAdCallback) target).activity;
                playActivity.interstitialAd = null;
                playActivity.player.play();
                BaseAdView bannerAd = ((PlayAdCallback) target).activity.bannerAd;
                if (bannerAd != null) {
                    bannerAd.resume();
                    return;
                }
                return;
            case 1:
                PlayActivity preRollActivity = ((PlayAdCallback) target).activity;
                preRollActivity.preRollAd = null;
                preRollActivity.player.play();
                if (preRollActivity.bannerAd != null) {
                    preRollActivity.bannerAd.resume();
                }
                // With storage permission granted, checkDownloadState runs at once. Otherwise
                // permission is requested under code 1000, and downloadCheckState is set to 1
                // while that request is pending.
                if (com.bumptech.glide.PermissionChecks.hasStoragePermissions(preRollActivity)) {
                    preRollActivity.checkDownloadState();
                    return;
                } else {
                    ActivityCompat.requestPermissions(preRollActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1000);
                    preRollActivity.downloadCheckState = 1;
                    return;
                }
            case 2:
                PlayActivity exitActivity = ((PlayAdCallback) target).activity;
                exitActivity.exitAd = null;
                // A closed exit ad ends the activity itself.
                exitActivity.finish();
                return;
            case 3:
                AdLoadCallback adLoadCallback = (AdLoadCallback) target;
                ((PlayerController) ((f8.DelayedStart) adLoadCallback.target).owner).appOpenAd = null;
                // The player is rebuilt only when the controller's wasPlaying flag is set. The
                // banner is resumed in either case if it exists.
                if (((PlayerController) ((f8.DelayedStart) adLoadCallback.target).owner).wasPlaying) {
                    ((PlayerController) ((f8.DelayedStart) adLoadCallback.target).owner).initPlayer();
                }
                if (((PlayerController) ((f8.DelayedStart) adLoadCallback.target).owner).bannerView != null) {
                    ((PlayerController) ((f8.DelayedStart) adLoadCallback.target).owner).bannerView.resume();
                    return;
                }
                return;
            case 4:
                PlayerController playerController = (PlayerController) target;
                // adTimersActive is set before the next interstitial is requested, and i() sets it
                // back to false for kind 4 only.
                playerController.adTimersActive = true;
                playerController.rewardedAd = null;
                playerController.loadInterstitial();
                if (playerController.wasPlaying) {
                    playerController.initPlayer();
                    return;
                }
                return;
            default:
                // The default kind ends the controller's activity once its interstitial closes, as
                // kind 2 does for PlayActivity.
                PlayerController exitController = (PlayerController) ((AdLoadCallback) target).target;
                exitController.interstitialAd = null;
                exitController.activity.finish();
                return;
        }
    }

    @Override
    public final void h() {
        switch (kind) {
            case 0:
                ((PlayAdCallback) target).activity.interstitialAd = null;
                return;
            case 1:
                ((PlayAdCallback) target).activity.preRollAd = null;
                return;
            case 2:
                ((PlayAdCallback) target).activity.exitAd = null;
                return;
            case 3:
                ((PlayerController) ((f8.DelayedStart) ((AdLoadCallback) target).target).owner).appOpenAd = null;
                return;
            case 4:
                PlayerController playerController = (PlayerController) target;
                playerController.rewardedAd = null;
                playerController.loadInterstitial();
                // Here adTimersActive is set only after loadInterstitial() is called, which is the
                // reverse of the order in g().
                playerController.adTimersActive = true;
                return;
            default:
                ((PlayerController) ((AdLoadCallback) target).target).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            // Only kind 4 acts when the ad appears, turning adTimersActive off until the dismissal
            // or h() path turns it on again.
            case 4:
                ((PlayerController) target).adTimersActive = false;
                return;
            default:
                return;
        }
    }
}
