// Stands in for androidx.media MediaMetadataCompat.
package android.support.v4.media;

import android.os.Bundle;
import androidx.collection.ArrayMap;

public final class MediaMetadataCompat {
    /** Metadata key -> value type (0 long, 1 text). */
    public static final ArrayMap METADATA_KEYS_TYPE = new ArrayMap();

    static {
        METADATA_KEYS_TYPE.put("android.media.metadata.DURATION", 0);
        METADATA_KEYS_TYPE.put("android.media.metadata.TITLE", 1);
    }

    public final Bundle bundle;

    public MediaMetadataCompat(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }
}
