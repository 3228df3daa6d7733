/*
 * Declares the dynamics platform's promotion and campaign calls as suspend functions. They return
 * the response models directly, with no result wrapper around them.
 */
package promotion.data

import calendar.PromotionFilterParams
import com.telbelia.dynamicsapi.data.response.campaign.CampaignJoinResponse
import com.telbelia.dynamicsapi.data.response.casino.promotions.CDCasinoCalendarResponse
import com.telbelia.dynamicsapi.data.response.casino.promotions.CDPromotionCategoriesResponse
import com.telbelia.dynamicsapi.data.response.casino.promotions.CDPromotionResponse

/** The dynamics (CD) platform's promotions and the campaigns behind them. */
interface CasinoDataRepository {
    suspend fun getPromotionCategories(): List<CDPromotionCategoriesResponse>

    /**
     * Most of these promotion queries take the ssTargetGroup and psTargetGroup lists. Both are
     * nullable, and their meaning when null is set by the implementation.
     */
    suspend fun getPromotions(
        params: PromotionFilterParams,
        ssTargetGroup: List<Int>?,
        psTargetGroup: List<Int>?,
    ): List<CDPromotionResponse>

    suspend fun getPromotionsHighlights(ssTargetGroup: List<Int>?, psTargetGroup: List<Int>?): List<CDPromotionResponse>

    suspend fun getPromotionById(
        promotionId: Long,
        ssTargetGroup: List<Int>?,
        psTargetGroup: List<Int>?,
    ): CDPromotionResponse

    suspend fun getCalendarPromotions(
        params: PromotionFilterParams,
        ssTargetGroup: List<Int>?,
        psTargetGroup: List<Int>?,
    ): CDCasinoCalendarResponse

    /**
     * The campaign calls work by id: getJoinedCampaigns takes a list of ids and returns the join
     * responses, and activateCampaign returns nothing.
     */
    suspend fun getJoinedCampaigns(campaignIds: List<Long>): List<CampaignJoinResponse>

    suspend fun activateCampaign(id: Long)
}
