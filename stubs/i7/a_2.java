// Stands in for Google Mobile Ads' InterstitialAd under its R8 name; a test's fake ad is one of these.
package i7;

public class a_2 extends com.google.android.gms.internal.ads.ip {
}
