// Stands in for ExoPlayer's MediaItem.SubtitleConfiguration.
package playback;

import android.net.Uri;

public class SubtitleConfig {
    public final Uri uri;
    public final String mimeType;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final String label;

    public SubtitleConfig(Uri uri, String mimeType, String language, int selectionFlags, int roleFlags, String label) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.language = language;
        this.selectionFlags = selectionFlags;
        this.roleFlags = roleFlags;
        this.label = label;
    }
}
