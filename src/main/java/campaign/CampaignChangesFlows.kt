/*
 * Marks a campaign seen through the repository, then signals it by emitting Unit.
 */
package campaign

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.data.campaign.CampaignRepository

class CampaignChangesFlows(
    private val campaignRepository: CampaignRepository
) : CampaignDetailsSource {

    override fun observeCampaignChanges(campaignId: Long): Flow<Unit> = flow {
        // Runs again on each collection.
        campaignRepository.markCampaignSeen(campaignId)
        emit(Unit)
    }

}
