// Stand-in for Glide's RequestBuilder: puts a Bitmap, resource or Uri image into the view at once.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Images are set at once on the calling thread, while Glide decodes in the background and sets the
 * view later; the transformation, signature and cache strategy are ignored here, and apply copies
 * only a nonzero placeholder.
 */
public class RequestBuilder extends BaseRequestOptions {
    public final Glide glide;
    public final RequestManager manager;
    public final Context context;
    public Object model;

    public RequestBuilder(Glide glide, RequestManager manager, Class resourceClass, Context context) {
        this.glide = glide;
        this.manager = manager;
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder apply(BaseRequestOptions options) {
        if (options.placeholderId != 0) {
            placeholderId = options.placeholderId;
        }
        return this;
    }

    public void into(ImageView view) {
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
            retriever.setDataSource(context, uri);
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
