// Stands in for Google Mobile Ads' AdView under a readable name; the same as y6.g_2.
package adsdk;

import android.content.Context;

public class BannerView extends y6.g_2 {
    public BannerView(Context context) {
        super(context);
    }
}
