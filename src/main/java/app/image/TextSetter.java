/*
 * Applies preformatted text to a row when run, normally after TextLoader posts it to the view:
 * kind 0 writes timeText and any other kind writes sizeText.
 */
package app.image;

import android.widget.TextView;

public final class TextSetter implements Runnable {
    public final int kind;

    public final AudioViewHolder owner;
    public final String text;

    public TextSetter(AudioViewHolder viewHolder, String text, int kind) {
      this.kind = kind;
      this.owner = viewHolder;
      this.text = text;
    }

    @Override
    public final void run() {
      switch (kind) {
        case 0:
          final TextView timeText = owner.timeText;
          timeText.setText(text);
          break;
        default:
          final TextView sizeText = owner.sizeText;
          sizeText.setText(text);
          
          break;
      }
    }
  }
