// Stands in for ExoPlayer's DefaultDrmSessionManagerProvider.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.MediaItem;

public final class DefaultDrmSessionManagerProvider {
    /** A session manager for the item's DRM configuration. */
    public static DrmSessionManager a(MediaItem.DrmConfiguration drmConfiguration) {
        return new DrmSessionManager();
    }
}
