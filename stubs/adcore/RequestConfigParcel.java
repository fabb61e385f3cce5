// Stands in for Google Mobile Ads' internal request-configuration parcel.
package adcore;

import adkit.AdRequestConfig;

public final class RequestConfigParcel {
    public final AdRequestConfig config;

    public RequestConfigParcel(AdRequestConfig config) {
        this.config = config;
    }
}
