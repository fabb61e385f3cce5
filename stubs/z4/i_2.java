// Stands in for ExoPlayer's DefaultDrmSessionManagerProvider.
package z4;

public final class i_2 {
    /** A session manager for the item's DRM configuration. */
    public static s_2 a(u4.y0 drmConfiguration) {
        return new s_2();
    }
}
