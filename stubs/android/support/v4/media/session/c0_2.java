// Stands in for PlaybackStateCompat.Builder.
package android.support.v4.media.session;

public final class c0_2 {
    public int b;
    public long c;
    public long d;
    public float e;
    public long f;
    public long g;

    /** build. */
    public final PlaybackStateCompat a() {
        return new PlaybackStateCompat(b, c, d, e, f, g);
    }
}
