/*
 * Receives the result of an interstitial ad load and stores it on the player controller, with kind
 * choosing the slot and how target is cast. Kind 0 fills appOpenAd, starts a five-second on-screen
 * countdown driven by PlayerTimerRunnable kind 0 on adHandler, and schedules the next load on
 * delayHandler. Any other kind fills interstitialAd. A failed load sets the matching slot to null,
 * so later null checks see that no ad is ready.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.video.go.R;

/**
 * For kind 0, target is an f8.DelayedStart whose owner is the controller, and the app-open ad is handled. For
 * any other kind, target is the controller itself, and the interstitial is handled.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;
    public final Object target;

    public AdLoadCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 0: {
                // Kind 0 reaches the controller through the DelayedStart's owner; a target of any
                // other type throws ClassCastException here.
                PlayerController controller = (PlayerController) ((f8.DelayedStart) target).owner;
                controller.appOpenAd = null;
                return;
            }
            default: {
                PlayerController controller = (PlayerController) target;
                controller.interstitialAd = null;
                return;
            }
        }
    }

    @Override
    public void onAdLoaded(Object ad) {
        // The SDK's generic callback forwards here, casting the ad to InterstitialAd.
        onAdLoaded((InterstitialAd) ad);
    }

    public void onAdLoaded(InterstitialAd ad) {
        switch (kind) {
            case 0: {
                f8.DelayedStart holder = (f8.DelayedStart) target;
                PlayerController controller = (PlayerController) holder.owner;
                controller.appOpenAd = ad;
                // The count starts at 5, so the first text shown reads 5; PlayerTimerRunnable then
                // lowers it once a second.
                controller.adCountdownSeconds = 5;
                controller.adOnLayout.setVisibility(View.VISIBLE);
                Context context = controller.activity;
                String countdownText = context.getString(R.string.app36) + " " + controller.adCountdownSeconds + " " + context.getString(R.string.app37);
                controller.adText.setText(countdownText);
                PlayerTimerRunnable countdown = new PlayerTimerRunnable(controller, 0);
                controller.adHandler.postDelayed(countdown, 1000L);

                // The unit id depends on action(): one for "video.go", one for "video", and a
                // third for any other value.
                String unitId = controller.action().equals("video.go") ? "ca-app-pub-0000000000000000/0000000001" : controller.action().equals("video") ? "ca-app-pub-0000000000000000/0000000002" : "ca-app-pub-0000000000000000/0000000003";
                controller.adDelayTicks = 420;
                f8.DelayedStart nextLoad = new f8.DelayedStart(controller, unitId, 20);
                // The next load runs one second later on delayHandler.
                controller.delayHandler.postDelayed(nextLoad, 1000);

                ((PlayerController) holder.owner).appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(3, this));
                return;
            }
            default: {
                PlayerController controller = (PlayerController) target;
                controller.interstitialAd = ad;
                // The interstitial gets an FullScreenAdCallback tagged 5 that holds this callback.
                ad.setFullScreenContentCallback(new FullScreenAdCallback(5, this));
                return;
            }
        }
    }
}
