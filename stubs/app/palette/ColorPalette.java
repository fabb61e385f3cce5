// Stand-in for androidx Palette: the colour taken from a bitmap.
package app.palette;

public final class ColorPalette {
    public final int color;

    public ColorPalette(int color) {
        this.color = color;
    }
}
