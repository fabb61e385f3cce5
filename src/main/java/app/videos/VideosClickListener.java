/*
 * One click listener shared by several views, where type picks the action: 0 asks for video read
 * permission, 1 leaves folder mode, and any other type opens the player. The permission request
 * uses READ_MEDIA_VIDEO on API 33 (TIRAMISU) and above, and the fragment's storagePermissions
 * array below that. The play action opens the video whose Uri is saved under "getUriVideo" in the
 * fragment's preferences. If no saved Uri matches, it falls back to the first video.
 */
package app.videos;

import android.os.Build;
import android.view.ActionMode;
import android.view.View;

import com.video.go.ui.videos.VideosFragment;


public final class VideosClickListener implements View.OnClickListener {
    public final int type;
    public final VideosFragment fragment;

    public VideosClickListener(VideosFragment videosFragment, int type) {
        this.type = type;
        this.fragment = videosFragment;
    }

    @Override
    public final void onClick(View view) {
        VideosFragment videosFragment = this.fragment;
        switch (type) {
            case 0:
                String[] videoPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{"android.permission.READ_MEDIA_VIDEO"} : videosFragment.storagePermissions;
                videosFragment.permissionLauncher.launch(videoPermissions);
                return;
            case 1:
                // Acts only in folder mode. Any open selection is finished and its callback dropped.
                if (VideosFragment.isFolderMode) {
                    VideosFragment.isFolderMode = false;
                    videosFragment.folderRecyclerView.setVisibility(View.VISIBLE);
                    videosFragment.videosRecyclerView.setVisibility(View.GONE);
                    videosFragment.refreshList();
                    VideoAdapter videoAdapter = (VideoAdapter) VideosFragment.videosController.itemAdapter;
                    if (videoAdapter != null) {
                        ActionMode actionMode = videoAdapter.actionMode;
                        if (actionMode != null) {
                            actionMode.finish();
                            ((VideoAdapter) VideosFragment.videosController.itemAdapter).actionCallback =
                                    null;
                        }
                    }
                    return;
                }
                return;
            default:
                // "0" is the default when nothing is saved, and in that case openPlayer(0) runs
                // directly.
                if (!videosFragment.prefs.getString("getUriVideo", "0").equals("0")) {
                    int index = 0;
                    while (true) {
                        if (index >= VideosFragment.videoList.size()) {
                            break;
                        }
                        // The saved string is compared with each video's Uri string; the first
                        // match opens that index and returns.
                        if (videosFragment.prefs.getString("getUriVideo", "0").equals(((VideoItem) VideosFragment.videoList.get(index)).uri.toString())) {
                            videosFragment.openPlayer(index);
                            return;
                        }
                        // Reaching the last index without a match calls openPlayer(0), and the
                        // loop then ends. For example, with 3 videos and no match, index 2
                        // triggers openPlayer(0). An empty videoList breaks at once and opens
                        // nothing.
                        if (index == VideosFragment.videoList.size() - 1) {
                            videosFragment.openPlayer(0);
                        }
                        index++;
                    }
                } else {
                    videosFragment.openPlayer(0);
                }
                return;
        }
    }
}
