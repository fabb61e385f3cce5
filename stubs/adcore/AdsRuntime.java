// Stands in for Google Mobile Ads' internal runtime: its request configuration, and no ad service.
package adcore;

import adkit.AdRequestConfig;

import java.util.ArrayList;

public final class AdsRuntime {
    private static final AdsRuntime instance = new AdsRuntime();

    public static AdsRuntime getInstance() {
        return instance;
    }

    public final Object lock = new Object();
    public AdRequestConfig requestConfig = new AdRequestConfig(-1, -1, null, new ArrayList());
    public AdsService service;
}
