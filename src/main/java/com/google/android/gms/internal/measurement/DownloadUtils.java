package com.google.android.gms.internal.measurement;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.text.format.Formatter;

/**
 * Download and size helpers of the list screens.
 */
public final class DownloadUtils {
    private DownloadUtils() {
    }

    /** The error hook of the RxJava error consumer (ud.Consumers); it does nothing. */
    public static void onError(Object error) {
    }

    /** A finished task holding result, for DispatchAdapter's continuation. */
    public static tasks.TaskImpl forResult(Object result) {
        tasks.TaskImpl task = new tasks.TaskImpl();
        task.result = result;
        task.complete = true;
        return task;
    }

    /** The DownloadManager status of the download with this id, 0 when it is unknown. */
    public static int downloadStatus(long id, DownloadManager downloadManager) {
        int status = 0;
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
            cursor.close();
        }
        return status;
    }

    /** A size in bytes as text, such as "1.2 MB". */
    public static String formatSize(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }
}
