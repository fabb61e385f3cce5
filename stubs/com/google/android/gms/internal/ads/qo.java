// Stands in for Google Mobile Ads' RewardItem: its amount.
package com.google.android.gms.internal.ads;

public class qo {
    public int amount;

    public int a() {
        return amount;
    }
}
