// Stand-in for Glide's DiskCacheStrategy constants.
package app.imagecache;

public final class CacheStrategies {
    public static final CacheStrategy STRATEGY = new CacheStrategy();
}
