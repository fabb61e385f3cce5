// Stands in for Google Mobile Ads' MobileAds: initialising calls back at once, with no network.
package com.google.android.gms.ads;

import android.content.Context;

import d7.c_2;

public final class MobileAds {
    public static void a(Context context, c_2 listener) {
        if (listener != null) {
            listener.a();
        }
    }
}
