package promotions2

import kotlinx.coroutines.flow.StateFlow
import app.mapping.PromotionCategoryMapper
import app.mapping.PromotionMapper
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.RetrofitConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import promotion.data.CasinoDataRepository

/**
 * Implements GameFilter as a cold flow: every collection runs the requests again and emits exactly
 * one list.
 */
internal class CategoryFeedSource(
    private val cdRepository: CasinoDataRepository,
    private val sharedPrefs: SharedPrefs,
    private val retrofitConfig: RetrofitConfig,
    private val userShared: StateFlow<UserShared?>,
) : GameFilter {

    private fun isUserLoggedIn(): Boolean {
        return userShared.value != null
    }

    override fun invoke(): Flow<List<PromotionEntity>> = flow {
        // Without the new-platform flag it emits an empty list and makes no repository calls.
        if (!BuildConfigApp.IS_NEW_PLAT) {
            emit(emptyList())
        } else {
            // Both groups are null when no user is signed in, and they are passed to the
            // highlights request as they are.
            val ssTargetGroup = userShared.value?.ssTargetGroup
            val psTargetGroup = userShared.value?.psTargetGroup

            val cdPromotionResponses = cdRepository.getPromotionsHighlights(
                ssTargetGroup = ssTargetGroup,
                psTargetGroup = psTargetGroup,
            )

            val promotionCategories =
                PromotionCategoryMapper().mapAll(cdRepository.getPromotionCategories())

            // Joined-campaign info is fetched only when at least one promotion has a campaignId
            // and a user is signed in. Otherwise the request is skipped and the mapper gets an
            // empty list.
            val joinedIds = if (
                cdPromotionResponses
                    .mapNotNull { it.campaignId }
                    .isNotEmpty() &&
                isUserLoggedIn()
            ) {
                cdRepository.getJoinedCampaigns(
                    campaignIds = cdPromotionResponses
                        .mapNotNull { it.campaignId },
                )
            } else {
                emptyList()
            }

            // The categories used for mapping also set the sort order. Because sortedWith is
            // stable, promotions with the same category index keep the order the response gave
            // them.
            emit(
                PromotionMapper(
                    imagePath = retrofitConfig.getImageUrl(),
                    authMode = sharedPrefs.authMode,
                    categories = promotionCategories,
                    joinedCampaignsInfo = joinedIds,
                    baseOriginUrl = retrofitConfig.referer + sharedPrefs.languageCode,
                )
                    .mapAll(cdPromotionResponses)
                    .sortedWith(CategoryOrderComparator(promotionCategories))
            )
        }
    }
}
