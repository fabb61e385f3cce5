package app.mediaservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable built by ParcelCreator kind 0: one string read back in the order it was written.
 */
public final class ParcelEntry implements Parcelable {
    public static final Parcelable.Creator<ParcelEntry> CREATOR = new ParcelCreator(0);
    public final String value;

    public ParcelEntry(Parcel parcel) {
        value = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
