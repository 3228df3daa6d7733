/*
 * Fetches promotions, calendar entries and campaign data. Most promotion reads go either to
 * PromotionService with URLs built from Config.getBuilderUrl() or to PromotionApi, depending on
 * BuildConfigApp.IS_BUILDER. Where a language is sent, it is read from SharedPrefs at call time.
 * Login state is just whether the user StateFlow holds a value at that moment, so a call made
 * before the user is published goes out as logged out. Campaign calls go straight to CampaignApi
 * whatever the flag.
 */
package promotion.data

import kotlinx.coroutines.flow.StateFlow
import api2.CampaignApi
import api2.PromotionApi
import app.network.api.PromotionService
import com.telbelia.dynamicsapi.data.response.campaign.CampaignJoinResponse
import calendar.PromotionFilterParams
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.helpers.getPromotionCategoriesUrl
import com.selvetia.data.helpers.getPromotionUrl
import com.selvetia.data.helpers.getPromotionsUrl
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.casino.promotions.CDPromotionResponse
import app.util4.isNullOrZero

class PromotionRepositoryImpl(
    private val promotionService: PromotionApi,
    private val builderPromotionService: PromotionService,
    private val campaignService: CampaignApi,
    private val sharedPrefs: SharedPrefs,
    private val userSharedObservable: StateFlow<UserShared?>,
) : CasinoDataRepository {

    /**
     * Builder builds send only the categories URL. Other builds add the login flag and the
     * language.
     */
    override suspend fun getPromotionCategories() =
        if (BuildConfigApp.IS_BUILDER) {
            builderPromotionService.getPromotionCategories(getPromotionCategoriesUrl(Config.getBuilderUrl()))
        } else {
            promotionService.getPromotionCategories(
                isLoggedIn = isLoggedIn(),
                lang = sharedPrefs.languageCode,
            )
        }

    override suspend fun activateCampaign(id: Long) {
        // The value returned by joinCampaign is not passed on to the caller.
        campaignService.joinCampaign(id)
    }

    override suspend fun getPromotionsHighlights(
        ssTargetGroup: List<Int>?,
        psTargetGroup: List<Int>?
    ): List<CDPromotionResponse> {
        // There is no builder branch here. A response with null promotions becomes an empty list.
        return promotionService.getPromotionsHighlights(
            lang = sharedPrefs.languageCode,
            isLoggedIn = isLoggedIn(),
            ssGroup = ssTargetGroup,
            psGroup = psTargetGroup
        ).promotions.orEmpty()
    }

    override suspend fun getJoinedCampaigns(campaignIds: List<Long>): List<CampaignJoinResponse> =
        campaignService.getJoinedCampaigns(campaignIds)

    override suspend fun getPromotions(
        params: PromotionFilterParams,
        ssTargetGroup: List<Int>?,
        psTargetGroup: List<Int>?
    ): List<CDPromotionResponse> {
        // A category for which isNullOrZero holds is sent as null, so 0 and null reach the service
        // the same way.
        val categoryId =
            if (params.categoryId.isNullOrZero()) null else params.categoryId

        // The builder branch drops the target groups. Both branches send count 100.
        return if (BuildConfigApp.IS_BUILDER) {
            builderPromotionService.getPromotions(
                url = getPromotionsUrl(Config.getBuilderUrl()),
                categoryId = categoryId,
                takeCount = 100,
                lang = sharedPrefs.languageCode,
            ).promotions.orEmpty()
        } else {
            promotionService.getPromotions(
                isLoggedIn = isLoggedIn(),
                categoryId = categoryId,
                takeCount = 100,
                lang = sharedPrefs.languageCode,
                ssGroup = ssTargetGroup,
                psGroup = psTargetGroup
            ).promotions.orEmpty()
        }
    }

    override suspend fun getPromotionById(
        promotionId: Long,
        ssTargetGroup: List<Int>?,
        psTargetGroup: List<Int>?
    ) = if (BuildConfigApp.IS_BUILDER) {
        // The builder branch goes through promotionService with the builder URL. It sends no
        // language, login flag or target groups.
        promotionService.getPromotionByUrl(
            url = getPromotionUrl(Config.getBuilderUrl()),
            promotionId = promotionId,
        )
    } else {
        promotionService.getPromotion(
            promotionId = promotionId,
            lang = sharedPrefs.languageCode,
            isLoggedIn = isLoggedIn(),
            ssGroup = ssTargetGroup,
            psGroup = psTargetGroup,
        )
    }

    /**
     * Unlike getPromotions, categoryId is passed as it is, 0 included, and there is no builder
     * branch. The day sent is the key of params.calendarDay.
     */
    override suspend fun getCalendarPromotions(
        params: PromotionFilterParams,
        ssTargetGroup: List<Int>?,
        psTargetGroup: List<Int>?
    ) = promotionService.getCalendar(
        isLoggedIn = isLoggedIn(),
        categoryId = params.categoryId,
        day = params.calendarDay.key,
        lang = sharedPrefs.languageCode,
        ssGroup = ssTargetGroup,
        psGroup = psTargetGroup
    )

    /**
     * Each call reads a fresh snapshot of the StateFlow, so a login between two calls changes what
     * the second call sends.
     */
    private fun isLoggedIn(): Boolean = userSharedObservable.value != null
}
