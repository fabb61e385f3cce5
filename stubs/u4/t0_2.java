// Stands in for ExoPlayer's MediaItem.Builder.
package u4;

import android.net.Uri;

public final class t0_2 {
    public Uri b;

    public final g1_2 a() {
        return new g1_2(b, null);
    }
}
