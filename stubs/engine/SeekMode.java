// Stands in for ExoPlayer's SeekParameters constants under a second name.
package engine;

public final class SeekMode {
    public static final u4.o2_2 FORWARD = u4.o2_2.d;
    public static final u4.o2_2 BACKWARD = u4.o2_2.c;
}
