// Stands in for ExoPlayer.Builder under its third name.
package media;

import android.content.Context;

public final class PlayerBuilder extends u4.v_2 {
    public PlayerBuilder(Context context) {
        super(context);
    }

    public final MediaPlayerImpl build() {
        return init(new MediaPlayerImpl(context));
    }
}
