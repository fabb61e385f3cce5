/*
 * Builds a standard-size AdMob banner for the activity, stores it in the activity's adView field
 * so the activity can reach it later, adds it to the activity's ad container and starts loading an
 * ad into it.
 */
package adtasks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.video.go.NewAdsActivity;


/** NewAdsActivity's posted task (kind 5): a banner goes into the ad container and loads. */
public final class AdLoadTask implements Runnable {
    public final int kind;
    public final NewAdsActivity activity;

    public AdLoadTask(int kind, NewAdsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * It creates and attaches a view, so it must run on the main thread, as Android requires for
     * view changes.
     */
    @Override
    public void run() {
        AdView banner = new AdView(activity);
        banner.setAdSize(AdSize.BANNER);
        activity.adView = banner;
        activity.adContainer.addView(banner);
        banner.loadAd(new AdRequest(new AdRequest.Builder(19, 0)));
    }
}
