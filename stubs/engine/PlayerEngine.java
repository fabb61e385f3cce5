// Stands in for ExoPlayer under a third name; the engine is u4.f_2.
package engine;

import android.content.Context;

public class PlayerEngine extends playback.BasePlayer {
    public PlayerEngine(Context context) {
        super(context);
    }
}
