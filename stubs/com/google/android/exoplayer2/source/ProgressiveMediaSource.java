// Stands in for ExoPlayer's ProgressiveMediaSource.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import java.util.Collections;

public final class ProgressiveMediaSource extends BaseMediaSource {
    public final DefaultDataSource.Factory dataSourceFactory;
    public final int continueLoadingCheckIntervalBytes;

    /**
     * Ignores the extractor factory, DRM manager and error policy, which ExoPlayer's source uses
     * while loading.
     */
    public ProgressiveMediaSource(MediaItem item, DefaultDataSource.Factory dataSourceFactory, r0.c_2 extractorFactory, DrmSessionManager drmSessionManager,
            DefaultLoadErrorHandlingPolicy loadErrorPolicy, int continueLoadingCheckIntervalBytes) {
        super(Collections.singletonList(item));
        this.dataSourceFactory = dataSourceFactory;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
    }
}
