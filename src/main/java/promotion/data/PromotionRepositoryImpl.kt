package promotion.data

import ag0.p0
import api2.CampaignApi
import api2.PromotionApi
import app.network.api.PromotionService
import calendar.PromotionFilterParams
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.helpers.getPromotionCategoriesUrl
import com.selvetia.data.helpers.getPromotionUrl
import com.selvetia.data.helpers.getPromotionsUrl
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.casino.promotions.CDPromotionResponse
import formatting.isNullOrZero

/**
 * Each call picks builder or standard endpoints by BuildConfigApp.IS_BUILDER. Login state is read
 * when the call is made, so every request reflects the user at call time.
 */
class PromotionRepositoryImpl(
    private val promotionService: PromotionApi,
    private val builderPromotionService: PromotionService,
    private val campaignService: CampaignApi,
    private val sharedPrefs: SharedPrefs,
    private val userSharedObservable: p0<UserShared?>,
) : CasinoDataRepository {

    /**
     * Builder builds send only a URL derived from Config.builderUrl. Other builds send the login
     * flag and the stored language code.
     */
    override suspend fun getPromotionCategories() =
        if (BuildConfigApp.IS_BUILDER) {
            builderPromotionService.getPromotionCategories(Config.builderUrl.getPromotionCategoriesUrl())
        } else {
            promotionService.getPromotionCategories(
                isloggedIn = isLoggedIn(),
                languageCode = sharedPrefs.languageCode,
            )
        }

    override suspend fun activateCampaign(id: Long) {
        campaignService.joinCampaign(id)
    }

    override suspend fun getPromotionsHighlights(
        providerIds: List<Long>?,
        themeIds: List<Long>?
    ): List<CDPromotionResponse> {
        // A null promotions list comes back as an empty list, so callers never see null.
        return promotionService.getPromotionsHighlights(
            languageCode = sharedPrefs.languageCode,
            isloggedIn = isLoggedIn(),
            providerIds = providerIds,
            themeIds = themeIds
        ).promotions.orEmpty()
    }

    override suspend fun getJoinedCampaigns(campaignIds: List<Long>?) =
        campaignService.getJoinedCampaigns(campaignIds)

    override suspend fun getPromotions(
        filterParams: PromotionFilterParams,
        providerIds: List<Long>?,
        themeIds: List<Long>?
    ): List<CDPromotionResponse> {
        // A category id that is null or 0 is sent as null, so no section filter is applied.
        val categoryId =
            if (filterParams.categoryId.isNullOrZero()) null else filterParams.categoryId

        // The builder branch drops providerIds and themeIds. Both branches send isGlow 0 and count
        // 100.
        return if (BuildConfigApp.IS_BUILDER) {
            builderPromotionService.getPromotions(
                url = Config.builderUrl.getPromotionsUrl(),
                promotionSubcategoryId = categoryId,
                isGlow = 0,
                count = 100,
                languageCode = sharedPrefs.languageCode,
            ).promotions.orEmpty()
        } else {
            promotionService.getPromotions(
                isloggedIn = isLoggedIn(),
                sectionTypeId = categoryId,
                isGlow = 0,
                count = 100,
                languageCode = sharedPrefs.languageCode,
                providerIds = providerIds,
                themeIds = themeIds
            ).promotions.orEmpty()
        }
    }

    override suspend fun getPromotionById(
        promotionId: Long,
        providerIds: List<Long>?,
        themeIds: List<Long>?
    ) = if (BuildConfigApp.IS_BUILDER) {
        // The builder branch goes through promotionService with the builder URL. It sends no
        // language, login flag, provider or theme filters.
        promotionService.getPromotionByUrl(
            url = Config.builderUrl.getPromotionUrl(),
            id = promotionId,
        )
    } else {
        promotionService.getPromotion(
            promotionId = promotionId,
            languageCode = sharedPrefs.languageCode,
            isloggedIn = isLoggedIn(),
            providerIds = providerIds,
            themeIds = themeIds,
        )
    }

    /**
     * This call has no builder branch. Unlike getPromotions, categoryId is passed through
     * unchanged, so 0 is sent as 0.
     */
    override suspend fun getCalendarPromotions(
        filterParams: PromotionFilterParams,
        providerIds: List<Long>?,
        themeIds: List<Long>?
    ) = promotionService.getCalendar(
        isloggedIn = isLoggedIn(),
        sectionTypeId = filterParams.categoryId,
        calendarFilterId = filterParams.calendarDay.key,
        languageCode = sharedPrefs.languageCode,
        providerIds = providerIds,
        themeIds = themeIds
    )

    /**
     * This is true whenever the observable currently holds a non-null user.
     */
    private fun isLoggedIn(): Boolean = userSharedObservable.value != null
}
