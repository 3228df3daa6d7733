package promotions2

import ag0.p0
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
    private val userShared: p0<UserShared?>,
) : PromotionCategoryFlowSource {

    /**
     * Each collection reloads the calendar and emits exactly one CasinoCalendarEntity.
     */
    override fun load(
        params: PromotionFilterParams,
        allCategories: List<PromotionCategoryEntity>,
    ) = flow {
        // Without a loaded user both target groups are null and are passed on as null.
        val tgSs = userShared.value?.ssTargetGroup
        val psTargetGroup = userShared.value?.psTargetGroup
        val calendarResponse = cdRepository.loadCalendar(sportFilterParams = params, tgSs, psTargetGroup)
        // Null promotions give null campaignIds, which skips the category request.
        val campaignIds = calendarResponse.promotions?.mapNotNull { it.campaignId }
        // Campaign categories are only requested for a loaded user with at least one campaign
        val categories =
            if (campaignIds.isNullOrEmpty() || !isUserLoaded()) emptyList()
            else cdRepository.getCategoriesByIds(campaignIds)

        val mapper = PromotionMapper(
            imageBaseUrl = retrofitConfig.imageUrl,
            authMode = sharedPrefs.authMode,
            promotionCategoryEntities = allCategories,
            campaignsCategoriesEntity = categories,
            shareBaseUrl = retrofitConfig.referer + sharedPrefs.languageCode
        )
        // Null promotions become an empty list and a missing category name becomes an empty
        // string.
        val promotions = calendarResponse.promotions?.map { mapper.toPromotionEntity(it) } ?: emptyList()
        emit(CasinoCalendarEntity(calendarResponse.categoryName.orEmpty(), promotions))
    }

    private fun isUserLoaded() = userShared.value != null
}
