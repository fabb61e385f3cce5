// Stands in for Google Mobile Ads' RewardItem: its amount.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    public int amount;

    public int getAmount() {
        return amount;
    }
}
