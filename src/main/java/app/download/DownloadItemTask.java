/*
 * In row mode, run looks up the download by item.downloadId in DownloadManager and reads its
 * status and byte counts. The lookup, SizeUpdater and the metadata read stay on the calling worker
 * thread. Every view change is sent through View.post, so the UI thread applies it.
 */
package app.download;

import android.app.DownloadManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.DownloadUtils;

import app.format.TimeFormatter;

/**
 * Fills a download row. Built with the row's views it runs on a worker: a finished download gets
 * its file size through SizeUpdater and its playing time, any other shows its progress. Built with
 * a text it runs on the main thread and sets that text.
 */
public final class DownloadItemTask implements Runnable {
    public final DownloadsAdapter adapter;
    public final DownloadItem item;
    public final ProgressBar progressBar;
    public final TextView timeText;
    public final TextView sizeText;
    public final ImageView thumbnail;
    /**
     * When this is non-null the task only sets text; the text constructor leaves progressBar and
     * timeText null.
     */
    public final String text;

    public DownloadItemTask(DownloadsAdapter adapter, DownloadItem item, ProgressBar progressBar, TextView timeText, TextView sizeText, ImageView thumbnail) {
        this.adapter = adapter;
        this.item = item;
        this.progressBar = progressBar;
        this.timeText = timeText;
        this.sizeText = sizeText;
        this.thumbnail = thumbnail;
        this.text = null;
    }

    public DownloadItemTask(DownloadsAdapter adapter, TextView sizeText, String text, DownloadItem item, Uri uri, ImageView thumbnail) {
        this.adapter = adapter;
        this.sizeText = sizeText;
        this.text = text;
        this.item = item;
        this.thumbnail = thumbnail;
        this.progressBar = null;
        this.timeText = null;
    }

    @Override
    public void run() {
        // Returning here keeps text mode from reaching code that uses the null progressBar and
        // timeText.
        if (text != null) {
            sizeText.setText(text);
            return;
        }
        DownloadManager downloadManager = adapter.downloadManager;
        // These defaults remain when the cursor is null or has no row; status 0 is not
        // STATUS_SUCCESSFUL, so such a row shows 0% and sizes of 0.
        int status = 0;
        long done = 0;
        long total = 0;
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(item.downloadId));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            progressBar.post(() -> progressBar.setVisibility(View.GONE));
            Uri file = downloadManager.getUriForDownloadedFile(item.downloadId);
            // Called with run() rather than posted, so SizeUpdater executes right here on this
            // worker thread.
            new SizeUpdater(adapter, file, sizeText, item, thumbnail).run();
            String duration = durationOf(file);
            if (duration != null) {
                timeText.post(() -> timeText.setText(duration));
            }
            return;
        }
        // The total can be unknown and not positive, and the guard prevents a divide by zero; long
        // arithmetic stops done * 100 from overflowing. Example: 26214400 of 104857600 bytes gives
        // 25.
        int percent = total > 0 ? (int) (done * 100 / total) : 0;
        // Math.max shows 0 rather than a negative total while the size is still unknown.
        String sizeLine = DownloadUtils.formatSize(adapter.context, done) + " / " + DownloadUtils.formatSize(adapter.context, Math.max(total, 0));
        // A single posted block updates the bar and the size text together on the UI thread.
        progressBar.post(() -> {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(percent);
            sizeText.setText(sizeLine);
        });
    }

    /** The file's playing time as the list rows write it, or null when it cannot be read. */
    private String durationOf(Uri file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(adapter.context, file);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? null : TimeFormatter.formatDuration(Integer.parseInt(ms));
        } catch (RuntimeException e) {
            return null;
        } finally {
            // release always runs in finally, and any exception it throws is ignored so it cannot
            // replace the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
