// Stands in for ExoPlayer's ProgressiveMediaSource.
package x5;

import com.google.android.exoplayer2.MediaItem;
import java.util.Collections;

public final class a1_2 extends a_2 {
    public final u6.u dataSourceFactory;
    public final int continueLoadingCheckIntervalBytes;

    public a1_2(MediaItem item, u6.u dataSourceFactory, r0.c_2 extractorFactory, z4.s_2 drmSessionManager,
            ke.h_2 loadErrorPolicy, int continueLoadingCheckIntervalBytes) {
        super(Collections.singletonList(item));
        this.dataSourceFactory = dataSourceFactory;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
    }
}
