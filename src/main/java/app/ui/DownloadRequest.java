/*
 * Builds a DownloadManager request, enqueues it from inside the constructor, then records the
 * download in the listDownloadTab table and in the given list. The request is already queued when
 * the constructor returns. The DownloadItem it records carries both the id from enqueue and the
 * row id from the table insert.
 */
package app.ui;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;

import app.download.DownloadItem;
import database.DatabaseHelper;
import util.PathUtil;

import java.io.File;
import java.util.ArrayList;

public final class DownloadRequest extends DownloadManager.Request {
    public DownloadRequest(@NonNull Uri paramUri, @NonNull DownloadManager downloadManager, @NonNull String name, @NonNull ArrayList<DownloadItem> downloadList, DatabaseHelper databaseHelper, String mimeType, int position, int isVideoGo) {
        super(paramUri);
        // Wi-Fi or mobile data, no roaming, metered networks allowed; the notification shows while
        // downloading and stays after completion.
        setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        setAllowedOverRoaming(false);
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        setVisibleInDownloadsUi(true);
        setAllowedOverMetered(true);
        // A MIME type and destination are set only when mimeType is non-empty; with null or empty,
        // neither is set here.
        if (mimeType != null && !mimeType.equals("")) {
            setMimeType(mimeType);
            // Above API 28 the file is saved under name. On 28 and below it is saved under the
            // URL's last path segment, which the stored uri below then names.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
            } else {
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, paramUri.getLastPathSegment());
            }
        }
        setTitle(name);
        // The returned id is what is kept in item.downloadId and in the "lon" column.
        long enqueueId = downloadManager.enqueue(this);
        String downloadsPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + Environment.DIRECTORY_DOWNLOADS;
        DownloadItem item = new DownloadItem();
        // The recorded path joins the public Downloads directory with the same name choice as the
        // destination; for example a name of clip.mp4 on API 30 gives the Downloads path followed
        // by clip.mp4.
        item.uri = PathUtil.join(downloadsPath, File.separator,
                Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? name : paramUri.getLastPathSegment());
        item.name = name;
        item.downloadId = enqueueId;
        item.isVideoGo = isVideoGo;
        item.nameUri = paramUri.toString();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues paramsValues = new ContentValues();
        paramsValues.put("uri", item.uri);
        paramsValues.put("name", item.name);
        paramsValues.put("lon", item.downloadId);
        paramsValues.put("nameUri", item.nameUri);
        paramsValues.put("isVideoGo", item.isVideoGo);
        // insert returns the new row id, or -1 when the insert fails; it is narrowed to int for
        // item.id.
        item.id = (int) db.insert("listDownloadTab", null, paramsValues);
        db.close();
        // Position 0 puts the new item at the head of the list; any other value appends it to the
        // end.
        if (position == 0) {
            downloadList.add(position, item);
        } else {
            downloadList.add(item);
        }
    }
}
