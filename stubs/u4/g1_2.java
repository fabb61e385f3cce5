// Stands in for ExoPlayer's MediaItem; D is its local configuration (uri, DRM config E, subtitles).
package u4;

import android.net.Uri;
import java.util.Collections;
import java.util.List;

public class g1_2 {
    public final LocalConfiguration D;

    public g1_2(Uri uri, List subtitles) {
        D = uri == null ? null : new LocalConfiguration(uri, subtitles == null ? Collections.emptyList() : subtitles);
    }

    public final Uri uri() {
        return D == null ? null : D.uri;
    }

    /** MediaItem.LocalConfiguration. */
    public static final class LocalConfiguration {
        public final Uri uri;
        public final y0 E = null;
        public final List subtitles;

        LocalConfiguration(Uri uri, List subtitles) {
            this.uri = uri;
            this.subtitles = subtitles;
        }
    }
}
