/*
 * Shows a media thumbnail and then derives a color palette from it. An ImageTask posts a kind-0
 * binder to the thumbnail view, so Glide loads the bitmap into that view with the shared disk
 * cache strategy and a headphones placeholder. When the bitmap exists, a kind-1 binder runs on a
 * new thread, builds the Palette there and posts a UiTask carrying it back through the same view.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import app.imagecache.CacheStrategies;
import app.ui.UiTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.video.go.R;

public final class ImageBinder implements Runnable {
    /**
     * 0 binds the image and any other value builds the palette. Only the constructor used sets it,
     * since both constructors take the same two arguments in swapped order.
     */
    public final int kind;

    public final Bitmap bitmap;
    public final AudioViewHolder owner;

    public ImageBinder(AudioViewHolder viewHolder, Bitmap bitmap) {
      this.kind = 0;
      this.owner = viewHolder;
      this.bitmap = bitmap;
    }

    public ImageBinder(Bitmap bitmap, AudioViewHolder viewHolder) {
      this.kind = 1;
      this.bitmap = bitmap;
      this.owner = viewHolder;
    }

    @Override
    public final void run() {
      switch (kind) {
        default:
          Palette palette = new Palette.Builder(bitmap).build();
          owner.thumbnail.post(new UiTask(owner, 7, palette));
          
          break;
        case 0:
          ImageView thumbnail = owner.thumbnail;

          RequestManager manager = Glide.with(thumbnail.getContext());
          RequestBuilder request = new RequestBuilder(manager.glide, manager, Drawable.class, manager.context).load(bitmap);

          DiskCacheStrategy strategy = CacheStrategies.STRATEGY;
          RequestOptions options = new RequestOptions();
          RequestOptions cachedOptions = (RequestOptions) options.diskCacheStrategy(strategy);

          request = (RequestBuilder) request.apply(cachedOptions);
          request = (RequestBuilder) request.placeholder(R.drawable.ic_headphones_fill0_wght400_grad0_opsz48);

          request.into(thumbnail);
          // A null bitmap gets no palette pass; instead the view gets a fixed background color.
          if (bitmap != null) {
            Thread thread = new Thread(new ImageBinder(bitmap, owner));
            thread.start();
          } else {
            thumbnail.setBackgroundColor(Color.parseColor("#20000000"));
          }
          
          break;
      }
    }
  }
