/*
 * One click listener for the audio screen whose kind picks the action. Kind 0 resumes playback,
 * kind 1 requests read permission, and any other kind leaves an open folder for the folder list.
 */
package app.image;

import android.os.Build;
import android.view.ActionMode;
import android.view.View;

import com.video.go.ui.audios.AudiosFragment;

import app.videos.VideoItem;

public final class AudiosActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AudiosFragment fragment;

    public AudiosActionClickListener(AudiosFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AudiosFragment audiosFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Resume the audio saved under "getUriAudio", or start from the first one
                if (!audiosFragment.prefs.getString("getUriAudio", "0").equals("0")) {
                    // The list is scanned for the item whose URI string equals the saved one, and
                    // the first match plays. Reaching the end without a match plays index 0. With
                    // an empty audioList the loop does not run and nothing plays.
                    int i = 0;
                    while (i < AudiosFragment.audioList.size()) {
                        if (audiosFragment.prefs.getString("getUriAudio", "0").equals(((VideoItem) AudiosFragment.audioList.get(i)).uri.toString())) {
                            audiosFragment.playAudio(i);
                            return;
                        }
                        i++;
                        if (i == AudiosFragment.audioList.size()) {
                            audiosFragment.playAudio(0);
                            return;
                        }
                    }
                    return;
                }
                audiosFragment.playAudio(0);
                return;
            case 1:
                // Android 13 and later ask for READ_MEDIA_AUDIO, and older versions ask for the
                // fragment's storagePermissions array.
                audiosFragment.permissionLauncher.launch(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{"android.permission.READ_MEDIA_AUDIO"}
                        : audiosFragment.storagePermissions);
                return;
            default:
                // Leave the opened folder and go back to the folder list
                if (AudiosFragment.inFolder) {
                    AudiosFragment.inFolder = false;
                    // The folder list replaces the audio list.
                    audiosFragment.folderRecyclerView.setVisibility(View.VISIBLE);
                    audiosFragment.recyclerView.setVisibility(View.GONE);
                    // The list is refreshed first. Then a running selection action mode is
                    // finished and the adapter's callback is cleared.
                    audiosFragment.refreshAudioList();
                    AudioItemAdapter audioAdapter = (AudioItemAdapter) AudiosFragment.audiosController.itemAdapter;
                    if (audioAdapter != null) {
                        ActionMode actionMode = audioAdapter.actionMode;
                        if (actionMode != null) {
                            actionMode.finish();
                            ((AudioItemAdapter) AudiosFragment.audiosController.itemAdapter).actionCallback = null;
                        }
                    }
                }
                return;
        }
    }
}
