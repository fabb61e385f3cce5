// Stands in for ExoPlayer's HlsMediaSource.
package source;

import java.util.Collections;

public final class PlayableSource extends x5.a_2 {
    public final datasource.HttpSourceFactory dataSourceFactory;

    public PlayableSource(u4.g1_2 item, datasource.HttpSourceFactory dataSourceFactory) {
        super(Collections.singletonList(item));
        this.dataSourceFactory = dataSourceFactory;
    }
}
