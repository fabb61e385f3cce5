// Stands in for ExoPlayer's MediaItem under its third name.
package media;

import android.net.Uri;

public final class PlayableItem extends u4.g1_2 {
    public PlayableItem(Uri uri) {
        super(uri, null);
    }
}
