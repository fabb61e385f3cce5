package app.mediaservice;

import android.os.Parcel;

/**
 * What ParcelCreator kind 0 builds. No code in the sources makes that kind, so it keeps nothing.
 */
public final class ParcelEntry {
    public ParcelEntry(Parcel parcel) {
    }
}
