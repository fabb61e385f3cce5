// Stands in for ExoPlayerImpl under a fifth name; the engine is u4.f_2.
package playback;

import android.content.Context;

public class PlayerImpl extends engine.PlayerState {
    public PlayerImpl(Context context) {
        super(context);
    }
}
