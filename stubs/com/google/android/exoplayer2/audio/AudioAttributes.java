// Stands in for ExoPlayer's AudioAttributes.
package com.google.android.exoplayer2.audio;

import java.util.Arrays;

public class AudioAttributes {
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;

    /**
     * Public here, while ExoPlayer's constructor is private and instances come from its Builder.
     */
    public AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AudioAttributes && Arrays.equals(values(), ((AudioAttributes) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    private int[] values() {
        return new int[]{contentType, flags, usage, allowedCapturePolicy, spatializationBehavior};
    }
}
