/*
 * Handles the video screen's toolbar menu and the result of the video permission request. Most
 * items build an Intent that is started at the end of onMenuItemClick: a settings screen, the
 * premium screen, or a share chooser with a store link. The list/grid toggle, search and ranking
 * items act in place and return early; unknown ids are consumed with no action. onActivityResult
 * receives the permission map from the launcher. It shows a toast when any permission was denied,
 * and otherwise calls checkPermissionAndLoad.
 */
package app.videos;

import android.content.Intent;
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
import com.video.go.ui.videos.VideosFragment;

import java.util.Map;

import app.image.MediaListController;
import util.DisplayUtils;

public final class VideosMenuHandler implements Toolbar.OnMenuItemClickListener, ActivityResultCallback {
    public final VideosFragment fragment;

    public VideosMenuHandler(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent;
        VideosFragment videosFragment = this.fragment;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.group_item1) {
            intent = new Intent(videosFragment.getActivity(), SettingActivity.class);
        }  else if (itemId == R.id.group_item2) {
            // Shares plain text made of the app10 string followed by the store link, with app9 as
            // the chooser title.
            intent = Intent.createChooser(
                    new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", videosFragment.getString(R.string.app10) + "    \nhttps://play.google" +
                            ".com/store/apps/details?id=com.video.go"), videosFragment.getString(R.string.app9));
        } else if (itemId == R.id.viewListGrid) {
            // Toggles between list and grid. The list uses a vertical LinearLayoutManager. The grid
            // span counts come from DisplayUtils.spanCount with 150 for videos
            // and 100 for folders. The icon always shows the mode a tap would switch to.
            if (videosFragment.prefs.getBoolean("isListGrid", false)) {
                // The preference is written first, so VideoAdapter.onCreateViewHolder inflates the
                // matching row layout for holders created from now on.
                videosFragment.prefs.edit().putBoolean("isListGrid", false).apply();
                videosFragment.viewListGridItem.setIcon(R.drawable.ic_grid_view_fill0_wght400_grad_25_opsz48);
                videosFragment.videosRecyclerView.setLayoutManager(
                        new LinearLayoutManager(videosFragment.getContext(), RecyclerView.VERTICAL, false));
                videosFragment.folderRecyclerView.setLayoutManager(
                        new LinearLayoutManager(videosFragment.getContext(), RecyclerView.VERTICAL, false));
            } else {
                videosFragment.prefs.edit().putBoolean("isListGrid", true).apply();
                // The grid span counts are recomputed from the current context on every toggle, so
                // they follow the screen width at that moment.
                videosFragment.videosRecyclerView.setLayoutManager(
                        new GridLayoutManager(videosFragment.getActivity(),
                                DisplayUtils.spanCount(videosFragment.requireContext(), 150)));
                videosFragment.folderRecyclerView.setLayoutManager(
                        new GridLayoutManager(videosFragment.getActivity(),
                                DisplayUtils.spanCount(videosFragment.requireContext(), 100)));
                videosFragment.viewListGridItem.setIcon(R.drawable.ic_view_agenda_fill0_wght400_grad_25_opsz48);
            }
            MediaListController controller = VideosFragment.videosController;
            // With neither adapter set there is nothing loaded, so only the preference, the icon
            // and the layout managers change.
            if (controller.itemAdapter == null && controller.folderAdapter == null) {
                return true;
            }
            // Otherwise onVideosChanged runs, and any holders created after this read the new
            // isListGrid value.
            videosFragment.onVideosChanged();
            return true;
        } else if (itemId == R.id.settings) {
            intent = new Intent(videosFragment.getActivity(), SettingsActivity.class);
        } else if (itemId == R.id.group_item3) {
            intent = new Intent(videosFragment.getActivity(), PremiumActivity.class);
        } else if (itemId == R.id.search) {
            // The isAdded check keeps the same DialogFragment from being shown twice, which
            // FragmentManager rejects with an exception.
            if (!videosFragment.searchDialog.isAdded()) {
                videosFragment.searchDialog.show(videosFragment.getParentFragmentManager(), "");
            }
            return true;
        } else {
            // Unknown ids still return true, so the click counts as handled.
            if (itemId != R.id.item_ranking) {
                return true;
            }
            MainActivity.rankingDialog.restoreAndShow();
            return true;
        }
        videosFragment.startActivity(intent);
        return true;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Map map = (Map) obj;
        VideosFragment videosFragment = this.fragment;
        // One denied permission in the map is enough to show the app61 toast and skip loading. For
        // example, {READ_MEDIA_VIDEO=false} stops here.
        if (map.containsValue(Boolean.FALSE)) {
            Toast.makeText(videosFragment.getContext(),
                    videosFragment.getString(R.string.app61), Toast.LENGTH_SHORT).show();
            return;
        }
        videosFragment.checkPermissionAndLoad();
    }
}
