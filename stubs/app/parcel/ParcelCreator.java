// Compile-only stand-in for the merged Parcelable.Creator; kind 29 reads an app.perf.ClockSnapshot.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.perf.ClockSnapshot;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * The stub reads a ClockSnapshot whatever its kind, while the merged creator picks the type by
     * kind.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ClockSnapshot(parcel.readLong(), parcel.readLong());
    }

    @Override
    public Object[] newArray(int size) {
        return new ClockSnapshot[size];
    }
}
