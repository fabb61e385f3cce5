// Stands in for Google Mobile Ads' internal runtime: its request configuration, and no ad service.
package adcore;


import com.google.android.gms.ads.RequestConfiguration;
import java.util.ArrayList;

public final class AdsRuntime {
    private static final AdsRuntime instance = new AdsRuntime();

    public static AdsRuntime getInstance() {
        return instance;
    }

    public final Object lock = new Object();
    public RequestConfiguration requestConfig = new RequestConfiguration(-1, -1, null, new ArrayList());
    public AdsService service;
}
