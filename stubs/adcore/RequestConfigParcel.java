// Stands in for Google Mobile Ads' internal request-configuration parcel.
package adcore;

import com.google.android.gms.ads.RequestConfiguration;


public final class RequestConfigParcel {
    public final RequestConfiguration config;

    public RequestConfigParcel(RequestConfiguration config) {
        this.config = config;
    }
}
