/*
 * Produces a video's duration or size text and posts a SetTextTask to the matching TextView, so
 * the text is set on that view's thread. Constructor argument order picks the field: (holder,
 * item) gives size, (item, holder) gives duration.
 */
package app.videos;

import com.google.android.gms.internal.measurement.DownloadUtils;

import app.format.TimeFormatter;

public final class DetailTextTask implements Runnable {
    public final VideoViewHolder holder;
    public final VideoItem item;
    // 0 fills in the duration, 1 the file size
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                String formatted = TimeFormatter.formatDuration(this.item.duration);
                this.holder.timeText.post(new SetTextTask(this.holder, formatted, 0));
                break;
            default:
                // The context for size formatting is taken from the check animation view.
                String sizeText = DownloadUtils.formatSize(this.holder.checkAnimation.getContext(), this.item.size);
                this.holder.sizeText.post(new SetTextTask(this.holder, sizeText, 1));
                break;
        }
    }

    public DetailTextTask(VideoViewHolder holder, VideoItem item) {
        this.mode = 1;
        this.item = item;
        this.holder = holder;
    }

    public DetailTextTask(VideoItem item, VideoViewHolder holder) {
        this.mode = 0;
        this.item = item;
        this.holder = holder;
    }
}
