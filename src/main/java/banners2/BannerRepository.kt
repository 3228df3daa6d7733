package banners2

import app.user.UserSharedObservable
import bannertypes.BannerActionType
import app.api2.BannerApi
import app.api2.LobbyApi
import app.data.configuration.CurrencyApi
import app.lobby3.LobbyCache
import app.mapper.toBannerItem
import app.settings2.BrandSettingsRepository
import app.util4.nullIfEmpty
import casino.banners.BannerGroupEntity
import casino.banners.BannerWrapper
import com.selvetia.casino.domain.enums.CUClientLoginState
import com.selvetia.casino.domain.enums.banners.CUBannerType
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.RetrofitConfig
import com.telbelia.universalapi.data.request.banner.GroupBannerRequest
import com.telbelia.universalapi.data.request.banner.PartnerBannerRequest
import com.telbelia.universalapi.data.response.banner.BannerItemResponse
import com.telbelia.universalapi.data.response.configuration.CurrencyResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Repository responsible for fetching, filtering, and caching banner data.
 *
 * This class acts as a data-access layer that:
 * - Retrieves banner group configuration from the backend or in-memory cache.
 * - Fetches partner-specific banners from the CMS API (or cache).
 * - Filters banners using complex criteria: login state, language, currency, user category, and action type.
 * - Transforms raw API responses into UI-ready [BannerItem] models.
 * - Exposes data as [Flow] for observable/reactive consumption.
 *
 */
