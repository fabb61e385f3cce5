// Stands in for ExoPlayer's AudioAttributes.
package w4;

import java.util.Arrays;

public class e_2 {
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;

    public e_2(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && Arrays.equals(values(), ((e_2) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    private int[] values() {
        return new int[]{contentType, flags, usage, allowedCapturePolicy, spatializationBehavior};
    }
}
