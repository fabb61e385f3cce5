/*
 * Forwards a keypad press to the controller's onSleepKey, passing the six display cells and a key
 * code chosen by index. Index 0 to 3 sends 6 to 9 and index 7 to 10 sends 1 to 4. Index 4 sends
 * -2, index 5 sends 0 and index 6 sends -1. Any other index, including 11 and up or a negative
 * value, sends 5.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class NumberPadClickListener implements View.OnClickListener {

    public final int index;
    public final PlayerController owner;
    /**
     * The six cells are passed unchanged to onSleepKey on every press; this class never reads or
     * writes them itself.
     */
    public final TextView cell1;
    public final TextView cell2;
    public final TextView cell3;
    public final TextView cell4;
    public final TextView cell5;
    public final TextView cell6;

    public NumberPadClickListener(PlayerController owner, TextView cell1, TextView cell2, TextView cell3, TextView cell4, TextView cell5, TextView cell6, int index) {
        this.index = index;
        this.owner = owner;
        this.cell1 = cell1;
        this.cell2 = cell2;
        this.cell3 = cell3;
        this.cell4 = cell4;
        this.cell5 = cell5;
        this.cell6 = cell6;
    }

    @Override
    public void onClick(View v) {
        PlayerController controller = owner;
        switch (index) {
            case 0:
                controller.onSleepKey(6, cell1, cell2, cell3, cell4, cell5, cell6);
                return;
            case 1:
                controller.onSleepKey(7, cell1, cell2, cell3, cell4, cell5, cell6);
                return;
            case 2:
                controller.onSleepKey(8, cell1, cell2, cell3, cell4, cell5, cell6);
                return;
            case 3:
                controller.onSleepKey(9, cell1, cell2, cell3, cell4, cell5, cell6);
                return;
            case 4:
                // Code -2 is sent whatever sleepDigits holds.
                controller.onSleepKey(-2, cell1, cell2, cell3, cell4, cell5, cell6);
                return;
            case 5:
                // Zero is passed only when sleepDigits already holds characters, so a leading zero
                // can't be entered.
                if (controller.sleepDigits.length() != 0) {
                    controller.onSleepKey(0, cell1, cell2, cell3, cell4, cell5, cell6);
                }
                return;
            case 6:
                if (controller.sleepDigits.length() != 0) {
                    // Code -1 is sent only when sleepDigits is non-empty; on an empty entry the
                    // press does nothing.
                    controller.onSleepKey(-1, cell1, cell2, cell3, cell4, cell5, cell6);
                    return;
                }
                return;
            case 7:
                controller.onSleepKey(1, cell1, cell2, cell3, cell4, cell5, cell6);
                return;
            case 8:
                controller.onSleepKey(2, cell1, cell2, cell3, cell4, cell5, cell6);
                return;
            case 9:
                controller.onSleepKey(3, cell1, cell2, cell3, cell4, cell5, cell6);
                return;
            case 10:
                controller.onSleepKey(4, cell1, cell2, cell3, cell4, cell5, cell6);
                return;
            default:
                controller.onSleepKey(5, cell1, cell2, cell3, cell4, cell5, cell6);
                return;
        }
    }
}
