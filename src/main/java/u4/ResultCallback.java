package u4;

import androidx.activity.result.a_2;
import androidx.activity.result.b_2;

import com.video.go.ui.audios.AudiosFragment;
import com.video.go.ui.videos.VideosFragment;

import app.image.AudioItemAdapter;
import app.image.EmptyStateHolder;
import app.image.FolderListAdapter;
import app.videos.VideoAdapter;

/**
 * Answer of the system's delete-consent screen (API 30+). Once the user agreed, the files are gone
 * and the selection of the open list is dropped: 22 audio items, 23 audio folders, 24 video items,
 * 25 video folders.
 */
public final class ResultCallback implements b_2 {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void f(Object result) {
        if (((a_2) result).C != -1) {
            return;
        }
        EmptyStateHolder holder = kind < 24 ? AudiosFragment.audioViews : VideosFragment.videosController;
        switch (kind) {
            case 22:
                AudioItemAdapter audios = (AudioItemAdapter) holder.itemAdapter;
                if (audios != null && audios.actionMode != null) {
                    audios.deleteSelected();
                }
                return;
            case 24:
                VideoAdapter videos = (VideoAdapter) holder.itemAdapter;
                if (videos != null && videos.actionMode != null) {
                    videos.deleteSelected();
                }
                return;
            default:
                FolderListAdapter folders = holder.folderAdapter;
                if (folders != null) {
                    folders.deleteSelected();
                }
        }
    }
}
