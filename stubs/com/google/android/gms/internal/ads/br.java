// Stands in for Google Mobile Ads' anchored adaptive banner size (orientation 1 portrait, 2 landscape).
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsdk.BannerSize;

public final class br {
    public static BannerSize e(Context context, int widthDp, int orientation) {
        return new BannerSize(widthDp, Math.max(50, Math.min(90, widthDp / 8)));
    }
}
