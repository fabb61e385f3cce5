// Stands in for ExoPlayer's ConcatenatingMediaSource: the items of its sources in order.
package com.google.android.exoplayer2.source;

import java.util.ArrayList;
import java.util.List;

public final class ConcatenatingMediaSource extends BaseMediaSource {
    public ConcatenatingMediaSource(BaseMediaSource[] sources) {
        super(new ArrayList<>());
        for (BaseMediaSource source : sources) {
            if (source != null) {
                items.addAll(source.items);
            }
        }
    }
}
