// Stands in for ExoPlayer (ExoPlayerImpl) under its R8 name; the engine is u4.f_2.
package u4;

import android.content.Context;

public class g0_2 extends f_2 {
    public g0_2(Context context) {
        super(context);
    }
}
