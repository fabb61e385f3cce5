/*
 * Runs the once-per-second ad timers of a PlayActivity by posting itself again on the activity's
 * handler. Kind 0 counts down the seconds shown before an interstitial and then shows it. Kind 1
 * and every other kind count adTicks up to a threshold, then load an interstitial and start that
 * countdown. These two kinds share the activity's adTicks field, so each run continues from
 * whatever value was last stored there.
 */
package app.ui;

import android.view.View;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.video.go.PlayActivity;
import com.video.go.R;

public final class PlayTimerTask implements Runnable {

    public PlayTimerTask(PlayActivity playActivity, int kind) {
        this.activity = playActivity;
        this.kind = kind;
    }

    public final PlayActivity activity;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int seconds = this.activity.countdownSeconds;
                // At 1 the countdown ends with no further post. For example, starting at 3, the
                // runs set 2 and then 1, and the third run, about two seconds after the first,
                // shows the ad.
                if (seconds == 1) {
                    if (this.activity.playbackEnabled) {
                        this.activity.player.pause();
                        InterstitialAd ad = this.activity.interstitialAd;
                        if (ad != null) {
                            ad.show(this.activity);
                        }
                        this.activity.countdownAdLayout.setVisibility(View.GONE);
                    } else {
                        // When playback is not enabled, the ad is not shown, and showCountdown is
                        // called again instead of posting this task.
                        this.activity.showCountdown();
                    }
                } else {
                    int remaining = seconds - 1;
                    this.activity.countdownSeconds = remaining;
                    this.activity.countdownText.setText(this.activity.getString(R.string.app36) + " " + String.valueOf(this.activity.countdownSeconds) + " " + this.activity.getString(R.string.app37));
                    this.activity.handler.postDelayed(this, 1000);
                }
                return;
            case 1:
                int ticks = this.activity.adTicks;
                // Starting from 0, ticks climb from 0 to 520 over 520 runs, so the load happens on
                // the 521st run, about 520 seconds after the first. After a load the task stops
                // posting itself.
                if (ticks < 520) {
                    this.activity.adTicks = ticks + 1;
                } else if (this.activity.playbackEnabled) {
                    InterstitialAd.load(this.activity, this.activity.adUnitId, new AdRequest(new AdRequest.Builder(19, 0)), new PlayAdCallback(this.activity, 0));
                    this.activity.startAdCountdown();
                    return;
                } else {
                    // When playback is not enabled at the threshold, ticks drop back to 500, so
                    // the next attempt comes about 20 seconds later.
                    this.activity.adTicks = 500;
                }
                this.activity.handler.postDelayed(this, 1000);
                return;
            default:
                int shortTicks = this.activity.adTicks;
                // Same scheme with a threshold of 60 and a fallback to 30, so an attempt made
                // while playback is disabled is retried about 30 seconds later.
                if (shortTicks < 60) {
                    this.activity.adTicks = shortTicks + 1;
                } else if (this.activity.playbackEnabled) {
                    InterstitialAd.load(this.activity, this.activity.adUnitId, new AdRequest(new AdRequest.Builder(19, 0)), new PlayAdCallback(this.activity, 0));
                    this.activity.startAdCountdown();
                    return;
                } else {
                    this.activity.adTicks = 30;
                }
                this.activity.handler.postDelayed(this, 1000);
                return;
        }
    }
}
