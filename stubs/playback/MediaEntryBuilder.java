// Stands in for ExoPlayer's MediaItem.Builder under its second name.
package playback;

import android.net.Uri;
import java.util.List;

public final class MediaEntryBuilder {
    public Uri uri;
    public List subtitleConfigs;

    public final MediaEntry build() {
        return new MediaEntry(uri, subtitleConfigs);
    }
}
