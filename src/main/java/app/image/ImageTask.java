/*
 * Runs one background job for an audio list row, chosen by kind. Kind 0 loads the item's thumbnail
 * bitmap through MediaItem and posts an ImageBinder to the row's thumbnail view. Any other kind
 * looks up a saved playback position in the adapter's preferences and posts a ProgressUpdate to
 * the progress bar.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import app.progress.ProgressUpdate;
import app.mediaservice.MediaItem;
import app.videos.VideoItem;

public final class ImageTask implements Runnable {
    public final int kind;

    public final AudioItemAdapter adapter;
    public final VideoItem item;
    public final AudioViewHolder owner;

    public ImageTask(AudioItemAdapter adapter, VideoItem item, AudioViewHolder viewHolder, int taskType) {
      this.kind = taskType;

      this.adapter = adapter;
      this.item = item;
      this.owner = viewHolder;
    }

    @Override
    public final void run() {
      switch (kind) {
        default:
          // The key is the item path with the character 1 appended, so path /a.mp4 gives key
          // /a.mp41. A stored 0 is treated the same as a missing entry, and no update is posted.
          String key = item.path + '1';
          SharedPreferences prefs = adapter.prefs;
          if (prefs.getLong(key, 0) != 0) {
            long savedPosition = prefs.getLong(key, 0);

            owner.progressBar.post(new ProgressUpdate(owner, item, savedPosition, 1));
          }

          break;
        case 0:
          Uri uri = item.uri;
          Context context = adapter.context;
          Bitmap bitmap = MediaItem.loadThumbnail(context, uri);

          final ImageView thumbnail = owner.thumbnail;
          thumbnail.post(new ImageBinder(owner, bitmap));
          
          break;
      }
    }
  }
