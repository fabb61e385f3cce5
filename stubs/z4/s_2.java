// Stands in for ExoPlayer's DrmSessionManager; A is the one for content without DRM.
package z4;

public class s_2 {
    public static final s_2 A = new s_2();
}
