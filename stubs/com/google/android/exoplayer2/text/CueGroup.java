// Stands in for ExoPlayer's CueGroup.
package com.google.android.exoplayer2.text;

import java.util.Collections;
import java.util.List;

public final class CueGroup {
    public static final CueGroup EMPTY_TIME_ZERO = new CueGroup(0L, Collections.emptyList());
    public final long presentationTimeUs;
    public final List cues;

    /**
     * Keeps the list given, while ExoPlayer copies it immutably.
     */
    public CueGroup(long presentationTimeUs, List cues) {
        this.presentationTimeUs = presentationTimeUs;
        this.cues = cues;
    }
}
