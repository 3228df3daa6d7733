/*
 * Loads one promotion by id and emits it once as a PromotionEntity, taking it from one of two
 * backends chosen by build flags. With IS_NEW_PLAT or IS_BUILDER set, it fetches the promotion
 * from the casino data repository using the signed-in user's target groups, adds joined-campaign
 * info for its campaign, and maps it with PromotionMapper. Otherwise it fetches from the CU
 * repository in the stored language and maps it with PromotionMapper2. Both mappers resolve
 * categories against the list the caller passes in.
 */
package promotions2

import kotlinx.coroutines.flow.StateFlow
import app.mapping.PromotionMapper
import app.mapping.PromotionMapper2
import app.settings2.BrandSettingsRepository
import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.RetrofitConfig
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import promotion.data.CasinoDataRepository
import promotion.data.CuPromotionsRepository

internal class PromotionFeedSource(
    private val cdRepository: CasinoDataRepository,
    private val cuRepository: CuPromotionsRepository,
    private val brandSettingsRepository: BrandSettingsRepository,
    private val retrofitConfig: RetrofitConfig,
    private val sharedPrefs: SharedPrefs,
    private val userShared: StateFlow<UserShared?>,
) : GetPromotionUseCase {

    private fun isUserLoggedIn(): Boolean {
        return userShared.value != null
    }

    /**
     * The flow is cold, so each collection repeats the requests. Exceptions from the repositories
     * reach the collector.
     */
    override fun observePromotions(
        id: Long,
        allCategories: List<PromotionCategoryEntity>,
    ): Flow<PromotionEntity> = flow {
        if (BuildConfigApp.IS_NEW_PLAT || BuildConfigApp.IS_BUILDER) {
            val ssTargetGroup = userShared.value?.ssTargetGroup
            val psTargetGroup = userShared.value?.psTargetGroup
            val cdResponse = cdRepository.getPromotionById(
                promotionId = id,
                ssTargetGroup = ssTargetGroup,
                psTargetGroup = psTargetGroup,
            )

            val campaignId = cdResponse.campaignId
            // The joined lookup is skipped when the promotion has no campaign or no user is signed
            // in, so no request is sent.
            val joinedIds = if (campaignId == null || !isUserLoggedIn()) {
                emptyList()
            } else {
                cdRepository.getJoinedCampaigns(campaignIds = listOf(campaignId))
            }

            emit(
                PromotionMapper(
                    imagePath = retrofitConfig.getImageUrl(),
                    authMode = sharedPrefs.authMode,
                    categories = allCategories,
                    joinedCampaignsInfo = joinedIds,
                    baseOriginUrl = retrofitConfig.referer + sharedPrefs.languageCode,
                ).map(cdResponse)
            )
        } else {
            val cuResponse = cuRepository.getPromotion(
                id = id,
                lg = sharedPrefs.languageCode,
            )

            // A response without data becomes an APIError built from getError(). It is thrown
            // inside the flow, so the collector gets it instead of an emission.
            val response = cuResponse.data
                ?: throw APIError(cuResponse.getError())

            emit(
                PromotionMapper2(
                    imageUrl = brandSettingsRepository.getCdnUrl(),
                    authMode = sharedPrefs.authMode,
                    promotionCategories = allCategories,
                ).toPromotion(item = response)
            )
        }
    }
}
