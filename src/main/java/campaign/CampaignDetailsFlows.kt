/*
 * Wraps one repository lookup of campaign details in a cold flow.
 */
package campaign

import com.selvetia.casino.domain.entity.campaign.CampaignDetailsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.data.campaign.CampaignRepository

class CampaignDetailsFlows(
    private val campaignRepository: CampaignRepository
) : CampaignStateSource {

    override fun observeCampaignDetails(
        id: Long,
        isFromPushNotification: Boolean
    ): Flow<CampaignDetailsEntity> = flow {
        // A null result ends the flow without emitting anything, so collectors see an empty flow.
        campaignRepository.getCampaignDetails(id, isFromPushNotification)?.also {
            emit(it)
        }
    }

}
