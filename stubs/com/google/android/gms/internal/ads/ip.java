// Stands in for Google Mobile Ads' rewarded ad: loads and shows like the interstitial stand-in.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsdk.AdRequestData;

import interstitial.InterstitialPlacement;

public class ip extends InterstitialPlacement {
    public static void a(Context context, String adUnitId, AdRequestData request, i7.b_2 callback) {
        load(context, adUnitId, request, callback);
    }
}
