// Stands in for Google Mobile Ads' AdView under a second readable name; the same as y6.g_2.
package adkit;

import android.content.Context;

public class BannerView extends adsdk.BannerView {
    public BannerView(Context context) {
        super(context);
    }
}
