package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

// CompoundButton.OnCheckedChangeListener implementations.
//   kind 0 -> sleep timer switch
//   kind 1 -> repeat switch
//   kind 2 -> background switch
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PlayerController owner;
    public final int kind;

    public CheckedChangeListener(@NonNull PlayerController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PlayerController c = owner;
        switch (kind) {
            case 0:
                if (isChecked) {
                    // An empty sleep time unchecks the switch and opens the sleep dialog instead.
                    // setChecked(false) can call back here with isChecked false, which zeroes
                    // pendingCount.
                    if (c.sleepDigits.equals("")) {
                        c.sleepSwitch.setChecked(false);
                        c.sleepDialog.show();
                        c.settingsDialog.dismiss();
                        return;
                    }
                    // The first check after a timer was set takes the count from the intent's
                    // "SleepNotificationInt" extra (default 0). Later checks parse sleepTime.
                    if (c.sleepEnabled) {
                        c.sleepEnabled = false;
                        c.pendingCount = c.intent.getIntExtra("SleepNotificationInt", 0);
                    } else {
                        c.pendingCount = PlayerController.digitsToSeconds(c.sleepDigits);
                    }
                    // Removing before posting keeps a single timeUpdater queued.
                    c.timerHandler.removeCallbacks(c.controllerTask);
                    c.timerHandler.postDelayed(c.controllerTask, 0);
                    c.sleepMinutesText.setVisibility(View.VISIBLE);
                } else {
                    c.pendingCount = 0;
                    c.sleepMinutesText.setVisibility(View.INVISIBLE);
                }
                return;
            case 1:
                c.prefs.edit().putBoolean("kayRepeat", isChecked).apply();
                return;
            default:
                // The key comes from backgroundPrefKey, unlike the fixed "kayRepeat" key used for
                // repeat.
                c.prefs.edit().putBoolean(c.backgroundKey, isChecked).apply();
                return;
        }
    }
}
