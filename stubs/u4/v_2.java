// Stands in for ExoPlayer.Builder: a() builds the player.
package u4;

import android.content.Context;

public class v_2 {
    public final Context context;
    public boolean built;
    public playback.ValueSupplier trackSelectorSupplier;

    public v_2(Context context) {
        this.context = context;
    }

    /** build. */
    public final g0_2 a() {
        return init(new g0_2(context));
    }

    protected final <P extends f_2> P init(P player) {
        if (trackSelectorSupplier != null) {
            player.trackSelector = (tracks.TrackSelectorImpl) trackSelectorSupplier.get();
        }
        return player;
    }
}
