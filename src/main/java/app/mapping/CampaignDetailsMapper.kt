package app.mapping

import app.campaign.ProductType
import app.campaign.ProductTypeMapper
import app.mapper.Mapper
import com.selvetia.casino.domain.entity.campaign.CampaignEntity
import com.selvetia.casino.feature.campaign.CampaignType
import com.selvetia.casino.feature.campaign.toCampaignType
import com.telbelia.dynamicsapi.data.response.campaign.CampaignDetailsResponse

/**
 * Maps the network DTO [CampaignDetailsResponse] to the domain [CampaignEntity].
 *
 * Responsibilities:
 * - Normalize enums and domain-specific types (e.g., [ProductType], [CampaignType]).
 * - Provide safe defaults for nullable fields to keep domain models predictable.
 * - Forward nested objects (such as [CampaignProgressRequirementResponse]) to their dedicated mappers.
 */
class CampaignDetailsMapper : Mapper<CampaignDetailsResponse, CampaignEntity> {

    /**
     * Generic entry point required by [Mapper].
     * Delegates to [toCampaignEntity].
     */
    override fun map(from: CampaignDetailsResponse): CampaignEntity = toCampaignEntity(from)

    /**
     * Converts a [CampaignDetailsResponse] into a [CampaignEntity].
     *
     * Mapping rules:
     * - [ProductType] is derived via [ProductTypeMapper.fromCode].
     * - [CampaignType] is derived via [toCampaignType] using `triggerType` and progress.
     * - Text/URL fields fall back to empty strings if null.
     * - Nested progress requirement is mapped via [CampaignProgressRequirementMapper].
     */
    fun toCampaignEntity(from: CampaignDetailsResponse): CampaignEntity {
        // The trigger condition code is converted here and stored in the entity's
        // `betTriggerConditionType`.
        val productType: ProductType = ProductTypeMapper.fromCode(from.betTriggerConditionType)

        // Image fields are renamed on the way in: the mobile image becomes the banner, the web
        // image becomes the web image, and `summary` becomes the summary. Text and URL
        // fields are never null. Flags and ids pass through unchanged. `type` depends on
        // both `triggerType` and `progressRequirement`. Both join flags are handed to the
        // requirement mapper because it derives `isJoined` from them. A null `progressRequirement`
        // still yields an entity.
        return CampaignEntity(
            id = from.id,
            title = from.title.orEmpty(),
            description = from.description.orEmpty(),
            startDate = from.startDate.orEmpty(),
            endDate = from.endDate.orEmpty(),
            bannerUrl = from.mobileImageUrl.orEmpty(), // Mobile card image
            type = from.triggerType.toCampaignType(from.progressRequirement),
            webImageUrl = from.webImageUrl.orEmpty(), // Web page image
            summary = from.summary.orEmpty(), // Summary image
            hasJoin = from.hasJoin,
            campaignId = from.campaignId,
            hasPlayerJoined = from.hasPlayerJoined,
            progressRequirements = CampaignProgressRequirementMapper(
                hasPlayerJoined = from.hasPlayerJoined,
                hasJoin = from.hasJoin,
            ).toProgressRequirementEntity(from.progressRequirement),
            betTriggerConditionType = productType,
            isAllGames = from.isAllGames,
            isAllCasinoGames = from.isAllCasinoGames,
            isAllSportGames = from.isAllSportGames,
            languageId = from.languageId,
            triggerConditionId = from.triggerConditionId,
        )
    }
}
