// Stands in for ExoPlayer's video Format under its R8 name; S and T are width and height.
package u4;

public final class p0_2 extends engine.VideoFormat {
    public final int S;
    public final int T;

    public p0_2(int width, int height, int rotationDegrees) {
        super(width, height, rotationDegrees);
        S = width;
        T = height;
    }
}
