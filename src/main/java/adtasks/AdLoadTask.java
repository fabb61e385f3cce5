package adtasks;

import com.video.go.NewAdsActivity;

import adkit.BannerView;
import adsdk.AdRequestData;
import adsdk.BannerSize;
import requests.RequestConfigurer;

/** NewAdsActivity's posted task (kind 5): a banner goes into the ad container and loads. */
public final class AdLoadTask implements Runnable {
    public final int kind;
    public final NewAdsActivity activity;

    public AdLoadTask(int kind, NewAdsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        BannerView banner = new BannerView(activity);
        banner.setAdSize(BannerSize.DEFAULT);
        activity.adView = banner;
        activity.adContainer.addView(banner);
        banner.load(new AdRequestData(new RequestConfigurer(19, 0)));
    }
}
