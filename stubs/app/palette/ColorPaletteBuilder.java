// Stand-in for androidx Palette.Builder: build() takes the bitmap's average colour.
package app.palette;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class ColorPaletteBuilder {
    private final Bitmap bitmap;

    public ColorPaletteBuilder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ColorPalette build() {
        Bitmap one = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        int color = one.getPixel(0, 0);
        return new ColorPalette(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
    }
}
