/*
 * Builds one sort dialog from the custom_dialog_ranking layout and keeps it for reuse, loading
 * sort mode, order and file-or-folder view from the "f" preferences. Each radio and toggle button
 * gets a SortOptionClickListener that receives this object and a kind from 0 to 7. The OK and
 * cancel buttons get SortPreferenceDialogListener kinds 0 and 1. restoreAndShow copies the fields
 * back into the views before each showing.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.video.go.R;

public final class RankingDialog {

    /**
     * Sort radio index 0 to 3, in the order added date, time, name, size; restoreAndShow leaves
     * the group unchanged for any other value.
     */
    public int sortMode;
    public boolean progressive;
    public boolean isFile;
    /**
     * Cleared by restoreAndShow each time the dialog opens.
     */
    public boolean pendingApply;

    public final SharedPreferences prefs;
    public RadioGroup sortGroup;
    public MaterialButtonToggleGroup rankingGroup;
    public MaterialButtonToggleGroup showGroup;

    public final AlertDialog dialog;

    public RankingDialog(@NonNull Context context) {
        prefs = context.getSharedPreferences("f", Context.MODE_PRIVATE);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_ranking, null, false);
        sortGroup = dialogView.findViewById(R.id.sortGroup);

        rankingGroup = dialogView.findViewById(R.id.rankingButton);
        showGroup = dialogView.findViewById(R.id.Show_k_Button);

        final RadioButton addedToVideoRadio = dialogView.findViewById(R.id.added_date);
        final RadioButton dateRadio = dialogView.findViewById(R.id.radio_time);
        final RadioButton nameRadio = dialogView.findViewById(R.id.radio_name);
        final RadioButton sizeRadio = dialogView.findViewById(R.id.radio_size);

        final Button progressiveButton = dialogView.findViewById(R.id.progressive);
        final Button descendingButton = dialogView.findViewById(R.id.descending);

        final Button fileButton = dialogView.findViewById(R.id.File);
        final Button folderButton = dialogView.findViewById(R.id.Folder);

        addedToVideoRadio.setOnClickListener(new SortOptionClickListener(this, 0));
        dateRadio.setOnClickListener(new SortOptionClickListener(this, 1));
        nameRadio.setOnClickListener(new SortOptionClickListener(this, 2));
        sizeRadio.setOnClickListener(new SortOptionClickListener(this, 3));

        progressiveButton.setOnClickListener(new SortOptionClickListener(this, 4));
        descendingButton.setOnClickListener(new SortOptionClickListener(this, 5));

        fileButton.setOnClickListener(new SortOptionClickListener(this, 6));
        folderButton.setOnClickListener(new SortOptionClickListener(this, 7));

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0);
        // Defaults with nothing stored: sort 0, the descending button and the folder view.
        sortMode = prefs.getInt("sort", 0);
        progressive = prefs.getBoolean("ranking", false);
        isFile = prefs.getBoolean("isFile", false);
        // Sets the cancelable flag on the builder's params directly, so the back key can close the
        // dialog.
        builder.P.mCancelable = true;
        MaterialAlertDialogBuilder titledBuilder = builder
                .setView(dialogView)
                .setTitle(context.getString(R.string.app72));
        titledBuilder.setPositiveButton(context.getString(R.string.ok), new SortPreferenceDialogListener(this, 0));
        titledBuilder.setNegativeButton(context.getString(R.string.app13), new SortPreferenceDialogListener(this, 1));
        // Also set on the params rather than through a setter; a dismiss listener fires however
        // the dialog closes.
        titledBuilder.P.mOnDismissListener = new LinksDismissListener(0);
        // Created once here; restoreAndShow only refreshes the checked views and shows this same
        // instance.
        dialog = builder.create();
    }

    public void restoreAndShow() {
        pendingApply = false;

        switch (sortMode) {
            case 0:
                sortGroup.check(R.id.added_date);
                break;
            case 1:
                sortGroup.check(R.id.radio_time);
                break;
            case 2:
                sortGroup.check(R.id.radio_name);
                break;
            case 3:
                sortGroup.check(R.id.radio_size);
                break;
        }

        // Checks one button of each toggle group from the stored booleans: progressive or
        // descending, and File or Folder.
        rankingGroup.setCheckedStateForView(progressive ? R.id.progressive : R.id.descending, true);
        showGroup.setCheckedStateForView(isFile ? R.id.File : R.id.Folder, true);
        dialog.show();
    }
}
