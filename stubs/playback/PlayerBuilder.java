// Stands in for ExoPlayer.Builder under its second name.
package playback;

import android.content.Context;

public final class PlayerBuilder extends u4.v_2 {
    public PlayerBuilder(Context context) {
        super(context);
    }

    public final PlayerImpl build() {
        return init(new PlayerImpl(context));
    }
}
