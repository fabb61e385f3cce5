// Stands in for ExoPlayer's HlsMediaSource.Factory.
package com.google.android.exoplayer2.source.hls;

import datasource.HttpSourceFactory;
import playback.MediaEntry;
import source.PlayableSource;

public final class HlsMediaSource$Factory {
    public final HttpSourceFactory dataSourceFactory;

    public HlsMediaSource$Factory(HttpSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    /** createMediaSource. */
    public final PlayableSource a(MediaEntry item) {
        return new PlayableSource(item, dataSourceFactory);
    }
}
