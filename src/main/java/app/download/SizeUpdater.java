/*
 * Reads a download's file size through the adapter, formats it, and posts a DownloadItemTask with
 * that text to the size view, so the view is updated on the UI thread.
 */
package app.download;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.DownloadUtils;

public final class SizeUpdater implements Runnable {
    public final DownloadsAdapter adapter;
    public final TextView sizeText;
    public final ImageView thumbnail;
    public final DownloadItem item;
    public final Uri uri;

    public SizeUpdater(DownloadsAdapter adapter, Uri uri, TextView sizeText, DownloadItem item, ImageView thumbnail) {
        this.adapter = adapter;
        this.uri = uri;
        this.sizeText = sizeText;
        this.item = item;
        this.thumbnail = thumbnail;
    }

    @Override
    public final void run() {
        // getFileSize yields 0 when the file can't be opened, so an unreadable file shows the
        // formatted size of zero.
        String formattedSize = DownloadUtils.formatSize(adapter.context, adapter.getFileSize(uri));
        sizeText.post(new DownloadItemTask(adapter, sizeText, formattedSize, item, uri, thumbnail));
    }
}
