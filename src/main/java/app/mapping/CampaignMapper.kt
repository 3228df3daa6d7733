/*
 * Converts a campaign response into a CampaignEntity. Null text and image fields become empty
 * strings, and progress requirements are built by a CampaignProgressRequirementMapper created for
 * each campaign.
 */
package app.mapping

import app.mapper.Mapper
import com.selvetia.casino.domain.entity.campaign.CampaignEntity
import com.selvetia.casino.feature.campaign.toCampaignType
import com.telbelia.dynamicsapi.data.response.campaign.CampaignResponse

class CampaignMapper : Mapper<CampaignResponse, CampaignEntity> {

    override fun map(from: CampaignResponse) = mapCampaign(from)

    /**
     * The campaign type depends on both triggerType and progressRequirement. A fresh requirement
     * mapper is built per call because it carries this campaign's join flags. bannerUrl takes the
     * mobile image and webImageUrl is kept separately.
     */
    fun mapCampaign(from: CampaignResponse) = CampaignEntity(
        id = from.id,
        title = from.title ?: "",
        description = from.description ?: "",
        startDate = from.startDate ?: "",
        endDate = from.endDate ?: "",
        bannerUrl = from.mobileImageUrl ?: "",
        type = from.triggerType.toCampaignType(from.progressRequirement),
        webImageUrl = from.webImageUrl ?: "",
        summary = from.summary ?: "",
        hasJoin = from.hasJoin,
        campaignId = from.campaignId,
        hasPlayerJoined = from.hasPlayerJoined,
        progressRequirements = CampaignProgressRequirementMapper(
            hasPlayerJoined = from.hasPlayerJoined,
            hasJoin = from.hasJoin,
        ).toProgressRequirementEntity(from.progressRequirement)
    )
}
