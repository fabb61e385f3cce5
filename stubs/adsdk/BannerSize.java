// Stands in for Google Mobile Ads' AdSize: width and height in dp.
package adsdk;

public class BannerSize {
    public static final BannerSize DEFAULT = new BannerSize(320, 50);
    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
