// Stands in for ExoPlayer's SeekParameters; d is NEXT_SYNC, c PREVIOUS_SYNC.
package u4;

public final class o2_2 {
    public static final o2_2 c = new o2_2(Long.MAX_VALUE, 0L);
    public static final o2_2 d = new o2_2(0L, Long.MAX_VALUE);
    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    public o2_2(long toleranceBeforeUs, long toleranceAfterUs) {
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }
}
