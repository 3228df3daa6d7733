/*
 * Returns the flow of the repository pager built from a campaign id and nullable type id,
 * unchanged.
 */
package campaign

import app.data.campaign.CampaignRepository

class CampaignDetailsByIdFlows(
    private val campaignRepository: CampaignRepository
) : CampaignPageSource {

    override fun observeCampaignDetailsById(campaignId: Int, campaignTypeId: String?) =
        campaignRepository.gamesPagerById(campaignId, campaignTypeId).flow
}
