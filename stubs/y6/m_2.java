// Stands in for Google Mobile Ads' OnUserEarnedRewardListener.
package y6;

import com.google.android.gms.internal.ads.yv;

public interface m_2 {
    void h(yv reward);
}
