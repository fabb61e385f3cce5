// Stands in for Google Mobile Ads' OnUserEarnedRewardListener.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.yv;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(yv reward);
}
