/*
 * Holds the downloads list built from the database cursor kept on DownloadsFragment, optionally
 * narrowed by a name filter.
 */
package app.download;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.video.go.ui.downloads.DownloadsFragment;

import java.util.ArrayList;

public final class DownloadsViewModel extends ViewModel {
    public ArrayList items;
    public MutableLiveData liveItems;

    /**
     * Rebuilds items from the shared cursor's current position onward, so the cursor must sit
     * before its first row. An empty filter matches every row, and matching is a case-sensitive
     * substring test.
     */
    public final void filterItems(String filter) {
        // A new list replaces the old one on every call, so earlier results are never mixed in.
        this.items = new ArrayList();
        Cursor cursor = DownloadsFragment.downloadCursor;
        int idColumn = cursor.getColumnIndexOrThrow("id");
        int uriColumn = cursor.getColumnIndexOrThrow("uri");
        int nameColumn = cursor.getColumnIndexOrThrow("name");
        int lonColumn = cursor.getColumnIndexOrThrow("lon");
        int nameUriColumn = cursor.getColumnIndexOrThrow("nameUri");
        int isVideoGoColumn = cursor.getColumnIndexOrThrow("isVideoGo");
        // After the loop the cursor sits past its last row, so another call finds nothing until
        // the cursor is moved back.
        while (cursor.moveToNext()) {
            DownloadItem downloadItem = new DownloadItem();
            downloadItem.id = cursor.getInt(idColumn);
            downloadItem.uri = cursor.getString(uriColumn);
            downloadItem.name = cursor.getString(nameColumn);
            downloadItem.downloadId = cursor.getLong(lonColumn);
            downloadItem.nameUri = cursor.getString(nameUriColumn);
            downloadItem.isVideoGo = cursor.getInt(isVideoGoColumn);
            if (filter.equals("") || downloadItem.name.contains(filter)) {
                // Inserting at index 0 reverses the cursor order: rows read as A, B, C give [C, B,
                // A].
                this.items.add(0, downloadItem);
            }
        }
    }
}
