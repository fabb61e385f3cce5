// Stands in for ExoPlayer's HlsMediaSource.
package source;

import com.google.android.exoplayer2.MediaItem;
import java.util.Collections;

public final class PlayableSource extends x5.a_2 {
    public final datasource.HttpSourceFactory dataSourceFactory;

    public PlayableSource(MediaItem item, datasource.HttpSourceFactory dataSourceFactory) {
        super(Collections.singletonList(item));
        this.dataSourceFactory = dataSourceFactory;
    }
}
