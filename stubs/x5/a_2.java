// Stands in for ExoPlayer's BaseMediaSource: here a source is the media items it plays.
package x5;

import com.google.android.exoplayer2.MediaItem;
import java.util.List;

public abstract class a_2 {
    public final List<MediaItem> items;

    protected a_2(List<MediaItem> items) {
        this.items = items;
    }
}
