// Stand-in for Glide's RequestBuilder (R8 name): B load, w apply, z into; puts a Bitmap, resource or Uri image into the view at once.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import b4.a_2;

public class o_2 extends a_2 {
    public final b_2 glide;
    public final q_2 manager;
    public final Context c0;
    public Object model;

    public o_2(b_2 glide, q_2 manager, Class resourceClass, Context context) {
        this.glide = glide;
        this.manager = manager;
        this.c0 = context;
    }

    public o_2 B(Object model) {
        this.model = model;
        return this;
    }

    public o_2 w(a_2 options) {
        if (options.placeholderId != 0) {
            placeholderId = options.placeholderId;
        }
        return this;
    }

    public void z(ImageView view) {
        Bitmap bitmap = model instanceof Bitmap ? (Bitmap) model : model instanceof Uri ? frameOf((Uri) model) : null;
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else {
            view.setImageDrawable(null);
        }
    }

    /** A video's frame, else its embedded picture, else null. */
    private Bitmap frameOf(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(c0, uri);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                return frame;
            }
            byte[] art = retriever.getEmbeddedPicture();
            return art == null ? null : BitmapFactory.decodeByteArray(art, 0, art.length);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
