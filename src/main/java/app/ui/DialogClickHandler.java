/*
 * Carries out a dialog click as one of several actions picked by kind, with target holding the
 * object that action works on, cast per case: the main activity for opening its url, an audio,
 * folder or video adapter for deleting the selected media, a downloads adapter for restarting one
 * download, or a link adapter for deleting selected links. On Android 11 and later the media kinds
 * ask the system for delete consent with MediaStore.createDeleteRequest and send it through a
 * fragment's result launcher. On earlier versions they call the adapter's deleteSelected instead.
 * Every case ends in a return, so one click runs at most one action.
 */
package app.ui;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;

import app.image.AudioItemAdapter;
import app.image.FolderListAdapter;
import app.download.DownloadItem;
import app.download.DownloadsAdapter;
import app.links.LinkAdapter;
import app.links.LinkItem;
import app.videos.FolderItem;
import app.videos.VideoAdapter;
import app.videos.VideoItem;

import com.video.go.MainActivity;
import com.video.go.R;
import com.video.go.ui.audios.AudiosFragment;
import com.video.go.ui.downloads.DownloadsFragment;
import com.video.go.ui.links.LinksFragment;
import com.video.go.ui.videos.VideosFragment;

import java.util.ArrayList;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * kind must match the runtime type of target as each case casts it, because a mismatch only
     * fails with a ClassCastException when the click arrives.
     */
    public final int kind;
    public final Object target;

    public DialogClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is never read, so the same action runs for whichever dialog button this listener
        // is attached to. Kinds 1 to 6 pick a case, and every other value, 0 included, runs the
        // video folder branch under default.
        switch (kind) {
            case 1:
                RankingDialog rankingDialog = MainActivity.rankingDialog;
                try {
                    ((MainActivity) this.target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((MainActivity) this.target).url)));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 2:
                // From Android 11 on, deleting media of other apps needs the user's consent
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    AudioItemAdapter audioItemAdapter = (AudioItemAdapter) this.target;
                    // Collects the uri of each selected item in list order. The whole batch goes
                    // into one system consent prompt, and its result goes to AudiosFragment's
                    // launcher callback rather than back to this handler.
                    ArrayList uris = new ArrayList();
                    for (int index = 0; index < audioItemAdapter.items.size(); index++) {
                        if (((VideoItem) audioItemAdapter.items.get(index)).selected) {
                            uris.add(((VideoItem) audioItemAdapter.items.get(index)).uri);
                        }
                    }
                    // createDeleteRequest wraps the uris in a system PendingIntent, and only its
                    // IntentSender is launched, with no fill-in intent and zero flag values.
                    IntentSender intentSender = MediaStore.createDeleteRequest(audioItemAdapter.context.getContentResolver(), uris).getIntentSender();
                    checks.NullChecks.checkExpressionNotNull("intentSender", intentSender);
                    AudiosFragment.deleteAudiosLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                    return;
                }
                ((AudioItemAdapter) this.target).deleteSelected();
                return;
            case 3:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    FolderListAdapter folderListAdapter = (FolderListAdapter) this.target;
                    ArrayList folderUris = new ArrayList();
                    for (int index = 0; index < folderListAdapter.folders.size(); index++) {
                        if (((FolderItem) folderListAdapter.folders.get(index)).selected) {
                            // A selected folder adds every item it holds, whether or not those
                            // items are marked selected themselves. For example, two selected
                            // folders of 3 and 4 items give 7 uris in one request.
                            for (int itemIndex = 0; itemIndex < ((FolderItem) folderListAdapter.folders.get(index)).items.size(); itemIndex++) {
                                folderUris.add(((VideoItem) ((FolderItem) folderListAdapter.folders.get(index)).items.get(itemIndex)).uri);
                            }
                        }
                    }
                    IntentSender folderSender = MediaStore.createDeleteRequest(folderListAdapter.context.getContentResolver(), folderUris).getIntentSender();
                    checks.NullChecks.checkExpressionNotNull("intentSender", folderSender);
                    AudiosFragment.deleteFoldersLauncher.launch(new IntentSenderRequest(folderSender, null, 0, 0));
                    return;
                }
                ((FolderListAdapter) this.target).deleteSelected();
                return;
            case 4:
                DownloadsAdapter downloadsAdapter = (DownloadsAdapter) this.target;
                // pendingPosition must be a valid index. All fields are read before
                // remove(position), since after the removal that index points at the next item.
                int position = downloadsAdapter.pendingPosition;
                // nameUri is parsed as the source url for the new request, name is later turned
                // into the file name, and isVideoGo is passed on as the request's type.
                Uri url = Uri.parse(((DownloadItem) downloadsAdapter.items.get(position)).nameUri);
                String name = ((DownloadItem) downloadsAdapter.items.get(position)).name;
                int type = ((DownloadItem) downloadsAdapter.items.get(position)).isVideoGo;
                // The old DownloadManager entry is cancelled by its downloadId and its database
                // row deleted by the item's own id, so only the restarted request stays recorded.
                downloadsAdapter.downloadManager.remove(new long[]{((DownloadItem) downloadsAdapter.items.get(position)).downloadId});
                DownloadsFragment.dbHelper.delete(((DownloadItem) downloadsAdapter.items.get(position)).id);
                downloadsAdapter.items.remove(position);
                Toast.makeText(downloadsAdapter.context, downloadsAdapter.context.getString(R.string.app30), Toast.LENGTH_SHORT).show();
                DownloadManager downloadManager = downloadsAdapter.downloadManager;
                String fileName = PlayerController.fileNameFor(name);
                ArrayList downloads = downloadsAdapter.items;
                database.DatabaseHelper dbHelper = DownloadsFragment.dbHelper;
                // The MIME type is looked up from the url's file extension, so a url ending in
                // .mp4 gives video/mp4. When the extension is missing or unknown the lookup
                // returns null, and that null is passed on as it is.
                String contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url.toString()));
                // Restarts the download; the request enqueues itself
                new DownloadRequest(url, downloadManager, fileName, downloads, dbHelper, contentType, 0, type);
                // The whole list is redrawn because the removal above shifted every later row by
                // one.
                downloadsAdapter.notifyDataSetChanged();
                return;
            case 5:
                LinkAdapter linkAdapter = (LinkAdapter) this.target;
                // Walks from the last index down to 0, so removing an item never shifts an index
                // still to be visited. For example, with items A, B (selected) and C, the walk
                // checks C, removes B at 1, then checks A at 0. The loop has no exit condition and
                // leaves only through the return at index 0.
                for (int index = linkAdapter.items.size() - 1; ; index--) {
                    if (((LinkItem) linkAdapter.items.get(index)).selected) {
                        SQLiteOpenHelper helper = LinksFragment.dbHelper;
                        // A writable database is opened and closed again for each selected link,
                        // and the link's row is deleted from listLinkTab by its id before the link
                        // leaves the list.
                        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                        writableDatabase.delete("listLinkTab", "id = ?", new String[]{String.valueOf(((LinkItem) linkAdapter.items.get(index)).id)});
                        writableDatabase.close();
                        linkAdapter.items.remove(index);
                    }
                    // isLoaded is set on every pass, whether or not the item at this index was
                    // selected.
                    LinksFragment.isLoaded = true;
                    if (index == 0) {
                        // Only once index 0 has been handled does the action mode end and the
                        // toast appear, with the empty layout view used just for its context.
                        linkAdapter.actionMode.finish();
                        View view = linkAdapter.emptyLayout;
                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.app63), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            case 6:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    VideoAdapter videoAdapter = (VideoAdapter) this.target;
                    ArrayList videoUris = new ArrayList();
                    for (int index = 0; index < videoAdapter.videos.size(); index++) {
                        if (((VideoItem) videoAdapter.videos.get(index)).selected) {
                            videoUris.add(((VideoItem) videoAdapter.videos.get(index)).uri);
                        }
                    }
                    IntentSender videoSender = MediaStore.createDeleteRequest(videoAdapter.activity.getContentResolver(), videoUris).getIntentSender();
                    checks.NullChecks.checkExpressionNotNull("intentSender", videoSender);
                    VideosFragment.deleteVideosLauncher.launch(new IntentSenderRequest(videoSender, null, 0, 0));
                    return;
                }
                ((VideoAdapter) this.target).deleteSelected();
                return;
            default:
                // This is the folder variant for videos, mirroring kind 3 but sending the request
                // through deleteFoldersLauncher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    FolderListAdapter videoFolderAdapter = (FolderListAdapter) this.target;
                    ArrayList videoFolderUris = new ArrayList();
                    for (int index = 0; index < videoFolderAdapter.folders.size(); index++) {
                        if (((FolderItem) videoFolderAdapter.folders.get(index)).selected) {
                            for (int itemIndex = 0; itemIndex < ((FolderItem) videoFolderAdapter.folders.get(index)).items.size(); itemIndex++) {
                                videoFolderUris.add(((VideoItem) ((FolderItem) videoFolderAdapter.folders.get(index)).items.get(itemIndex)).uri);
                            }
                        }
                    }
                    IntentSender videoFolderSender = MediaStore.createDeleteRequest(videoFolderAdapter.context.getContentResolver(), videoFolderUris).getIntentSender();
                    checks.NullChecks.checkExpressionNotNull("intentSender", videoFolderSender);
                    VideosFragment.deleteFoldersLauncher.launch(new IntentSenderRequest(videoFolderSender, null, 0, 0));
                    return;
                }
                ((FolderListAdapter) this.target).deleteSelected();
                return;
        }
    }
}
