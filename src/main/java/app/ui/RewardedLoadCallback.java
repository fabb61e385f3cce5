package app.ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;


public final class RewardedLoadCallback extends i7.b_2
{
    public final PlayerController controller;

    public RewardedLoadCallback(PlayerController playerController)
    {
        this.controller = playerController;
    }

    @Override
    public final void b0(y6.j_2 error) {
        this.controller.rewardedAd = null;
    }

    @Override
    public final void c0(Object ad) {
        controller.rewardedAd = (InterstitialAd) ad;
    }
}
