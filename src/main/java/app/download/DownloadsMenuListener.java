/*
 * Handles the downloads screen's toolbar menu and, depending on mode, one of two activity-result
 * callbacks for DownloadsFragment. With mode 1 the result is a permission map, and any denial
 * shows the app61 toast. With any other mode the result is an ActivityResult, and RESULT_OK
 * deletes the selected downloads together with their files. Menu clicks ignore mode: most items
 * open a screen or a share chooser, search opens the fragment's search dialog over the full
 * download list, and viewListGrid reloads the downloads.
 */
package app.download;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.video.go.PremiumActivity;
import com.video.go.R;
import com.video.go.SettingActivity;
import com.video.go.SettingsActivity;
import com.video.go.ui.downloads.DownloadsFragment;

import java.util.Map;

public final class DownloadsMenuListener implements Toolbar.OnMenuItemClickListener, androidx.activity.result.ActivityResultCallback {
    /**
     * Sets how onActivityResult reads its argument: 1 means a permission map, and any other value
     * means an ActivityResult.
     */
    public final int mode;
    public final DownloadsFragment fragment;

    public DownloadsMenuListener(DownloadsFragment downloadsFragment, int mode) {
        this.mode = mode;
        this.fragment = downloadsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 1:
                // Permission request result
                Map map = (Map) obj;
                DownloadsFragment downloadsFragment = this.fragment;
                // The map's values are grant flags, so a single FALSE among them triggers the
                // toast. An empty map shows nothing.
                if (map.containsValue(Boolean.FALSE)) {
                    Toast.makeText(downloadsFragment.getContext(), downloadsFragment.getString(R.string.app61), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Activity result: the selected downloads are deleted once confirmed
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                DownloadsFragment downloadsFragment2 = this.fragment;
                // Deletion, including files, runs only on RESULT_OK. Any other value leaves the
                // selection as it was.
                if (result.mResultCode == Activity.RESULT_OK) {
                    downloadsFragment2.downloadAdapter.deleteSelected(true);
                    break;
                }
                break;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DownloadsFragment downloadsFragment = this.fragment;
        Intent intent = null;
        switch (menuItem.getItemId()) {
            case R.id.group_item1:
                intent = new Intent(downloadsFragment.getActivity(), SettingActivity.class);
                break;
            case R.id.group_item2:
                // Shares plain text made of app10 followed by the app's store link, in a chooser
                // titled app9.
                intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", downloadsFragment.getString(R.string.app10) + "    \nhttps://play.google.com/store/apps/details?id=com.video.go"), downloadsFragment.getString(R.string.app9));
                break;
            case R.id.group_item3:
                intent = new Intent(downloadsFragment.getActivity(), PremiumActivity.class);
                break;
            case R.id.search:
                // The dialog is not shown again while it is already added. Right before each show,
                // its source list is set to DownloadsFragment.downloadList.
                if (!downloadsFragment.searchDialog.isAdded()) {
                    SearchDialogFragment searchDialogFragment = downloadsFragment.searchDialog;
                    searchDialogFragment.sourceItems = DownloadsFragment.downloadList;
                    searchDialogFragment.show(downloadsFragment.getChildFragmentManager(), "");
                    break;
                }
                break;
            case R.id.settings:
                intent = new Intent(downloadsFragment.getActivity(), SettingsActivity.class);
                break;
            case R.id.viewListGrid:
                // Reloads the list and returns without building an intent.
                downloadsFragment.loadDownloads();
                return true;
        }
        // Unknown ids and the search item leave intent null. The listener still returns true, so
        // every menu click counts as handled.
        if (intent != null) {
            downloadsFragment.startActivity(intent);
            return true;
        }
        return true;
    }
}
