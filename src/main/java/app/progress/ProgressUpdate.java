/*
 * Sets an audio row's progress bar to a saved playback position: the item's duration becomes the
 * maximum, the position, cut to int, becomes the progress, and the bar is made visible.
 */
package app.progress;

import android.view.View;
import android.widget.ProgressBar;

import app.image.AudioViewHolder;
import app.videos.VideoItem;

/**
 * Posted to an audio row (kind 1): shows how far its item was played.
 */
public final class ProgressUpdate implements Runnable {
    public final AudioViewHolder holder;
    public final VideoItem item;
    public final long position;
    public final int kind;

    public ProgressUpdate(AudioViewHolder holder, VideoItem item, long position, int kind) {
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProgressBar bar = holder.progressBar;
        // The max is set first because ProgressBar clamps progress to the current maximum.
        bar.setMax(item.duration);
        bar.setProgress((int) position);
        bar.setVisibility(View.VISIBLE);
    }
}
