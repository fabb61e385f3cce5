package app.ui;

import app.image.AudioViewHolder;
import androidx.palette.graphics.Palette;

/**
 * Small UI jobs posted to the main thread; the kind picks the job.
 */
public final class UiTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public UiTask(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                // An audio row's art gets its palette colour behind it.
                ((AudioViewHolder) target).thumbnail.setBackgroundColor(((Palette) value).color);
                return;
            default:
        }
    }
}
