/*
 * Loads promotions for a filter request from one of two backends, chosen by build flags, and maps
 * them to PromotionEntity values. On the new-platform or builder path it fetches campaigns with
 * the user's target groups and, for a logged-in user, the joined-campaign info for those campaign
 * ids before one PromotionMapper maps them all. On the other path it fetches from the CU
 * repository and keeps only the responses that pass isAvailableFor before mapping each with
 * PromotionMapper2. Whether the user is logged in comes from whether the userShared state holds a
 * value.
 */
package promotions2

import kotlinx.coroutines.flow.StateFlow
import app.mapping.PromotionMapper
import app.mapping.PromotionMapper2
import app.settings2.BrandSettingsRepository
import calendar.PromotionFilterParams
import com.selvetia.casino.domain.entity.promotions.PromotionCategoryEntity
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.domain.enums.CUClientLoginState
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.RetrofitConfig
import com.telbelia.universalapi.data.response.promotion.CUPromotionResponse
import promotion.data.CasinoDataRepository
import promotion.data.CuPromotionsRepository

class PromotionsServiceImpl(
    private val cdRepository: CasinoDataRepository,
    private val cuRepository: CuPromotionsRepository,
    private val brandSettingsRepository: BrandSettingsRepository,
    private val sharedPrefs: SharedPrefs,
    private val retrofitConfig: RetrofitConfig,
    private val userShared: StateFlow<UserShared?>,
) : PromotionsService {

    /**
     * Returns the mapped list; the categories are passed through to the mapper for both backends.
     */
    override suspend fun fetch(
        request: PromotionFilterParams,
        availableCategories: List<PromotionCategoryEntity>,
    ): List<PromotionEntity> {
        return if (BuildConfigApp.IS_NEW_PLAT || BuildConfigApp.IS_BUILDER) {
            val promotions = cdRepository.getPromotions(
                params = request,
                ssTargetGroup = userShared.value?.ssTargetGroup,
                psTargetGroup = userShared.value?.psTargetGroup,
            )

            // Promotions without a campaignId drop out here, so they never take part in the
            // joined-campaign lookup.
            val userExclusiveCampaignIds = promotions.mapNotNull {
                it.campaignId
            }
            // Skips the network call for guests or when no promotion has a campaign id; the mapper
            // then gets an empty joined list.
            val userExclusivePromos = if (
                userExclusiveCampaignIds.isEmpty() || !isLoggedIn()
            ) {
                emptyList()
            } else {
                cdRepository.getJoinedCampaigns(userExclusiveCampaignIds)
            }

            /* Map campaigns to uiPromotions */
            PromotionMapper(
                imagePath = retrofitConfig.getImageUrl(),
                authMode = sharedPrefs.authMode,
                categories = availableCategories,
                joinedCampaignsInfo = userExclusivePromos,
                baseOriginUrl = retrofitConfig.referer + sharedPrefs.languageCode,
            ).mapAll(promotions)
        } else {
            // A logged-in user's own country wins; guests fall back to the brand settings country,
            // which may be null.
            val brandCountry = if (isLoggedIn()) {
                userShared.value?.countryCode
            } else {
                brandSettingsRepository.settings.brandSettings?.country
            }

            val apiRequest = cuRepository.getPromotions(
                categoryId = request.categoryId,
                languageCode = sharedPrefs.languageCode,
                country = brandCountry,
            )

            val uiPromotions = mutableListOf<PromotionEntity>()
            // A null data list yields an empty result.
            apiRequest.data?.forEach { response ->
                if (!isAvailableFor(response)) {
                    return@forEach
                }

                val mapper = PromotionMapper2(
                    imageUrl = brandSettingsRepository.getCdnUrl(),
                    authMode = sharedPrefs.authMode,
                    promotionCategories = availableCategories,
                )

                uiPromotions.add(mapper.toPromotion(response))
            }
            uiPromotions
        }
    }

    /**
     * Checks login state, language, category and currency in that order, returning false at the
     * first one that fails.
     */
    private fun isAvailableFor(response: CUPromotionResponse): Boolean {
        val isLoginStateValid = if (isLoggedIn()) {
            response.clientLoginState == CUClientLoginState.All.value ||
                    response.clientLoginState == CUClientLoginState.LoggedIn.value
        } else {
            response.clientLoginState == CUClientLoginState.All.value ||
                    response.clientLoginState == CUClientLoginState.Guest.value
        }

        if (!isLoginStateValid) {
            return false
        }

        val languageCode = sharedPrefs.languageCode.lowercase()
        // A null or empty language list allows every language; otherwise the comparison ignores
        // case, so ["EN","de"] accepts the language code "en".
        val isLanguageValid = response.clientLanguages?.map(String::lowercase)
            ?.isEmpty() ?: true ||
                response.clientLanguages?.map(String::lowercase)
                    ?.contains(languageCode) ?: true
        if (!isLanguageValid) {
            return false
        }

        // A null or empty category list passes, and so does any user without a categoryId, which
        // includes every guest.
        val isCategoryValid = response.clientCategories.isNullOrEmpty() ||
                userShared.value?.categoryId?.let {
                    response.clientCategories?.contains(it)
                } ?: true
        if (!isCategoryValid) {
            return false
        }

        val cuPromoCurrencies = response.clientCurrencies?.map { it.lowercase() }
        val userCurrency = userShared.value?.currencyShortName?.lowercase()

        // For a logged-in user, an empty or null currency list passes; otherwise the user's
        // currency must appear in it, ignoring case.
        return if (isLoggedIn()) {
            val isCurrencyValid = cuPromoCurrencies.isNullOrEmpty() ||
                    cuPromoCurrencies.contains(userCurrency)
            isCurrencyValid
        } else {
            val brandCurrencies = brandSettingsRepository.settings.brandSettings?.currencies
                ?.mapNotNull { it?.name?.lowercase() }

            // For a guest, promo currencies ["eur"] with brand currencies ["usd","EUR"] pass
            // because one currency overlaps, but they fail if the brand lists no currencies.
            return if (cuPromoCurrencies?.isNotEmpty() == true) {
                if (brandCurrencies?.isNotEmpty() == true) {
                    brandCurrencies.any {
                        cuPromoCurrencies.contains(it)
                    }
                } else {
                    false
                }
            } else {
                true
            }
        }
    }

    /**
     * A null user value means guest.
     */
    private fun isLoggedIn(): Boolean = userShared.value != null
}
