package campaign;

import app.campaign.CampaignFilterParams;

public interface CampaignFilterSource {
    /**
     * All filter criteria travel in one params object. Returns ag0.g_2 directly.
     */
    ag0.g_2 filterBy(CampaignFilterParams campaignFilterParams);
}
