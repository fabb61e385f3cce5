// Stands in for ExoPlayer's DefaultDrmSessionManagerProvider.
package z4;

import com.google.android.exoplayer2.MediaItem;

public final class i_2 {
    /** A session manager for the item's DRM configuration. */
    public static s_2 a(MediaItem.DrmConfiguration drmConfiguration) {
        return new s_2();
    }
}
