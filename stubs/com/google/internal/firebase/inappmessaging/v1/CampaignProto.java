// Compile-only stand-in for Firebase in-app messaging's CampaignProto, holding its ThickContent campaign and the two campaign payloads.
package com.google.internal.firebase.inappmessaging.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * Getters hand back live mutable fields, unlike protobuf's read-only lists; payloadCase is null
 * until set, where protobuf gives its PAYLOAD_NOT_SET case.
 */
public final class CampaignProto {
    public static class ThickContent {
        public final List triggeringConditions = new ArrayList();
        public boolean testCampaign;
        public Object payloadCase;
        public final VanillaCampaignPayload vanillaPayload = new VanillaCampaignPayload();
        public final ExperimentalCampaignPayload experimentalPayload = new ExperimentalCampaignPayload();

        public List getTriggeringConditions() {
            return triggeringConditions;
        }

        public boolean isTestCampaign() {
            return testCampaign;
        }

        public Object getPayloadCase() {
            return payloadCase;
        }

        public VanillaCampaignPayload getVanillaPayload() {
            return vanillaPayload;
        }

        public ExperimentalCampaignPayload getExperimentalPayload() {
            return experimentalPayload;
        }
    }

    public static final class VanillaCampaignPayload {
        public String campaignId;

        public String getCampaignId() {
            return campaignId;
        }
    }

    public static final class ExperimentalCampaignPayload {
        public String campaignId;

        public String getCampaignId() {
            return campaignId;
        }
    }
}
