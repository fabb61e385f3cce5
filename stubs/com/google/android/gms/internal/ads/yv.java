// Stands in for Google Mobile Ads' rewarded-ad reward wrapper: D is the reward item.
package com.google.android.gms.internal.ads;

public class yv {
    public Object D;
}
