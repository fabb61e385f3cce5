// Stands in for Google Mobile Ads' BaseAdView: a FrameLayout whose loads deliver nothing.
package y6;

import android.content.Context;
import android.widget.FrameLayout;

import adsdk.AdRequestData;
import adsdk.BannerSize;

public class i_2 extends FrameLayout {
    public BannerSize adSize;
    public String adUnitId;
    public AdRequestData request;
    public boolean paused;
    public boolean destroyed;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void b(AdRequestData request) {
        load(request);
    }

    public void load(AdRequestData request) {
        this.request = request;
    }

    public void a() {
        destroy();
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public void c() {
        pause();
    }

    public void pause() {
        paused = true;
    }

    public void d() {
        resume();
    }

    public void resume() {
        paused = false;
    }
}
