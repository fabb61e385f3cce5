/*
 * When the sleep dialog appears, it sets the check box from the controller's sleep switch and has
 * the controller refresh the hour and minute digit views and their labels.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Shows the sleep dialog with the digits typed so far (key -4 only redraws) and its check box
 * matching the sleep switch.
 */
public final class SleepDialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Set once in the constructor and only read when the dialog is shown.
     */
    public final PlayerController owner;
    public final AppCompatCheckBox checkBox;
    public final TextView minuteOnes;
    public final TextView hourOnes;
    public final TextView minuteTens;
    public final TextView hourTens;
    public final TextView minuteLabel;
    public final TextView hourLabel;

    public SleepDialogShowListener(PlayerController owner, AppCompatCheckBox checkBox, TextView minuteOnes,
            TextView hourOnes, TextView minuteTens, TextView hourTens, TextView minuteLabel, TextView hourLabel) {
        this.owner = owner;
        this.checkBox = checkBox;
        this.minuteOnes = minuteOnes;
        this.hourOnes = hourOnes;
        this.minuteTens = minuteTens;
        this.hourTens = hourTens;
        this.minuteLabel = minuteLabel;
        this.hourLabel = hourLabel;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The switch is only read here, so showing the dialog leaves the sleep setting as it was.
        checkBox.setChecked(owner.sleepSwitch.isChecked());
        // The six views are passed in the same order the constructor took them.
        owner.onSleepKey(-4, minuteOnes, hourOnes, minuteTens, hourTens, minuteLabel, hourLabel);
    }
}
