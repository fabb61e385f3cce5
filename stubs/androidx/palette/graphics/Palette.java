// Stand-in for androidx Palette: the colour taken from a bitmap; Builder.build() takes the bitmap's average colour.
package androidx.palette.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class Palette {
    public final int color;

    public Palette(int color) {
        this.color = color;
    }

    public static final class Builder {
        private final Bitmap bitmap;

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Palette build() {
            Bitmap one = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
            int color = one.getPixel(0, 0);
            return new Palette(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
        }
    }
}
