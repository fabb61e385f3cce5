/*
 * Runnable that picks a repeating job on a PlayerActivity by kind. The clock job reposts itself
 * every second, drawing the hour and video time only when their preferences are on. The tap and
 * volume jobs recheck after 400 or 500 ms and stop once a counter holds still between two runs.
 */
package app.ui;

import android.text.format.DateFormat;
import android.view.View;

import androidx.annotation.NonNull;

import com.video.go.MainActivity;
import com.video.go.PlayerActivity;

import java.util.Date;

/**
 * kind 0 ticks the clock, 1 and 2 settle left and right tap bursts, and any other kind hides the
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
        switch (kind) {
            case 0:
                if (activity.playbackController != null) {
                    if (MainActivity.preferences.getBoolean("kayIsHour", false)) {
                        activity.hourText.setText(DateFormat.format("hh:mm a", new Date().getTime()));
                    }
                    if (MainActivity.preferences.getBoolean("kayIsTimerVideo", false)) {
                        activity.timeText.setText(activity.getTimeText());
                    }
                }
                // Reposted even when playbackController is null, so the tick continues until it is
                // removed from delayHandler.
                activity.delayHandler.postDelayed(this, 1000);
                break;
            case 1:
                // A count equal to the one seen on the last run means no new taps in 400 ms, so
                // the burst ends. For example, 3 then 3 resets; 3 then 4 stores 4 and waits again.
                if (activity.leftTapCount == activity.lastLeftTapCount) activity.resetTapCounters();
                else {
                    activity.lastLeftTapCount = activity.leftTapCount;
                    activity.playerView.postDelayed(activity.onClickMinusRunnable, 400);
                }
                break;
            case 2:
                if (activity.rightTapCount == activity.lastRightTapCount) activity.resetTapCounters();
                else {
                    activity.lastRightTapCount = activity.rightTapCount;
                    activity.playerView.postDelayed(activity.onClickPlusRunnable, 400);
                }
                break;
            default:
                // Equal counts mean no volume change since the last check, so the layout is hidden
                // and the change count zeroed. A stored count of 0 hides the layout without
                // zeroing. Otherwise the current count is stored and checked again in 500 ms.
                if (activity.volumeRepeatCount == activity.volumeChangeCount) {
                    activity.setLayoutVisibility(View.GONE, 0);
                    activity.volumeChangeCount = 0;
                } else {
                    if (activity.volumeRepeatCount == 0) activity.setLayoutVisibility(View.GONE, 0);
                    else {
                        activity.volumeRepeatCount = activity.volumeChangeCount;
                        activity.mainHandler.postDelayed(this, 500);
                    }
                }
                break;
        }
    }
}
