/*
 * Rebuilds parcelled objects and arrays for two types, chosen by kind: 0 gives ParcelEntry and any
 * other value gives MediaItem, which is why MediaItem's CREATOR passes 1.
 */
package app.mediaservice;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {

    public final int kind;

    public ParcelCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Both methods must branch the same way so that arrays match the objects created.
        switch (this.kind) {
            case 0: {
                return new ParcelEntry(parcel);
            }
            default: {
                return new MediaItem(parcel);
            }
        }
    }

    @Override
    public final Object[] newArray(final int size) {
        switch (this.kind) {
            case 0: {
                return new ParcelEntry[size];
            }
            default: {
                return new MediaItem[size];
            }
        }
    }
}
