// Stands in for Google Mobile Ads' full-screen ads (InterstitialAd, also typed for the rewarded ad): a load delivers nothing unless a test hands in a fake; showing fires shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class InterstitialAd {
    // Test hook: the ad the next load delivers (then cleared). Null means the load finds nothing.
    public static InterstitialAd nextTestAd;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        InterstitialAd ad = nextTestAd;
        nextTestAd = null;
        if (ad != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
        }
    }

    public FullScreenContentCallback callback;
    public Activity shownIn;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** A rewarded ad's show: the user earns the reward once the ad has run. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        show(activity);
        rewardListener.onUserEarnedReward(new com.google.android.gms.internal.ads.yv());
    }

    public void show(Activity activity) {
        shownIn = activity;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
