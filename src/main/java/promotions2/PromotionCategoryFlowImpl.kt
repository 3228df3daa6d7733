/*
 * Builds a cold flow that loads calendar promotions for a filter and emits them once, mapped to a
 * CasinoCalendarEntity. It reads target groups from the current user and fetches the calendar
 * promotions. It fetches joined campaigns only when needed, then maps each promotion with a mapper
 * built from config, prefs, the given categories and those joined campaigns. Each collection
 * repeats all requests.
 */
package promotions2

import kotlinx.coroutines.flow.StateFlow
import app.mapping.PromotionMapper
import calendar.CasinoCalendarEntity
import calendar.PromotionFilterParams
import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.RetrofitConfig
import kotlinx.coroutines.flow.flow
import promotion.data.CasinoDataRepository

class PromotionCategoryFlowImpl(
    private val cdRepository: CasinoDataRepository,
    private val sharedPrefs: SharedPrefs,
    private val retrofitConfig: RetrofitConfig,
    private val userShared: StateFlow<UserShared?>,
) : PromotionCategoryFlowSource {

    override fun load(
        params: PromotionFilterParams,
        allCategories: List<PromotionCategoryEntity>,
    ) = flow {
        // With no user loaded, both target groups are sent as null.
        val tgSs = userShared.value?.ssTargetGroup
        val psTargetGroup = userShared.value?.psTargetGroup
        val calendarResponse = cdRepository.getCalendarPromotions(params, tgSs, psTargetGroup)
        // Null promotions give null campaignIds, which skips the joined-campaigns request.
        val campaignIds = calendarResponse.promotions?.mapNotNull { it.campaignId }
        // The joined campaigns are only requested for a loaded user with at least one campaign
        val categories =
            if (campaignIds.isNullOrEmpty() || !isUserLoaded()) emptyList()
            else cdRepository.getJoinedCampaigns(campaignIds)

        // For guests, joinedCampaignsInfo is an empty list. The origin URL joins referer and
        // language code with no separator.
        val mapper = PromotionMapper(
            imagePath = retrofitConfig.getImageUrl(),
            authMode = sharedPrefs.authMode,
            categories = allCategories,
            joinedCampaignsInfo = categories,
            baseOriginUrl = retrofitConfig.referer + sharedPrefs.languageCode
        )
        // Null promotions yield an empty list rather than failing.
        val promotions = calendarResponse.promotions?.map { mapper.map(it) } ?: emptyList()
        emit(CasinoCalendarEntity(calendarResponse.categoryName.orEmpty(), promotions))
    }

    /**
     * Reads the StateFlow at call time, so it reflects the user when the request is made.
     */
    private fun isUserLoaded() = userShared.value != null
}
