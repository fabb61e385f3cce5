// Stands in for Google Mobile Ads' BaseAdView under a readable name; the same as y6.i_2.
package adsdk;

import android.content.Context;

public class BaseBannerView extends y6.i_2 {
    public BaseBannerView(Context context) {
        super(context);
    }
}
