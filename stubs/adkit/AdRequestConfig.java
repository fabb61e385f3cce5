// Stands in for Google Mobile Ads' RequestConfiguration.
package adkit;

import java.util.List;

public final class AdRequestConfig {
    public final int childDirectedTag;
    public final int underAgeTag;
    public final String maxContentRating;
    public final List testDeviceIds;

    public AdRequestConfig(int childDirectedTag, int underAgeTag, String maxContentRating, List testDeviceIds) {
        this.childDirectedTag = childDirectedTag;
        this.underAgeTag = underAgeTag;
        this.maxContentRating = maxContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}
