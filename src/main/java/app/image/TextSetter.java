package app.image;

import android.widget.TextView;

/**
 * Kind 0 sets the time text and any other kind sets the size text. TextLoader posts it so it runs
 * on the UI thread.
 */
public final class TextSetter implements Runnable {
    public final int kind;

    public final AudioViewHolder owner;
    public final String text;

    public TextSetter(AudioViewHolder viewHolder, String str, int i) {
      this.kind = i;
      this.owner = viewHolder;
      this.text = str;
    }

    @Override
    public final void run() {
      int kind = this.kind;
      final String text = this.text;
      final AudioViewHolder owner = this.owner;
      switch (kind) {
        case 0:
          final TextView t = owner.timeText;
          t.setText(text);
          break;
        default:
          final TextView s = owner.sizeText;
          s.setText(text);
          
          break;
      }
    }
  }
