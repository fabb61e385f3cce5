/*
 * Reloads the videos fragment after a dialog closes, but only when a flag shows that something
 * changed, so a plain dismiss costs no reload. Type 0 uses up the controller's needsReload flag.
 * Other types check the ranking dialog's pendingApply flag, leave folder mode if it is on, then
 * update list visibility and reload.
 */
package app.videos;

import android.content.DialogInterface;

import com.video.go.MainActivity;
import com.video.go.ui.videos.VideosFragment;


import app.image.MediaListController;

/**
 * One listener class whose behaviour depends on type. Type 0 reloads after the delete dialog only
 * if data changed; any other type reloads when rankingDialog.pendingApply is set.
 */
public final class VideosDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final VideosFragment fragment;

    public VideosDismissListener(VideosFragment videosFragment, int type) {
        this.type = type;
        this.fragment = videosFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        VideosFragment videosFragment = this.fragment;

        switch (type) {
            case 0:
                MediaListController controller = VideosFragment.videosController;
                if (controller.needsReload) {
                    // The flag is cleared before the reload, so one change leads to exactly one
                    // reload even if another dismiss follows.
                    controller.needsReload = false;
                    videosFragment.onVideosChanged();
                }
                return;
            default:
                if (MainActivity.rankingDialog.pendingApply) {
                    if (VideosFragment.isFolderMode) {
                        VideosFragment.isFolderMode = false;
                        videosFragment.refreshList();
                    }
                    // Visibility is updated after folder mode has been switched off, so it
                    // reflects the full-list state.
                    videosFragment.updateListVisibility();
                    videosFragment.onVideosChanged();
                    return;
                }
                return;
        }
    }
}
