// Stands in for ExoPlayer's HlsMediaSource.Factory.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.MediaItem;
import datasource.HttpSourceFactory;
import source.PlayableSource;

public final class HlsMediaSource$Factory {
    public final HttpSourceFactory dataSourceFactory;

    public HlsMediaSource$Factory(HttpSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    /** createMediaSource. */
    public final PlayableSource a(MediaItem item) {
        return new PlayableSource(item, dataSourceFactory);
    }
}
