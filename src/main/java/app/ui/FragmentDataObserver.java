/*
 * Applies a new list delivered to a lifecycle observer to one of five screens, chosen by mode.
 * Mode 0 stores a download list on a PlayActivity and saves it as JSON in DownloadStore's
 * preferences. Mode 1 is for audio, 2 for downloads and 3 for links; any other value is for
 * videos. The audio and video branches replace a static list, call the screen's initialize while
 * its static initialized flag is false, then build an item adapter or a folder adapter depending
 * on MainActivity.rankingDialog.isFile.
 */
package app.ui;

import android.database.Cursor;
import android.view.View;

import com.google.gson.Gson;

import app.download.DownloadsAdapter;
import app.image.MediaListController;
import app.image.AudioFoldersViewModel;
import app.image.AudioItemAdapter;
import app.image.FolderListAdapter;
import app.links.LinkAdapter;
import app.store.DownloadStore;
import app.videos.VideoAdapter;
import app.videos.VideosViewModel;

import com.video.go.MainActivity;
import com.video.go.PlayActivity;
import com.video.go.ui.audios.AudiosFragment;
import com.video.go.ui.downloads.DownloadsFragment;
import com.video.go.ui.links.LinksFragment;
import com.video.go.ui.videos.VideosFragment;

import java.util.ArrayList;

public final class FragmentDataObserver implements androidx.lifecycle.Observer {
    /**
     * Chooses the branch in onChanged; any value other than 0 to 3, negatives included, falls to
     * the video branch.
     */
    public final int mode;
    /**
     * The activity or fragment the data is applied to; its runtime type must match mode, or the
     * unchecked cast in onChanged throws ClassCastException.
     */
    public final Object owner;

    public FragmentDataObserver(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        String json;
        switch (this.mode) {
            case 0:
                PlayActivity playActivity = (PlayActivity) this.owner;
                ArrayList items = (ArrayList) obj;
                playActivity.downloadedItems = items;
                // The whole list is serialized with Gson and stored under the "download" key, so
                // each change writes the full list rather than a difference.
                json = new Gson().toJson(items);
                DownloadStore.preferences.edit().putString("download", json).apply();
                return;
            case 1:
                AudiosFragment audiosFragment = (AudiosFragment) this.owner;
                ArrayList audios = (ArrayList) obj;
                ArrayList previousAudios = AudiosFragment.audioList;
                // The static field is assigned first because the item adapter built below reads
                // AudiosFragment.audioList rather than the local list.
                AudiosFragment.audioList = audios;
                if (!AudiosFragment.initialized) {
                    audiosFragment.initialize();
                }
                // When isFile is true, a flat item list goes into recyclerView. When it is false,
                // folders from AudioFoldersViewModel.folders go into folderRecyclerView, and the
                // incoming list is used only for the empty check.
                if (MainActivity.rankingDialog.isFile) {
                    MediaListController holder = AudiosFragment.audiosController;
                    holder.itemAdapter = new AudioItemAdapter(AudiosFragment.hostActivity, AudiosFragment.audioList, audiosFragment.toolbar, holder);
                    audiosFragment.recyclerView.setAdapter((AudioItemAdapter) AudiosFragment.audiosController.itemAdapter);
                } else {
                    MediaListController holder = AudiosFragment.audiosController;
                    holder.folderAdapter = new FolderListAdapter(AudiosFragment.hostActivity, AudioFoldersViewModel.folders, holder);
                    audiosFragment.folderRecyclerView.setAdapter(AudiosFragment.audiosController.folderAdapter);
                }
                // An empty list leaves the fab visibility unchanged here.
                if (AudiosFragment.audioList.size() == 0) {
                    audiosFragment.emptyView.setVisibility(View.VISIBLE);
                } else {
                    audiosFragment.fab.setVisibility(View.VISIBLE);
                    audiosFragment.emptyView.setVisibility(View.GONE);
                }
                return;
            case 2:
                ArrayList downloads = (ArrayList) obj;
                DownloadsFragment downloadsFragment = (DownloadsFragment) this.owner;
                Cursor cursor = DownloadsFragment.downloadCursor;
                // The adapter is rebuilt on every change rather than updated in place, and it also
                // receives toolbar and emptyLayout.
                DownloadsFragment.downloadList = downloads;
                DownloadsAdapter downloadsAdapter = new DownloadsAdapter(DownloadsFragment.hostActivity, downloads, downloadsFragment.toolbar, downloadsFragment.emptyLayout);
                downloadsFragment.downloadAdapter = downloadsAdapter;
                downloadsFragment.downloadRecycler.setAdapter(downloadsAdapter);
                // Example: an empty list gives VISIBLE for emptyLayout, and three downloads give
                // GONE.
                int downloadsVisibility = DownloadsFragment.downloadList.size() == 0 ? View.VISIBLE : View.GONE;
                downloadsFragment.emptyLayout.setVisibility(downloadsVisibility);
                return;
            case 3:
                LinksFragment linksFragment = (LinksFragment) this.owner;
                ArrayList links = (ArrayList) obj;
                // Visibility is set before the adapter is built, and the adapter is handed
                // emptyLayout and fab as well.
                linksFragment.links = links;
                // emptyLayout is shown only when the link list is empty.
                int linksVisibility = links.size() == 0 ? View.VISIBLE : View.GONE;
                linksFragment.emptyLayout.setVisibility(linksVisibility);
                linksFragment.linkAdapter = new LinkAdapter(linksFragment.links, linksFragment.toolbar, linksFragment.emptyLayout, linksFragment.fab);
                linksFragment.linksRecyclerView.setAdapter(linksFragment.linkAdapter);
                return;
            default:
                VideosFragment videosFragment = (VideosFragment) this.owner;
                ArrayList videos = (ArrayList) obj;
                ArrayList previousVideos = VideosFragment.videoList;
                // Assigned before the adapters are built, since the item adapter reads
                // VideosFragment.videoList.
                VideosFragment.videoList = videos;
                if (!VideosFragment.initialized) {
                    videosFragment.initialize();
                }
                // Same split as the audio branch, but the host comes from requireActivity(), which
                // throws if the fragment is not attached, and the folder adapter takes an extra
                // argument 0.
                if (MainActivity.rankingDialog.isFile) {
                    VideosFragment.videosController.itemAdapter = new VideoAdapter(videosFragment.requireActivity(), VideosFragment.videoList, videosFragment.toolbar, VideosFragment.videosController);
                    videosFragment.videosRecyclerView.setAdapter((VideoAdapter) VideosFragment.videosController.itemAdapter);
                } else {
                    VideosFragment.videosController.folderAdapter = new FolderListAdapter(videosFragment.requireActivity(), VideosViewModel.folders, VideosFragment.videosController, 0);
                    videosFragment.folderRecyclerView.setAdapter(VideosFragment.videosController.folderAdapter);
                }
                // The same rule as the audio screen: emptyLayout shows for an empty list,
                // otherwise the fab shows.
                if (VideosFragment.videoList.size() == 0) {
                    videosFragment.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    videosFragment.fab.setVisibility(View.VISIBLE);
                    videosFragment.emptyLayout.setVisibility(View.GONE);
                }
                return;
        }
    }
}
