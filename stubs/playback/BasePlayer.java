// Stands in for ExoPlayer under a second name (BasePlayer); the engine is u4.f_2.
package playback;

import android.content.Context;

public class BasePlayer extends u4.g0_2 {
    public BasePlayer(Context context) {
        super(context);
    }
}
