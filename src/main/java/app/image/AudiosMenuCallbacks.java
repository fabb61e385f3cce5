/*
 * Serves the audio screen as swipe-refresh handler, permission-result callback and toolbar menu
 * listener in one class. onRefresh ends selection modes on both adapters, stops the spinner and
 * reloads. onActivityResult loads audios only if no permission was refused. onMenuItemClick opens
 * settings, premium or share screens, the ranking and search dialogs, or flips between list and
 * grid.
 */
package app.image;

import android.content.Intent;
import android.view.ActionMode;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.go.MainActivity;
import com.video.go.PremiumActivity;
import com.video.go.R;
import com.video.go.SettingActivity;
import com.video.go.SettingsActivity;
import com.video.go.ui.audios.AudiosFragment;

import java.util.Map;

import util.DisplayUtils;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class AudiosMenuCallbacks implements ActivityResultCallback, Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final AudiosFragment fragment;

    public AudiosMenuCallbacks(AudiosFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        AudiosFragment audiosFragment = this.fragment;
        if (kind == 2) {
            throw null;
        }
        // Selection modes on the audio adapter and the folder adapter are both finished and their
        // callbacks cleared, so no selection bar remains over lists that are about to be rebuilt.
        AudioItemAdapter audioAdapter = (AudioItemAdapter) AudiosFragment.audiosController.itemAdapter;
        if (audioAdapter != null) {
            ActionMode actionMode = audioAdapter.actionMode;
            if (actionMode != null) {
                actionMode.finish();
                ((AudioItemAdapter) AudiosFragment.audiosController.itemAdapter).actionCallback = null;
            }
        }
        FolderListAdapter folderAdapter = AudiosFragment.audiosController.folderAdapter;
        if (folderAdapter != null) {
            ActionMode actionMode = folderAdapter.actionMode;
            if (actionMode != null) {
                actionMode.finish();
                AudiosFragment.audiosController.folderAdapter.actionCallback = null;
            }
        }
        // The refresh spinner is stopped before reloading, so it does not wait for the reload to
        // finish.
        audiosFragment.swipeRefresh.setRefreshing(false);
        audiosFragment.reloadAudios();
    }

    @Override
    public final void onActivityResult(Object object) {
        AudiosFragment audiosFragment = this.fragment;
        // The result is read as a map of request results. A single false value among them is
        // enough to show the app61 message and skip observeAudios. For example, one granted and
        // one refused permission still shows the message.
        Map map = (Map) object;
        // A refused permission shows a hint instead of loading the audios
        if (map.containsValue(Boolean.FALSE)) {
            Toast.makeText(audiosFragment.getContext(), audiosFragment.getString(R.string.app61), Toast.LENGTH_SHORT).show();
        } else {
            audiosFragment.observeAudios();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AudiosFragment audiosFragment = this.fragment;
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.group_item1:
                intent = new Intent(audiosFragment.getActivity(), SettingActivity.class);
                break;
            case R.id.group_item2:
                // Builds a plain-text share intent from the app10 string plus a store page
                // address, wrapped in a chooser titled with app9.
                intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", audiosFragment.getString(R.string.app10) + "    \nhttps://play.google.com/store/apps/details?id=com.video.go"), audiosFragment.getString(R.string.app9));
                break;
            case R.id.group_item3:
                intent = new Intent(audiosFragment.getActivity(), PremiumActivity.class);
                break;
            case R.id.item_ranking:
                MainActivity.rankingDialog.restoreAndShow();
                return true;
            case R.id.search:
                // The dialog is shown only while searchDialog.w() returns false.
                if (!audiosFragment.searchDialog.isAdded()) {
                    audiosFragment.searchDialog.show(audiosFragment.getParentFragmentManager(), "");
                }
                return true;
            case R.id.settings:
                intent = new Intent(audiosFragment.getActivity(), SettingsActivity.class);
                break;
            case R.id.viewListGrid:
                // The preference is inverted and both recycler views get the matching layout
                // manager. The icon is set to the layout a further tap would switch to: grid icon
                // while in list mode, agenda icon while in grid mode.
                if (audiosFragment.prefs.getBoolean("isListGridA", false)) {
                    audiosFragment.prefs.edit().putBoolean("isListGridA", false).apply();
                    audiosFragment.viewToggleItem.setIcon(R.drawable.ic_grid_view_fill0_wght400_grad_25_opsz48);
                    RecyclerView audioRecycler = audiosFragment.recyclerView;
                    audioRecycler.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
                    RecyclerView folderRecycler = audiosFragment.folderRecyclerView;
                    folderRecycler.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
                } else {
                    audiosFragment.prefs.edit().putBoolean("isListGridA", true).apply();
                    RecyclerView audioRecycler = audiosFragment.recyclerView;
                    audioRecycler.setLayoutManager(new GridLayoutManager(DisplayUtils.spanCount(audiosFragment.requireContext(), 100)));
                    RecyclerView folderRecycler = audiosFragment.folderRecyclerView;
                    folderRecycler.setLayoutManager(new GridLayoutManager(DisplayUtils.spanCount(audiosFragment.requireContext(), 100)));
                    audiosFragment.viewToggleItem.setIcon(R.drawable.ic_view_agenda_fill0_wght400_grad_25_opsz48);
                }
                MediaListController controller = AudiosFragment.audiosController;
                // A reload happens only once at least one adapter exists. Before any list has been
                // shown, only the layout managers and the icon change.
                if (controller.itemAdapter == null && controller.folderAdapter == null) {
                    return true;
                }
                audiosFragment.reloadAudios();
                return true;
            default:
                return true;
        }
        // Only the cases that break out of the switch reach here. The cases that return handle
        // themselves without starting an activity.
        audiosFragment.startActivity(intent);
        return true;
    }
}
