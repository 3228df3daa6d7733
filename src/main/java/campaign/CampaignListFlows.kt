/*
 * Returns the flow of the repository pager built from the given filter parameters, without
 * transforming it.
 */
package campaign

import app.campaign.CampaignFilterParams
import app.data.campaign.CampaignRepository

class CampaignListFlows(
    private val campaignRepository: CampaignRepository
) : CampaignFilterSource {

    override fun observeCampaigns(campaignFilterParams: CampaignFilterParams) =
        campaignRepository.gamesPagerByParams(campaignFilterParams).flow
}
