/*
 * Keeps a PlayerController's rewardedAd field in step with an interstitial load: a loaded ad is
 * stored there, and a failed load clears it to null.
 */
package app.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


public final class RewardedLoadCallback extends InterstitialAdLoadCallback
{
    public final PlayerController controller;

    public RewardedLoadCallback(PlayerController playerController)
    {
        this.controller = playerController;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // A failure also drops any ad stored earlier.
        this.controller.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        controller.rewardedAd = (InterstitialAd) ad;
    }
}
