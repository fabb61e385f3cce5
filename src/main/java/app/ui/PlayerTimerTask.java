package app.ui;

import android.text.format.DateFormat;
import android.view.View;

import androidx.annotation.NonNull;

import com.video.go.MainActivity;
import com.video.go.PlayerActivity;

import java.util.Date;

/**
 * kind 0 ticks the clock, 1 and 2 settle volume and seek tap bursts, and any other kind hides the
 * volume layout once changes stop.
 */
public final class PlayerTimerTask implements Runnable {

    public final PlayerActivity activity;

    public final int kind;
    public PlayerTimerTask(@NonNull PlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayerActivity a = activity;
        switch (kind) {
            case 0:
                if (a.playbackController != null) {
                    if (MainActivity.preferences.getBoolean("kayIsHour", false)) {
                        a.hourText.setText(DateFormat.format("hh:mm a", new Date().getTime()));
                    }
                    if (MainActivity.preferences.getBoolean("kayIsTimerVideo", false)) {
                        a.timeText.setText(a.getTimeText());
                    }
                }
                // Reposts itself every second whatever the state, so it keeps running until
                // removed from delayHandler.
                a.delayHandler.postDelayed(this, 1000);
                break;
            case 1:
                // No new tap since the last check ends the burst and resets the counters.
                // Otherwise the count is remembered and the gesture action runs 400 ms later.
                if (a.tapCountVolume == a.tapCountHold) a.resetTapCounters();
                else {
                    a.tapCountHold = a.tapCountVolume;
                    a.playerView.postDelayed(a.onClickMinusRunnable, 400);
                }
                break;
            case 2:
                if (a.tapCountSeek == a.tapCountDouble) a.resetTapCounters();
                else {
                    a.tapCountDouble = a.tapCountSeek;
                    a.playerView.postDelayed(a.onClickPlusRunnable, 400);
                }
                break;
            default:
                // Polled every 500 ms and hidden once the count stops changing between polls. A
                // repeat count of 0 hides the layout without rescheduling.
                if (a.volumeRepeatCount == a.volumeChangeCount) {
                    a.setLayoutVisibility(View.GONE, 0);
                    a.volumeChangeCount = 0;
                } else {
                    if (a.volumeRepeatCount == 0) a.setLayoutVisibility(View.GONE, 0);
                    else {
                        a.volumeRepeatCount = a.volumeChangeCount;
                        a.mainHandler.postDelayed(this, 500);
                    }
                }
                break;
        }
    }
}
