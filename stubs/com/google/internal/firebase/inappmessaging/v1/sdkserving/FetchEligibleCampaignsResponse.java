// Compile-only stand-in for Firebase in-app messaging's FetchEligibleCampaignsResponse.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import java.util.ArrayList;
import java.util.List;

public class FetchEligibleCampaignsResponse {
    public final List campaigns = new ArrayList();

    public List getMessagesList() {
        return campaigns;
    }
}
