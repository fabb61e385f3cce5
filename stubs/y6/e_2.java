// Stands in for Google Mobile Ads' AdRequest under its R8 name; the same as adsdk.AdRequestData.
package y6;

public class e_2 extends adsdk.AdRequestData {
    public e_2(t2.f_2 builder) {
        super(builder);
    }
}
