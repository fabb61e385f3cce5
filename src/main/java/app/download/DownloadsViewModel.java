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
     * before its first row. An empty str matches every row, and matching is a case-sensitive
     * substring test.
     */
    public final void filterItems(String str) {
        this.items = new ArrayList();
        Cursor cursor = DownloadsFragment.downloadCursor;
        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
        int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("uri");
        int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("name");
        int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("lon");
        int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("nameUri");
        int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("isVideoGo");
        while (cursor.moveToNext()) {
            DownloadItem downloadItem = new DownloadItem();
            downloadItem.id = cursor.getInt(columnIndexOrThrow);
            downloadItem.uri = cursor.getString(columnIndexOrThrow2);
            downloadItem.name = cursor.getString(columnIndexOrThrow3);
            downloadItem.downloadId = cursor.getLong(columnIndexOrThrow4);
            downloadItem.nameUri = cursor.getString(columnIndexOrThrow5);
            downloadItem.isVideoGo = cursor.getInt(columnIndexOrThrow6);
            if (str.equals("") || downloadItem.name.contains(str)) {
                // Inserting at 0 reverses cursor order, so the last row read comes first.
                this.items.add(0, downloadItem);
            }
        }
    }
}
