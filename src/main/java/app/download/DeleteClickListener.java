package app.download;

import android.content.DialogInterface;
import android.widget.CheckBox;

/**
 * Delete button of the downloads' delete dialog; the box says whether the files go too.
 */
public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final DownloadsAdapter adapter;
    public final CheckBox checkBox;

    public DeleteClickListener(DownloadsAdapter adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.deleteSelected(checkBox.isChecked());
    }
}
