// Compile-only stand-in for Firebase in-app messaging's ThickContent campaign.
package content;

import java.util.ArrayList;
import java.util.List;

public class CampaignContent {
    public final List triggeringConditions = new ArrayList();
    public boolean testCampaign;
    public Object payloadCase;
    public final Payload vanillaPayload = new Payload();
    public final Payload experimentalPayload = new Payload();

    public List getTriggeringConditions() {
        return triggeringConditions;
    }

    public boolean isTestCampaign() {
        return testCampaign;
    }

    public Object getPayloadCase() {
        return payloadCase;
    }

    public Payload getVanillaPayload() {
        return vanillaPayload;
    }

    public Payload getExperimentalPayload() {
        return experimentalPayload;
    }

    public static final class Payload {
        public String campaignId;

        public String getCampaignId() {
            return campaignId;
        }
    }
}
