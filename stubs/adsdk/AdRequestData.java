// Stands in for Google Mobile Ads' AdRequest.
package adsdk;

import requests.RequestConfigurer;

public class AdRequestData {
    public final RequestConfigurer builder;

    public AdRequestData(RequestConfigurer builder) {
        this.builder = builder;
    }
}
