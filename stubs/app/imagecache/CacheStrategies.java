// Stand-in for Glide's DiskCacheStrategy constants.
package app.imagecache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CacheStrategies {
    public static final DiskCacheStrategy STRATEGY = new DiskCacheStrategy();
}
