// Compile-only stand-in for Firebase in-app messaging's FetchEligibleCampaignsResponse.
package common;

import java.util.ArrayList;
import java.util.List;

public class CampaignsResponse {
    public final List campaigns = new ArrayList();

    public List getCampaigns() {
        return campaigns;
    }
}
