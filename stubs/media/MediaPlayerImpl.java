// Stands in for ExoPlayerImpl under a sixth name; the engine is u4.f_2.
package media;

import android.content.Context;

public final class MediaPlayerImpl extends playback.PlayerImpl {
    public MediaPlayerImpl(Context context) {
        super(context);
    }
}
