/*
 * Builds PromotionEntity objects from promotion responses using context fixed at construction:
 * image path, auth mode, known categories, campaign join records and site origin. Each map call
 * looks up the campaign, filters categories, decodes detailed info and derives a details URL and
 * button visibility.
 */
package app.mapping

import android.util.Base64
import app.mapper.Mapper
import app.util4.urlDecode
import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.data.enums.AuthMode
import com.telbelia.dynamicsapi.data.response.campaign.CampaignJoinResponse
import com.telbelia.dynamicsapi.data.response.casino.promotions.CDPromotionResponse
import kotlin.text.Charsets

class PromotionMapper(
    private val imagePath: String,
    private val authMode: AuthMode,
    private val categories: List<PromotionCategoryEntity>,
    private val joinedCampaignsInfo: List<CampaignJoinResponse>,
    private val baseOriginUrl: String,
) : Mapper<CDPromotionResponse, PromotionEntity> {

    override fun map(from: CDPromotionResponse): PromotionEntity {
        return from.toPromotionEntity()
    }

    /**
     * The button shows only when its visibility flag is set and its link is non-empty; guests may
     * also get registration and login links.
     */
    private fun isActionButtonVisible(
        promotion: CDPromotionResponse,
        authMode: AuthMode
    ): Boolean {
        val isGuestMode = authMode.isGuestMode()
        val defaultCampaignUrls = arrayOf(
            "/popup/registration",
            "/popup/login",
            "modal-registration",
            "modal-login"
        )

        if (isGuestMode) {
            return promotion.actionButtonVisibility
                    && promotion.actionButtonLink.isNullOrEmpty().not()
        } else {
            // Logged-in players get no button that leads to registration or login
            return promotion.actionButtonVisibility
                    && promotion.actionButtonLink.isNullOrEmpty().not()
                    && promotion.actionButtonLink !in defaultCampaignUrls
        }
    }

    private fun CDPromotionResponse.toPromotionEntity(): PromotionEntity {
        // First join record with the same campaignId; hasCampaign is true on any match,
        // isJoinedToCampaign only when that record says joined.
        val joinedCampaign = joinedCampaignsInfo.find { it.campaignId == campaignId }
        // Title falls back from name to seoTitle to an empty string; detailedInfo is
        // Base64-decoded as UTF-8 text and then URL-decoded.
        return PromotionEntity(
            id = id,
            imageUrl = imagePath + imageUrl,
            title = name ?: seoTitle.orEmpty(),
            subtitle = seoDescription.orEmpty(),
            actionButtonText = actionButtonName,
            actionButtonLink = actionButtonLink,
            isShowActionButton = isActionButtonVisible(this, authMode),
            categories = this@PromotionMapper.categories.filter {
                // Keeps known categories whose id is listed; null categoryIds leaves none.
                categoryIds?.contains(it.id) == true
            },
            shortDescription = shortDescription,
            detailedInfo = String(Base64.decode(detailedInfo ?: "", Base64.DEFAULT), Charsets.UTF_8).urlDecode(),
            detailedInfoLink = detailedInfoLink,
            detailedInfoUrl = when (detailedInfoType) {
                // Type 1 links to the promotions popup, type 2 to the details page without header,
                // e.g. id 7 gives $baseOriginUrl/promotiondetails/7?hideHeader=true; other types
                // give null.
                1 -> "$baseOriginUrl/promotions/popup/promotions/$id"
                2 -> "$baseOriginUrl/promotiondetails/$id?hideHeader=true"
                else -> null
            },
            detailedInfoType = detailedInfoType,
            isJoinedToCampaign = joinedCampaign?.isJoined == true,
            hasCampaign = joinedCampaign != null,
            campaignId = campaignId,
        )
    }
}
