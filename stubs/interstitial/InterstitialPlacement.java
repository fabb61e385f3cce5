// Stands in for Google Mobile Ads' full-screen ad (InterstitialAd): a load delivers nothing unless a test hands in a fake; showing fires shown, then dismissed.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.AdRequestData;

public class InterstitialPlacement {
    // Test hook: the ad the next load delivers (then cleared). Null means the load finds nothing.
    public static i7.a_2 nextTestAd;

    public static void load(Context context, String adUnitId, AdRequestData request, i7.b_2 callback) {
        i7.a_2 ad = nextTestAd;
        nextTestAd = null;
        if (ad != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.c0(ad));
        }
    }

    public j2.w_2 callback;
    public Activity shownIn;

    public void b(j2.w_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        show(activity);
    }

    /** A rewarded ad's show: the user earns the reward once the ad has run. */
    public void show(Activity activity, y6.m_2 rewardListener) {
        show(activity);
        rewardListener.h(new com.google.android.gms.internal.ads.yv());
    }

        public void show(Activity activity) {
        shownIn = activity;
        if (callback != null) {
            callback.i();
            callback.g();
        }
    }
}
