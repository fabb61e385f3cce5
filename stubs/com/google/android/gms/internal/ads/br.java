// Stands in for Google Mobile Ads' anchored adaptive banner size (orientation 1 portrait, 2 landscape).
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.AdSize;


public final class br {
    public static AdSize e(Context context, int widthDp, int orientation) {
        return new AdSize(widthDp, Math.max(50, Math.min(90, widthDp / 8)));
    }
}
