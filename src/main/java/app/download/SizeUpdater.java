package app.download;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.DownloadUtils;

/**
 * Works out the file size for uri on whichever thread runs it, then hands the result back through
 * the TextView, because views may only be updated on the main thread.
 */
public final class SizeUpdater implements Runnable {
    public final DownloadsAdapter adapter;
    public final TextView sizeText;
    public final ImageView thumbnail;
    public final DownloadItem item;
    public final Uri uri;

    public SizeUpdater(DownloadsAdapter downloadsAdapter, Uri uri, TextView textView, DownloadItem downloadItem, ImageView imageView) {
        this.adapter = downloadsAdapter;
        this.uri = uri;
        this.sizeText = textView;
        this.item = downloadItem;
        this.thumbnail = imageView;
    }

    @Override
    public final void run() {
        Uri uri = this.uri;
        TextView textView = this.sizeText;
        DownloadItem downloadItem = this.item;
        ImageView imageView = this.thumbnail;
        DownloadsAdapter downloadsAdapter = this.adapter;
        String formattedSize = DownloadUtils.formatSize(downloadsAdapter.context, downloadsAdapter.getFileSize(uri));
        // View.post queues the task on the main thread. The size was computed here first so that
        // the main thread never opens the file.
        textView.post(new DownloadItemTask(downloadsAdapter, textView, formattedSize, downloadItem, uri, imageView));
    }
}
