// Stand-in for a Glide DiskCacheStrategy constant holder (R8 name): a is the strategy.
package w3;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class n_2 extends DiskCacheStrategy {
    public static final DiskCacheStrategy a = new n_2();
}
