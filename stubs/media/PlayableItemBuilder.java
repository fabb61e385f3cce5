// Stands in for ExoPlayer's MediaItem.Builder under its third name.
package media;

import android.net.Uri;

public final class PlayableItemBuilder {
    public Uri uri;

    public final PlayableItem build() {
        return new PlayableItem(uri);
    }
}
