/*
 * Dialog button handler that commits or discards the choices held on RankingDialog. which 0 saves
 * sortMode, progressive and isFile to shared preferences, and any other value restores them from
 * there.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class SortPreferenceDialogListener implements DialogInterface.OnClickListener {
    public final int which;
    public final RankingDialog options;

    public SortPreferenceDialogListener(RankingDialog rankingDialog, int which) {
        this.which = which;
        this.options = rankingDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int button) {
        switch (this.which) {
            case 0:
                this.options.pendingApply = true;
                SharedPreferences prefs = this.options.prefs;
                // Each value gets its own editor and asynchronous apply(), under the keys sort,
                // ranking and isFile that the revert branch reads back.
                prefs.edit().putInt("sort", this.options.sortMode).apply();
                prefs.edit().putBoolean("ranking", this.options.progressive).apply();
                prefs.edit().putBoolean("isFile", this.options.isFile).apply();
                return;
            default:
                this.options.pendingApply = false;
                // Keys never saved fall back to 0, false and false, so a first cancel resets the
                // dialog to those values.
                this.options.sortMode = this.options.prefs.getInt("sort", 0);
                this.options.progressive = this.options.prefs.getBoolean("ranking", false);
                this.options.isFile = this.options.prefs.getBoolean("isFile", false);
                return;
        }
    }
}
