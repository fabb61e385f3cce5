// Stand-in for a Glide DiskCacheStrategy constant holder (R8 name): a is the strategy.
package w3;

public final class n_2 extends m_2 {
    public static final m_2 a = new n_2();
}
