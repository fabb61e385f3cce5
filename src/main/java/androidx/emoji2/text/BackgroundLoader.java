package androidx.emoji2.text;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Handler;

import app.store.DownloadStore;
import app.ui.DownloadsViewModel;
import com.video.go.PlayActivity;

/**
 * Background loaders, picked by kind. Kind 21 (a PlayActivity, its Handler and the launch
 * Intent) opens the download store, loads the saved downloads off the main thread, then on the
 * main thread observes them and binds the views. Kind 23 (a VideoAdapter, a VideoItem and its
 * VideoViewHolder) shows the row's resume progress.
 */
public final class BackgroundLoader implements Runnable {
    public final Object owner;
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    public BackgroundLoader(Object owner, Object arg1, Object arg2, int kind) {
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 21: {
                PlayActivity activity = (PlayActivity) owner;
                Handler handler = (Handler) arg1;
                DownloadStore.preferences = activity.getSharedPreferences("f", Context.MODE_PRIVATE);
                DownloadStore.downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadStore.contentResolver = activity.getContentResolver();
                DownloadsViewModel repository = new DownloadsViewModel();
                handler.post(() -> {
                    activity.downloadRepository = repository;
                    repository.itemsLiveData.observe(activity, activity.downloadsObserver);
                    activity.initViews();
                });
                return;
            }
            case 23: {
                // A video row: shows how far its item was played (position saved under path + "1").
                app.videos.VideoAdapter adapter = (app.videos.VideoAdapter) owner;
                app.videos.VideoItem item = (app.videos.VideoItem) arg1;
                android.widget.ProgressBar bar = ((app.videos.VideoViewHolder) arg2).progressBar;
                long position = adapter.prefs.getLong(item.path + "1", 0L);
                if (position != 0L) {
                    bar.post(() -> {
                        bar.setMax(item.duration);
                        bar.setProgress((int) position);
                        bar.setVisibility(android.view.View.VISIBLE);
                    });
                }
                return;
            }
        }
    }
}
