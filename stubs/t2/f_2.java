// Stands in for Google Mobile Ads' AdRequest.Builder under its R8 name; the same as requests.RequestConfigurer.
package t2;

public class f_2 extends requests.RequestConfigurer {
    public f_2(int kind, int flags) {
        super(kind, flags);
    }
}
