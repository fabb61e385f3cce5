// Stands in for ExoPlayer's CueGroup.
package i6;

import java.util.Collections;
import java.util.List;

public final class c_2 {
    public static final c_2 E = new c_2(0L, Collections.emptyList());
    public final long presentationTimeUs;
    public final List cues;

    public c_2(long presentationTimeUs, List cues) {
        this.presentationTimeUs = presentationTimeUs;
        this.cues = cues;
    }
}
