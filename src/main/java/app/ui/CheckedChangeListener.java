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
        switch (kind) {
            case 0:
                if (isChecked) {
                    // An empty sleep time unchecks the switch and opens the sleep dialog instead.
                    // setChecked(false) can call back here with isChecked false, which zeroes
                    // sleepSecondsLeft.
                    if (owner.sleepDigits.equals("")) {
                        owner.sleepSwitch.setChecked(false);
                        owner.sleepDialog.show();
                        owner.settingsDialog.dismiss();
                        return;
                    }
                    // The first check after a timer was set takes the count from the intent's
                    // "SleepNotificationInt" extra (default 0). Later checks parse sleepTime.
                    if (owner.sleepEnabled) {
                        owner.sleepEnabled = false;
                        owner.sleepSecondsLeft = owner.intent.getIntExtra("SleepNotificationInt", 0);
                    } else {
                        owner.sleepSecondsLeft = PlayerController.digitsToSeconds(owner.sleepDigits);
                    }
                    // Removing before posting keeps a single sleepTimerTask queued.
                    owner.timerHandler.removeCallbacks(owner.sleepTimerTask);
                    owner.timerHandler.postDelayed(owner.sleepTimerTask, 0);
                    owner.sleepMinutesText.setVisibility(View.VISIBLE);
                } else {
                    owner.sleepSecondsLeft = 0;
                    owner.sleepMinutesText.setVisibility(View.INVISIBLE);
                }
                return;
            case 1:
                owner.prefs.edit().putBoolean("kayRepeat", isChecked).apply();
                return;
            default:
                // The key comes from backgroundPrefKey, unlike the fixed "kayRepeat" key used for
                // repeat.
                owner.prefs.edit().putBoolean(owner.backgroundKey, isChecked).apply();
                return;
        }
    }
}
