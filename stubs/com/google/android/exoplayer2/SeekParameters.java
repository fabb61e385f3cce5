// Stands in for ExoPlayer's SeekParameters.
package com.google.android.exoplayer2;

public final class SeekParameters {
    public static final SeekParameters PREVIOUS_SYNC = new SeekParameters(Long.MAX_VALUE, 0L);
    public static final SeekParameters NEXT_SYNC = new SeekParameters(0L, Long.MAX_VALUE);
    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    /**
     * Negative tolerances are accepted here; ExoPlayer's constructor rejects them.
     */
    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }
}
