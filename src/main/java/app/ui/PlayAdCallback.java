/*
 * Receives the result of an interstitial ad load for a PlayActivity. Depending on kind, it stores
 * the ad in one of three fields, or clears that field when loading fails. A loaded ad gets a
 * FullScreenAdCallback bound back to this object, which clears the same field again when the ad
 * closes.
 */
package app.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.video.go.PlayActivity;

public final class PlayAdCallback extends InterstitialAdLoadCallback {
    public final int kind;

    public PlayAdCallback(PlayActivity playActivity, int kind) {
        super();
        this.kind = kind;
        this.activity = playActivity;
    }

    public final PlayActivity activity;

    // Keeps the loaded ad on the activity and attaches its full-screen callback
    public final void handleAdLoaded(InterstitialAd ad) {
        // kind picks the slot: 0 is interstitialAd, 1 is preRollAd, and anything else is exitAd. The
        // FullScreenAdCallback with the same number clears that same slot later.
        switch (kind) {
            case 0:
                this.activity.interstitialAd = ad;
                ad.setFullScreenContentCallback(new FullScreenAdCallback(0, this));
                // Only the regular interstitial starts the on-screen countdown at once. The
                // pre-roll and exit ads are just stored here.
                this.activity.showCountdown();
                return;
            case 1:
                this.activity.preRollAd = ad;
                ad.setFullScreenContentCallback(new FullScreenAdCallback(1, this));
                return;
            default:
                this.activity.exitAd = ad;
                ad.setFullScreenContentCallback(new FullScreenAdCallback(2, this));
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // A failed load leaves the matching field null, so later steps find no ad. For example,
        // PlayTimerTask checks interstitialAd for null before showing it.
        switch (kind) {
            case 0:
                this.activity.interstitialAd = null;
                return;
            case 1:
                this.activity.preRollAd = null;
                return;
            default:
                this.activity.exitAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (kind) {
            case 0:
                // Every kind takes the same path, and the loaded object is cast to InterstitialAd,
                // so this callback fits only InterstitialAd.load.
                handleAdLoaded((InterstitialAd) obj);
                return;
            case 1:
                handleAdLoaded((InterstitialAd) obj);
                return;
            default:
                handleAdLoaded((InterstitialAd) obj);
                return;
        }
    }
}
