package app.mediaservice;

import android.os.Parcel;

/**
 * What ParcelCreator kind 0 builds. Nothing makes that kind, so it keeps nothing.
 */
public final class ParcelEntry {
    public ParcelEntry(Parcel parcel) {
    }
}
