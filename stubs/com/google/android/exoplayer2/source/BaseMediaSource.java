// Stands in for ExoPlayer's BaseMediaSource: here a source is the media items it plays.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import java.util.List;

public abstract class BaseMediaSource {
    public final List<MediaItem> items;

    protected BaseMediaSource(List<MediaItem> items) {
        this.items = items;
    }
}
