// Stands in for ExoPlayer's MediaItem.SubtitleConfiguration.Builder.
package u4;

import android.net.Uri;

public final class e1_2 {
    public final Uri uri;
    public String a;
    public int b;
    public int c;
    public String e;
    public String f;

    public e1_2(Uri uri) {
        this.uri = uri;
    }
}
