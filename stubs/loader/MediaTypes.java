// Compile-only stand-in for the media type set Glide's resource loader is built with.
package loader;

public final class MediaTypes {
    public static final MediaTypes DEFAULT = new MediaTypes();
}
