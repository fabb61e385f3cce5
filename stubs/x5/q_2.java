// Stands in for ExoPlayer's ConcatenatingMediaSource: the items of its sources in order.
package x5;

import java.util.ArrayList;
import java.util.List;

public final class q_2 extends a_2 {
    public q_2(a_2[] sources) {
        super(new ArrayList<>());
        for (a_2 source : sources) {
            if (source != null) {
                items.addAll(source.items);
            }
        }
    }
}
