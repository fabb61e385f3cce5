// Stands in for Google Mobile Ads' RequestConfiguration.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    public final int childDirectedTag;
    public final int underAgeTag;
    public final String maxContentRating;
    public final List testDeviceIds;

    /**
     * This constructor is public here, while the SDK builds these through
     * RequestConfiguration.Builder.
     */
    public RequestConfiguration(int childDirectedTag, int underAgeTag, String maxContentRating, List testDeviceIds) {
        this.childDirectedTag = childDirectedTag;
        this.underAgeTag = underAgeTag;
        this.maxContentRating = maxContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}
