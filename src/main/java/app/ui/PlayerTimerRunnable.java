/*
 * Runnable shared by three timers on the player controller, with kind choosing the timer. Kind 0
 * ticks the ad countdown on adHandler and, at the end, pauses playback and shows the app-open ad.
 * Kind 1 ticks the sleep timer on timerHandler. Any other kind loads a rewarded ad and reposts
 * itself on handler.
 */
package app.ui;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.video.go.R;

public final class PlayerTimerRunnable implements Runnable {

    public final int kind;

    public final PlayerController host;

    public PlayerTimerRunnable(PlayerController host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Reposts itself every second, even with no ad loaded. It stops only after
                // adCountdownSeconds reaches 1. From 5 the text shows 4, 3, 2, 1, and the fifth tick
                // hides the overlay.
                if (host.adTimersActive) {
                    int adCountdownSeconds = host.adCountdownSeconds;
                    androidx.activity.ComponentActivity activity = host.activity;
                    // wasPlaying is saved before pause, so it records whether the video was
                    // running when the ad took over.
                    if (adCountdownSeconds == 1) {
                        host.adCountdownSeconds = 0;
                        ExoPlayer player = host.player;
                        if (player != null) {
                            host.wasPlaying = player.isPlaying();
                        }
                        host.pause();
                        host.adOnLayout.setVisibility(View.GONE);
                        BaseAdView bannerAd = host.bannerView;
                        if (bannerAd != null) {
                            bannerAd.pause();
                        }
                        InterstitialAd appOpenAd = host.appOpenAd;
                        if (appOpenAd != null) {
                            // With appOpenAd null nothing is shown, yet the overlay is still
                            // hidden and playback stays paused.
                            appOpenAd.show(activity);
                        }
                        return;
                    } else {
                        host.adCountdownSeconds = adCountdownSeconds - 1;
                        String countdownText = activity.getString(R.string.app36) + " " + host.adCountdownSeconds + " " + activity.getString(R.string.app37);
                        host.adText.setText(countdownText);
                    }
                }
                host.adHandler.postDelayed(this, 1000L);
                break;
            case 1:
                // With the switch off the countdown stops: the text is hidden, the count is reset
                // to 0 and nothing is reposted.
                if (host.sleepSwitch.isChecked()) {
                    // Each tick shows sleepSecondsLeft * 1000 through g6.TimeText.formatHms, which
                    // overflows int past 2,147,483. The next tick runs host.sleepTimerTask, not this
                    // object.
                    int remaining = host.sleepSecondsLeft;
                    if (remaining > 0) {
                        // The raw number set here is replaced by the formatted time later on the
                        // same tick.
                        host.sleepMinutesText.setText(String.valueOf(remaining));
                        host.timerHandler.postDelayed(host.sleepTimerTask, 1000L);
                        host.sleepMinutesText.setText(g6.TimeText.formatHms(host.sleepSecondsLeft * 1000));
                        // The count drops after it is shown, so a start of 3 shows 3, 2 and 1
                        // seconds and the fourth tick reaches the zero branch.
                        host.sleepSecondsLeft--;
                        break;
                    } else {
                        // At zero the switch turns off and the player is refreshed.
                        host.sleepMinutesText.setVisibility(View.INVISIBLE);
                        // A count of zero or below stops the timer without reposting; a negative
                        // start comes straight here.
                        host.sleepSwitch.setChecked(false);
                        host.pause();
                    }
                } else {
                    host.sleepMinutesText.setVisibility(View.INVISIBLE);
                    host.sleepSecondsLeft = 0;
                }
                break;

            default:
                host.loadRewarded();
                // With a delay of 3,000,000 ms, loadRewarded runs again every 50 minutes for as
                // long as the handler keeps running.
                host.handler.postDelayed(this, 3000000L);
                break;
        }
    }
}