internal class BannerRepository(
    private val _partnerBannersCMSService: BannerApi,
    private val _brandSettings: BrandSettingsRepository,
    private val _retrofitConfig: RetrofitConfig,
    private val _userSharedObservable: UserSharedObservable,
    private val _sharedPrefs: SharedPrefs,
    private val _currencyRepository: CurrencyApi,
    private val cuPartnerLobbyService: LobbyApi
) : PlatBannerRepository {

    private var cachedCurrencies: List<CurrencyResponse>? = null

    /**
     * Fetches partner-specific banners from the API (or in-memory cache) for a given partner ID.
     */
    private suspend fun fetchPartnerBanners(partnerId: Long): List<BannerItemResponse> {

        // An empty cached list counts as a miss, so a partner whose banner list came back empty is
        // fetched again on every call.
        val cachedBanners = LobbyCache.getGamesForWebPage(partnerId)
        if (cachedBanners.isNotEmpty()) {
            return cachedBanners
        }

        val request = PartnerBannerRequest(webPageId = partnerId)

        val response = _partnerBannersCMSService.getPartnerBanner(request)
        // Any failed or unsuccessful response yields an empty list and is not cached, so the next
        // call retries.
        if (response.isSuccessful.not()) {
            return emptyList()
        }
        val responseBody = response.body()
        if (responseBody == null || responseBody.isSuccess().not()) {
            return emptyList()
        }
        val apiResponse = responseBody.data ?: return emptyList()

        LobbyCache.putGamesForWebPage(partnerId, apiResponse)

        return apiResponse

    }

    /**
     * Determines if a banner should be visible/displayed for the current user context based on:
     *
     * 1. **Client Login State**: Matches banner's visibility rules (All / LoggedIn / Guest).
     * 2. **Language**: Banner targets current app language (case-insensitive match).
     * 3. **User Category**: Matches user's category if specified.
     * 4. **Currencies**: Compares against logged-in user's currency or guest fallback currencies.
     * 5. **Action Type**: Excludes video-type banners.
     */
    private suspend fun isBannerVisible(bannerItem: BannerItemResponse): Boolean {
        val defaultState = CUClientLoginState.All.value

        // Login state is derived solely from whether the user observable holds a value.
        val isClientStateVisible = if (isUserLoggedIn()) {
            defaultState == bannerItem.clientLoginState || bannerItem.clientLoginState == CUClientLoginState.LoggedIn.value
        } else {
            defaultState == bannerItem.clientLoginState || bannerItem.clientLoginState == CUClientLoginState.Guest.value
        }

        // Languages and currencies are compared in lowercase, so matching is case-insensitive.
        val bannerLanguages = bannerItem.languages?.map { it.lowercase() }
        val currentLang = _sharedPrefs.languageCode.lowercase()
        val isLanguageMatch = bannerLanguages.isNullOrEmpty() ||
                bannerLanguages.contains(currentLang)

        val currentCategoryId = getUserCategoryId()
        val categoryIds = bannerItem.clientCategories
        // Category rules are skipped when the banner lists no categories or the user has no
        // category ID, which is always the case for guests.
        val isCategoryMatch = categoryIds.isNullOrEmpty() ||
                currentCategoryId == null || categoryIds.contains(currentCategoryId)

        val bannerCurrencies = bannerItem.currencies?.map { it.lowercase() }

        val isCurrencyMatch = if (isUserLoggedIn()) {
            val userCurrency = _userSharedObservable.value?.currencyShortName
            // A logged-in user without a currency short name matches only banners that list no
            // currencies.
            bannerCurrencies.isNullOrEmpty() || userCurrency?.lowercase() in bannerCurrencies
        } else {
            // The fetched list is cached even when empty. In that case ifEmpty falls back to the
            // brand currency names on every call. If both sources yield null, a guest only sees
            // banners with no currency restriction.
            val currencyNames = (cachedCurrencies ?: _currencyRepository.getCurrencies()
                ?.also { cachedCurrencies = it })?.map { it.symbol }?.ifEmpty {
                _brandSettings.getSettings().brandSettings
                    ?.currencies
                    ?.mapNotNull { it?.name }
            }
            bannerCurrencies.isNullOrEmpty() || currencyNames?.any { it.lowercase() in bannerCurrencies } == true
        }

        val isActionTypeVisible =
            bannerItem.actionTypeId != BannerActionType.Video.id

        return isClientStateVisible && isLanguageMatch && isCategoryMatch && isCurrencyMatch && isActionTypeVisible
    }

    /**
     * Loads or refreshes the lobby data cache if it is currently empty.
     */
    private suspend fun refreshLobby() {
        val currentLobbies = LobbyCache.getLobbies()
        // Lobbies load only once. A failed response leaves the cache empty, so the next call
        // retries.
        if (currentLobbies.isNotEmpty()) return
        val lobbiesResponse = cuPartnerLobbyService.getPartnerLobbies()
        val data = lobbiesResponse.data
        if (lobbiesResponse.isSuccess() && data != null) {
            LobbyCache.initLobbies(data)
        }
    }

    /**
     * Ensures banner groups are available — using the provided groups or fetching them remotely if needed—
     * then builds and returns the fully filtered and sorted list of [BannerWrapper] objects
     * ready for display in the UI.
     */
    private suspend fun loadBannerGroups(
        partnerId: Long,
        groups: List<BannerGroupEntity>?
    ): List<BannerWrapper> {

        // An empty group list is treated like null and triggers a remote fetch. That fetch always
        // hits the network; it writes the cache but never reads it.
        val bannerGroups: List<BannerGroupEntity>? =
            groups.nullIfEmpty() ?: fetchBannerGroups(partnerId)
        if (bannerGroups.isNullOrEmpty()) {
            return emptyList()
        }
        return buildBanners(
            partnerId = partnerId,
            groups = bannerGroups
        )
    }

    /** Retrieves the current logged-in user’s category ID, if available. */
    private fun getUserCategoryId(): Int? {
        return _userSharedObservable.value?.categoryId
    }

    /**
     * Returns the current referer value from the [RetrofitConfig].
     */
    private fun getReferer(): String {
        return _retrofitConfig.referer
    }

    /**
     * Fetches banner group configurations from the API for a given partner ID
     * and stores them in the in-memory cache.
     */
    private suspend fun fetchBannerGroups(partnerId: Long): List<BannerGroupEntity> {
        val request = GroupBannerRequest(partnerId)
        val response = _partnerBannersCMSService.getBannerGroups(request)
        if (!response.isSuccessful) {
            return emptyList()
        }
        val responseBody = response.body()
        if (responseBody == null || !responseBody.isSuccess()) {
            return emptyList()
        }
        val data = responseBody.data ?: return emptyList()
        val bannerGroups = data.map {
            BannerGroupEntity(
                bannerId = it.bannerId,
                blockIds = it.blockIds.orEmpty(),
                bannerType = CUBannerType.findByType(it.bannerGroupTypeId)
            )
        }

        LobbyCache.putBannerGroups(partnerId, bannerGroups)

        return bannerGroups

    }

    /** Checks whether there is a valid user session (logged in). */
    private fun isUserLoggedIn(): Boolean {
        return _userSharedObservable.value != null
    }

    /**
     * Core logic for building the final [BannerWrapper] list:
     * 1. Fetches raw partner banners (from cache or API); returns an empty list if there are none.
     * 2. For each banner group:
     *    - Extracts assigned block IDs.
     *    - Filters banners that match group blocks AND are visible via [isBannerVisible].
     *    - Sorts matched banners by block order (using [GroupIdComparator]).
     *    - Converts to UI-ready [BannerItem]s using [BannerMapper].
     *    - Wraps in [BannerWrapper] only if non-empty.
     * 3. Returns all non-empty wrapped groups.
     */
    private suspend fun buildBanners(
        partnerId: Long,
        groups: List<BannerGroupEntity>
    ): List<BannerWrapper> {
        // Partner banners are fetched once per call and shared by all groups. With none, no group
        // can produce a wrapper.
        val allPartnerBanners = fetchPartnerBanners(partnerId)
        if (allPartnerBanners.isEmpty()) {
            return emptyList()
        }
        // Group order is preserved. Groups with no visible matching banners are dropped.
        return groups.mapNotNull {
            val imageUrl = _brandSettings.getCdnUrl()
            val groupBannerIds = it.blockIds
            // Maps each block ID to its position in the group. With a duplicated ID the last
            // position wins: [5, 2, 5] gives {5→2, 2→1}, so block 5 sorts after block 2.
            val blockIdToIndex = groupBannerIds.withIndex().associate { (idx, id) -> id to idx }
            // The && short-circuits, so isBannerVisible, which may load currencies, runs only for
            // banners whose block belongs to this group. sortedWith is stable: with blockIds [7,
            // 3], every block-7 banner comes before every block-3 banner, and banners in the same
            // block keep their API order.
            val matchingBanners = allPartnerBanners.filter { banner ->
                banner.bannerGroupsBlockId in blockIdToIndex && isBannerVisible(banner)
            }.sortedWith(GroupIdComparator(blockIdToIndex))
                .map { it.toBannerItem(imageUrl, getReferer()) }

            if (matchingBanners.isNotEmpty()) {
                BannerWrapper(group = it, banners = matchingBanners)
            } else {
                null
            }
        }
    }


    override suspend fun getBanners(partnerId: Long): List<BannerWrapper> {
        refreshLobby()
        val blocks = LobbyCache.findLobbyByWebPageId(partnerId)?.groups?.map {
            BannerGroupEntity(
                bannerId = it.bannerId,
                blockIds = it.blockIds.orEmpty(),
                bannerType = CUBannerType.findByType(it.bannerGroupTypeId)
            )
        }
        return loadBannerGroups(
            partnerId = partnerId,
            groups = blocks
        )
    }

    override suspend fun getBannersObservable(partnerId: Long): Flow<List<BannerWrapper>>? {
        // Banners are loaded when this is called, not when the flow is collected.
        return flowOf(getBanners(partnerId))
    }

    /**
     * Comparator that orders banners according to their block's position in the group's block ID list.
     *
     * This ensures banners appear in the expected sequence within their group.
     */
    class GroupIdComparator(private val groupIdOrder: Map<Int, Int>) :
        Comparator<BannerItemResponse> {
        override fun compare(first: BannerItemResponse, second: BannerItemResponse): Int {
            // Both keys are always present because buildBanners filters on blockIdToIndex first;
            // compareValues would order a missing (null) key first.
            return compareValues(
                groupIdOrder[first.bannerGroupsBlockId],
                groupIdOrder[second.bannerGroupsBlockId]
            )
        }
    }
}
