/*
 * Formats a row's duration (kind 0) or file size (kind 1) off the view and posts a TextSetter with
 * the matching kind to the target view, so the text is applied through that view's post queue.
 */
package app.image;

import android.widget.TextView;

import app.format.TimeFormatter;
import app.videos.VideoItem;

import com.google.android.gms.internal.measurement.DownloadUtils;

public final class TextLoader implements Runnable {
    public final int kind;

    public final VideoItem source;
    public final AudioViewHolder owner;

    public TextLoader(VideoItem item, AudioViewHolder viewHolder) {
      this.kind = 0;
      source = item;
      owner = viewHolder;
    }

    public TextLoader(AudioViewHolder viewHolder, VideoItem item) {
      this.kind = 1;
      owner = viewHolder;
      source = item;
    }

    @Override
    public final void run() {
      switch (kind) {
        case 0:
          String text = TimeFormatter.formatDuration(source.duration);

          final TextView timeText = owner.timeText;
          timeText.post(new TextSetter(owner, text, 0));
          break;
        default:
          final String formattedSize;

          try {
            // The Context for size formatting is borrowed from the row's checkAnimation view, and
            // the result goes to sizeText through a kind-1 TextSetter.
            formattedSize = DownloadUtils.formatSize(owner.checkAnimation.getContext(), source.size);
            owner.sizeText.post(new TextSetter(owner, formattedSize, 1));
          } catch (Exception e) {
            // leave the size text unchanged on failure
          }

          break;
      }
    }
  }
