// Stands in for ExoPlayer's BaseMediaSource: here a source is the media items it plays.
package x5;

import java.util.List;

public abstract class a_2 {
    public final List<u4.g1_2> items;

    protected a_2(List<u4.g1_2> items) {
        this.items = items;
    }
}
