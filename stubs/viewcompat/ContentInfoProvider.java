// Compile-only stand-in for ContentInfoCompat's Compat interface.
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoProvider {
    ContentInfo getContentInfo();

    int getSource();

    ClipData getClip();

    int getFlags();
}
