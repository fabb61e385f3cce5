/*
 * Carries one media entry across a Parcel and loads a small preview bitmap for a content Uri.
 * writeToParcel writes the object field by field, and the Parcel constructor rebuilds it; CREATOR
 * reaches that constructor through ParcelCreator. loadThumbnail is static, does not touch the
 * fields, and picks its source by the running API level.
 */
package app.mediaservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Size;

import java.io.IOException;
import java.util.ArrayList;

public final class MediaItem implements Parcelable
{
    public static final Parcelable.Creator<MediaItem> CREATOR;
    public static ArrayList items;
    public final int kind;
    public final String name;
    public final String prefix;
    public final String source;
    public final String suffix;

    static {
        // Kind 1 sends ParcelCreator to its default branch, which builds MediaItem objects and
        // arrays.
        CREATOR = new ParcelCreator(1);
    }

    /**
     * This constructor always sets prefix and suffix to empty strings; only a Parcel can carry
     * other values into them.
     */
    public MediaItem(final int kind, final String name, final String source) {
        this.kind = kind;
        this.prefix = "";
        this.name = name;
        this.source = source;
        this.suffix = "";
    }

    public static Bitmap loadThumbnail(final Context applicationContext, final Uri uri) {
        if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 the content resolver makes a 150 by 150 thumbnail; an IOException is
            // printed and yields null.
            final Size size = new Size(150, 150);
            final CancellationSignal cancellationSignal = new CancellationSignal();
            try {
                return applicationContext.getContentResolver().loadThumbnail(uri, size, cancellationSignal);
            }
            catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }
        // Below API 29 only a picture embedded in the media's metadata is used, so media without
        // one gives null.
        final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        final byte[] embeddedPicture;
        // The retriever is released once the picture is read, and on a failing read too.
        try {
            mediaMetadataRetriever.setDataSource(applicationContext.getApplicationContext(), uri);
            embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        if (embeddedPicture != null) {
            return BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length, opts);
        }
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The write order must match the read order in the Parcel constructor: kind, prefix, name,
        // source, suffix.
        parcel.writeInt(this.kind);
        parcel.writeString(this.prefix);
        parcel.writeString(this.name);
        parcel.writeString(this.source);
        parcel.writeString(this.suffix);
    }

    public MediaItem(final Parcel parcel) {
        this.kind = parcel.readInt();
        this.prefix = parcel.readString();
        this.name = parcel.readString();
        this.source = parcel.readString();
        this.suffix = parcel.readString();
    }
}
