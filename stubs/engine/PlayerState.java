// Stands in for ExoPlayer under a fourth name; the engine is u4.f_2.
package engine;

import android.content.Context;

public class PlayerState extends PlayerEngine {
    public PlayerState(Context context) {
        super(context);
    }
}
