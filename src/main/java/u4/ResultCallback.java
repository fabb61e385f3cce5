package u4;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.video.go.ui.audios.AudiosFragment;
import com.video.go.ui.videos.VideosFragment;

import app.image.AudioItemAdapter;
import app.image.MediaListController;
import app.image.FolderListAdapter;
import app.videos.VideoAdapter;

/**
 * Answer of the system's delete-consent screen (API 30+). Once the user agreed, the files are gone
 * and the selection of the open list is dropped: 22 audio items, 23 audio folders, 24 video items,
 * 25 video folders.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (((ActivityResult) result).mResultCode != Activity.RESULT_OK) {
            return;
        }
        MediaListController holder = kind < 24 ? AudiosFragment.audiosController : VideosFragment.videosController;
        switch (kind) {
            case 22:
                AudioItemAdapter audios = (AudioItemAdapter) holder.itemAdapter;
                // A delete from the search dialog's list asked while the dialog is shown.
                for (Object shown : ((androidx.fragment.app.FragmentActivity) holder.activity).getSupportFragmentManager().added) {
                    if (shown instanceof app.image.AudioSearchDialog && ((app.image.AudioSearchDialog) shown).adapter != null) {
                        audios = ((app.image.AudioSearchDialog) shown).adapter;
                    }
                }
                if (audios != null && audios.actionMode != null) {
                    audios.deleteSelected();
                }
                return;
            case 24:
                VideoAdapter videos = (VideoAdapter) holder.itemAdapter;
                // A delete from the search dialog's list asked while the dialog is shown.
                for (Object shown : ((androidx.fragment.app.FragmentActivity) holder.activity).getSupportFragmentManager().added) {
                    if (shown instanceof app.videos.SearchDialogFragment && ((app.videos.SearchDialogFragment) shown).listAdapter != null) {
                        videos = ((app.videos.SearchDialogFragment) shown).listAdapter;
                    }
                }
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
