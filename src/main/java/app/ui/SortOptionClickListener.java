/*
 * Click handler for the options in RankingDialog: each click records one choice on the dialog's
 * fields. Nothing is written to preferences here; SortPreferenceDialogListener saves or reverts
 * these fields.
 */
package app.ui;

import android.view.View;

import com.video.go.R;

public final class SortOptionClickListener implements View.OnClickListener {
    public final int action;
    public final RankingDialog options;

    public SortOptionClickListener(RankingDialog rankingDialog, int action) {
        this.action = action;
        this.options = rankingDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Actions 0 to 3 store the sort mode directly and touch no radio group.
                this.options.sortMode = 0;
                return;
            case 1:
                this.options.sortMode = 1;
                return;
            case 2:
                this.options.sortMode = 2;
                return;
            case 3:
                this.options.sortMode = 3;
                return;
            case 4:
                // Actions 4 and 5 set the ordering flag and check its button in rankingGroup.
                // Action 6 and every other action do the same for the file/folder flag in
                // showGroup.
                this.options.progressive = true;
                this.options.rankingGroup.setCheckedStateForView(R.id.progressive, true);
                return;
            case 5:
                this.options.progressive = false;
                this.options.rankingGroup.setCheckedStateForView(R.id.descending, true);
                return;
            case 6:
                this.options.isFile = true;
                this.options.showGroup.setCheckedStateForView(R.id.File, true);
                return;
            default:
                this.options.isFile = false;
                this.options.showGroup.setCheckedStateForView(R.id.Folder, true);
                return;
        }
    }
}
