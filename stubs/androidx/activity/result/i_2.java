// Stands in for Google Mobile Ads' RequestConfiguration.Builder (an R8-merged class): the child-directed and under-age tags, the content rating and the test devices.
package androidx.activity.result;

import java.util.ArrayList;

public final class i_2 {
    public final int kind;
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
    public Object maxAdContentRating;
    public Object testDeviceIds = new ArrayList();

    public i_2(int kind) {
        this.kind = kind;
    }
}
