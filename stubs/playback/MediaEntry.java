// Stands in for ExoPlayer's MediaItem under its second name.
package playback;

import android.net.Uri;
import java.util.List;

public final class MediaEntry extends u4.g1_2 {
    public static final MediaEntry EMPTY = new MediaEntry(null, null);

    public MediaEntry(Uri uri, List subtitles) {
        super(uri, subtitles);
    }
}
