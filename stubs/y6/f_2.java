// Stands in for Google Mobile Ads' AdSize under its R8 name; j is the standard banner.
package y6;

public class f_2 extends adsdk.BannerSize {
    public static final f_2 j = new f_2(320, 50);

    public f_2(int width, int height) {
        super(width, height);
    }
}
