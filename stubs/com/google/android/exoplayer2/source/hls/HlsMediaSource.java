// Stands in for ExoPlayer's HlsMediaSource and its Factory.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import java.util.Collections;

public final class HlsMediaSource extends BaseMediaSource {
    public final DefaultHttpDataSource.Factory dataSourceFactory;

    public HlsMediaSource(MediaItem item, DefaultHttpDataSource.Factory dataSourceFactory) {
        super(Collections.singletonList(item));
        this.dataSourceFactory = dataSourceFactory;
    }

    /** HlsMediaSource.Factory. */
    public static final class Factory {
        public final DefaultHttpDataSource.Factory dataSourceFactory;

        public Factory(DefaultHttpDataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * Items without a local configuration are accepted here; ExoPlayer's factory rejects them.
         */
        public final HlsMediaSource createMediaSource(MediaItem item) {
            return new HlsMediaSource(item, dataSourceFactory);
        }
    }
}
