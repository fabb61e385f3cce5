// Stands in for ExoPlayer's DrmSessionManager; DRM_UNSUPPORTED is the one for content without DRM.
package com.google.android.exoplayer2.drm;

public class DrmSessionManager {
    public static final DrmSessionManager DRM_UNSUPPORTED = new DrmSessionManager();
}
