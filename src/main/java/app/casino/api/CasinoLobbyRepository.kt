/*
 * Loads casino lobby games from several remote lobby services and maps them into BaseGameEntity
 * lists, either as one list or through Paging 3 pagers. fetchGamesPage chooses an endpoint by
 * matching the requested category id against the cached most-liked, favorites and last-played
 * category ids, while fetchCategoryProducts chooses by the group's type. Every mapped response
 * goes through mapLobbyProducts, which also publishes that response's per-category product counts
 * into one shared state flow. Both pager factories share one pagingJob, so creating any new paging
 * source cancels the requests still running for the previous one. Badges come from LobbyCache and
 * are fetched and stored there when that cache is empty.
 */
package app.casino.api

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api2.LobbyApi
import app.api2.WidgetApi
import app.extensions.PagingErrorFactory
import app.lobby3.BigWinApi
import app.lobby3.LobbyCache
import app.mapper.toBaseGameEntity
import app.mapper.toProductRequest
import app.mapping.BadgeMapper
import app.settings2.BrandSettingsRepository
import app.util4.longOrZero
import app.util4.replaceContents
import category.CategoryType
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.universalapi.data.request.lobby.CUCategoriesItemRequest
import com.telbelia.universalapi.data.request.lobby.CUProductRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.lobby.CategoryProductCountItem
import com.telbelia.universalapi.data.response.lobby.PlatProductResponse
import filter.FilterGameParams
import filter.FilterLimits
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class CasinoLobbyRepository(
    private val lobbyRepository: BigWinApi,
    private val casinoPlatLobbyService: LobbyApi,
    private val userSharedObservable: StateFlow<UserShared?>,
    private val brandSettingsRepository: BrandSettingsRepository,
    private val lobbyCategoryManager: CategoryCache,
    private val sharedPrefs: SharedPrefs,
    private val cuWidgetBasedLobbyService: WidgetApi,
) : CategoryLocalSource {

    /**
     * Holds the counts from the most recently mapped response, whichever call made it; starts
     * empty, and a response without counts resets it to an empty list.
     */
    private val categoryCountState by lazy { createEmptyListFlow() }

    /**
     * Job of the newest paging source only; older sources are not tracked once it is replaced.
     */
    private var pagingJob: Job? = null


    /**
     * The source reads only the page key and ignores the requested load size, so each load, the
     * first included, returns one page fetched with filterParams.count.
     */
    override fun getGamesPagingData(
        filterParams: FilterGameParams,
    ): Pager<Int, BaseGameEntity> = Pager(
        config = PagingConfig(
            pageSize = filterParams.count,
            initialLoadSize = filterParams.count * 2,
        ),
        pagingSourceFactory = { createGamesPager(filterParams) },
    )

    /**
     * Called by the pager for the first load and again after every invalidation, each time
     * building a fresh source with a fresh job.
     */
    private fun createGamesPager(filterParams: FilterGameParams): PagingSource<Int, BaseGameEntity> {
        // Requests of the previous paging source are cancelled before a new one starts.
        pagingJob?.cancel()
        // A parentless job added to the IO context, so each fetch runs as its child; cancelling it
        // makes the running withContext throw CancellationException, which load does not catch.
        val job = SupervisorJob()
        pagingJob = job

        return PagedGamesSource(
            limit = filterParams.count,
        ) { page ->
            withContext(Dispatchers.IO + job) {
                // Only the page changes; every other filter of the original params is kept.
                fetchGamesPage(filterParams.copy(page = page))
            }
        }
    }

    override fun getGamesFlow(filterParams: FilterGameParams): Flow<List<BaseGameEntity>> {
        // Cold flow: each collection runs one fetch and emits one list, and any exception reaches
        // the collector.
        return flow { emit(fetchGamesPage(filterParams)) }
    }

    override fun getCategoryCountFlow(): StateFlow<List<CategoryProductCountItem>> = categoryCountState.asStateFlow()

    override suspend fun fetchGamesPage(filterParams: FilterGameParams): List<BaseGameEntity> {
        val lobby = filterParams.lobby
        // The result of getBigWinWidgets is not used here; the call only runs, before the category
        // lookups, when the lobby type cache reports empty.
        if (lobbyCategoryManager.isLobbyTypeCacheEmpty()) {
            lobbyRepository.getBigWinWidgets(lobby)
        }

        // A category missing from the cache yields a null id, and a null categoryId then matches
        // that branch too.
        val mostLikedId = CategoryCache.getMostLikedCategory(lobby)?.id
        val favoritesId = CategoryCache.getFavoritesCategory(lobby)?.id
        val lastPlayedId = CategoryCache.getLastPlayedCategory(lobby)?.id

        // Branches are tested top to bottom and the first equal one wins; e.g. with categoryId
        // null and no most-liked category cached, the most-liked path runs.
        return when (filterParams.categoryId) {
            mostLikedId -> fetchPlatGames(filterParams)
            // The typeId sent is the enum's ordinal, so it depends on the declaration order of
            // CategoryType.
            favoritesId -> fetchCategoryGames(
                filterParams.copy(typeId = CategoryType.FAVORITES.ordinal)
            )
            lastPlayedId -> fetchCategoryGames(
                filterParams.copy(typeId = CategoryType.LAST_PLAYED.ordinal)
            )
            else -> fetchFilteredGames(filterParams)
        }
    }

    override suspend fun fetchPlatGamesForFilter(filterParams: FilterGameParams): List<BaseGameEntity> {
        val request = filterParams.toProductRequest()
        val response = casinoPlatLobbyService.getPartnerLobbyProducts(request)
        // Both the HTTP status and the body's own success flag must hold; any other outcome gives
        // an empty list, not an error.
        if (response.isSuccessful && response.body()?.isSuccess() == true) {
            return mapLobbyProducts(filterParams.lobby, response.body())
        }
        return emptyList()
    }

    override suspend fun fetchLobbyProducts(lobbyType: LobbyType): List<BaseGameEntity> {
        // lobbyId is null when no lobby response is cached for this type.
        val lobbyId = LobbyCache.getLobbyResponse(lobbyType)?.id
        val category = CategoryCache.getMostLikedCategory(lobbyType)
        return loadLobbyProductsForType(
            lobbyId = lobbyId,
            lobbyType = lobbyType,
            categoryId = category?.id.longOrZero()
        )
    }

    /**
     * The request itself takes no lobby type; lobbyType is only used when mapping each item.
     */
    override suspend fun fetchPartnerLobbyItems(lobbyType: LobbyType): List<BaseGameEntity> {
        val response = casinoPlatLobbyService.getPlayerRecommendedGames()
        if (!response.isSuccess()) {
            return emptyList()
        }
        val body = response.data ?: return emptyList()
        // Currency, CDN path and badges are looked up again for every item, so with an empty badge
        // cache each item can call the badge endpoint.
        return body.map { item ->
            val currencyCode = getCurrencyCode()
            val brandSettings = getBrandSettings()
            item.toBaseGameEntity(
                lobbyType = lobbyType,
                currency = currencyCode,
                badges = getBadges(),
                imagePath = brandSettings,
            )
        }
    }

    /**
     * Searches by title, not by id: sends the title as the query and keeps the first result whose
     * rawTitle equals it exactly, returning null when none match or the request fails.
     */
    override suspend fun findGameById(
        lobbyType: LobbyType,
        title: String,
        lobbyCategoryId: Long?,
    ): BaseGameEntity? {
        val params = FilterGameParams(
            lobby = lobbyType,
            lobbyId = lobbyCategoryId,
            query = title,
        )
        return fetchFilteredGames(params).firstOrNull { it.rawTitle == title }
    }

    /**
     * Fixed page size of 30; the initial load size of 60 is not used by the source, so the first
     * load still returns one page of 30.
     */
    override fun getCategoryPagingData(
        lobbyId: Long,
        gameGroup: CategoryEntity,
        categoryIds: List<Long>?,
        providerIds: List<Long>?,
        query: String?,
        filterLimits: FilterLimits?,
    ): Pager<Int, BaseGameEntity> = Pager(
        config = PagingConfig(
            pageSize = 30,
            initialLoadSize = 60,
        ),
        pagingSourceFactory = {
            createCategoryPager(
                lobbyId = lobbyId,
                gameGroup = gameGroup,
                categoryIds = categoryIds,
                providerIds = providerIds,
                query = query,
                filterLimits = filterLimits,
            )
        },
    )

    /**
     * Shares pagingJob with createGamesPager, so building either kind of source cancels the other
     * kind's in-flight requests.
     */
    private fun createCategoryPager(
        lobbyId: Long,
        gameGroup: CategoryEntity,
        categoryIds: List<Long>?,
        providerIds: List<Long>?,
        query: String?,
        filterLimits: FilterLimits?,
    ): PagingSource<Int, BaseGameEntity> {
        // Requests of the previous paging source are cancelled before a new one starts.
        pagingJob?.cancel()
        val job = SupervisorJob()
        pagingJob = job

        return PagedGamesSource(
            limit = 30,
        ) { page ->
            withContext(Dispatchers.IO + job) {
                fetchCategoryProducts(
                    lobbyId = lobbyId,
                    gameGroup = gameGroup,
                    categoryIds = categoryIds,
                    providerIds = providerIds,
                    query = query,
                    filterLimits = filterLimits,
                    page = page,
                )
            }
        }
    }

    private suspend fun loadLobbyProductsForType(
        lobbyId: Long?,
        lobbyType: LobbyType,
        categoryId: Long?,
    ): List<BaseGameEntity> {
        val response = requestProducts(lobbyId, categoryId)
        // Only the HTTP status is checked here, not the body's success flag.
        if (!response.isSuccessful) {
            return emptyList()
        }
        return mapLobbyProducts(lobbyType, response.body())
    }

    private suspend fun requestProducts(lobbyId: Long?, categoryId: Long?) =
        casinoPlatLobbyService.getPartnerMostLikeProducts(
            CUProductRequest(
                lobbyId = lobbyId,
                groupId = categoryId,
            )
        )

    private fun createEmptyListFlow(): MutableStateFlow<List<CategoryProductCountItem>> {
        return MutableStateFlow(emptyList())
    }

    /**
     * Ids of zero or below are dropped and null lists add nothing; e.g. categoryIds [0, 5] and
     * providerIds [7, -1] give categories [5, 7]. The response is always mapped as
     * LobbyType.Casino.
     */
    suspend fun fetchCategoryProducts(
        lobbyId: Long,
        gameGroup: CategoryEntity,
        categoryIds: List<Long>?,
        providerIds: List<Long>?,
        query: String?,
        filterLimits: FilterLimits?,
        page: Int,
    ): List<BaseGameEntity> {
        val category = categoryIds?.mapNotNull {
            if (it > 0) CUCategoriesItemRequest(id = it) else null
        }
        val providers = providerIds?.filter { it > 0 }
        // The request has no provider field: as in toProductRequest, providers go among the
        // categories.
        val categories = category.orEmpty() + providers?.map { CUCategoriesItemRequest(id = it) }.orEmpty()
        val responseApi = when (gameGroup.groupType) {
            // Favorites and last played are requested by type, with the group id as groupType. Other
            // groups are requested by their category id.
            CategoryType.FAVORITES, CategoryType.LAST_PLAYED -> {
                cuWidgetBasedLobbyService.getLobbyProductsByGroupTypeAndFilters(
                    CUProductRequest(
                        lobbyId = lobbyId,
                        categories = categories,
                        gameName = query,
                        groupType = gameGroup.groupId,
                        page = page,
                        count = 30,
                    )
                )
            }

            // Same request shape as the favorites branch, sent to the most-liked endpoint.
            CategoryType.MOST_LIKED -> cuWidgetBasedLobbyService.getMostLikedGroupGamesByFilters(
                CUProductRequest(
                    lobbyId = lobbyId,
                    categories = categories,
                    gameName = query,
                    groupType = gameGroup.groupId,
                    page = page,
                    count = 30,
                )
            )

            else -> cuWidgetBasedLobbyService.getLobbyProductsByFilters(
                CUProductRequest(
                    lobbyId = lobbyId,
                    groupId = gameGroup.id,
                    categories = categories,
                    gameName = query,
                    page = page,
                    count = 30,
                )
            )
        }
        return mapLobbyProducts(LobbyType.Casino, responseApi)
    }

    private suspend fun fetchFilteredGames(filterParams: FilterGameParams): List<BaseGameEntity> {
        val request = filterParams.toProductRequest()
        val response = casinoPlatLobbyService.getPartnerLobbyProducts(request)
        if (response.isSuccessful && response.body()?.isSuccess() == true) {
            return mapLobbyProducts(filterParams.lobby, response.body())
        }
        return emptyList()
    }

    /**
     * The CDN path is read once per response, while currency and badges are read per product.
     */
    private suspend fun mapLobbyProducts(
        lobbyType: LobbyType,
        response: ResponseData<PlatProductResponse>?,
    ): List<BaseGameEntity> {
        val brandSettings = getBrandSettings()
        val products = response?.data?.lobbyProducts
        // Runs before mapping and even for a null response, so every mapped call, paged or not,
        // replaces the shared counts.
        categoryCountState.value = response?.data?.categoryProductCount.orEmpty()

        return products?.map { product ->
            product.toBaseGameEntity(
                lobbyType = lobbyType,
                currency = getCurrencyCode(),
                badges = getBadges(),
                imagePath = brandSettings,
            )
        } ?: emptyList()
    }

    private suspend fun getBrandSettings() : String{
        return brandSettingsRepository.getCdnUrl()
    }

    private suspend fun getBadges(): List<BadgeEntity> {
        // A non-empty cached list is returned as it is; only an empty cache leads to a network
        // request.
        LobbyCache.getBannerGroups().let { cached ->
            if (cached.isNotEmpty()) {
                return cached
            }
        }

        val response = casinoPlatLobbyService.getWebPageBadges()
        // A failed or empty badge response returns an empty list and leaves the cache empty, so
        // the next call requests again.
        if (!response.isSuccess()) {
            return emptyList()
        }
        val categories = response.data
        if (categories.isNullOrEmpty()) {
            return emptyList()
        }
        val languageCode = sharedPrefs.languageCode
        val brandSettings = getBrandSettings()
        val categoryEntities = BadgeMapper(
            languageCode = languageCode,
            imagePath = brandSettings,
        ).mapAll(categories)
        // Fills the list held by LobbyCache in place, so later calls take the cached branch above.
        LobbyCache.getBannerGroups().replaceContents(categoryEntities)
        return categoryEntities
    }

    private fun getCurrencyCode(): String {
        // Read at call time from the current user snapshot; with no user or no currency name, the
        // build's default currency is used.
        return userSharedObservable.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID
    }

    private suspend fun fetchCategoryGames(filterParams: FilterGameParams): List<BaseGameEntity> {
        // The typeId from filterParams replaces whatever groupType the mapped request carries.
        val request = filterParams.toProductRequest().copy(groupType = filterParams.typeId)
        val response = casinoPlatLobbyService.getLobbyProductsByGroupType(request)
        if (!response.isSuccessful) {
            return emptyList()
        }
        return mapLobbyProducts(filterParams.lobby, response.body())
    }

    /**
     * Sends a fixed count of 100, whatever filterParams.count is, with lobbyCategoryId as the
     * lobby id.
     */
    private suspend fun fetchPlatGames(filterParams: FilterGameParams): List<BaseGameEntity> {
        val request = CUProductRequest(
            lobbyId = filterParams.lobbyCategoryId,
            groupId = filterParams.categoryId,
            page = filterParams.page,
            count = 100,
        )
        val response = casinoPlatLobbyService.getPartnerMostLikeProducts(request)
        if (!response.isSuccessful) {
            return emptyList()
        }
        return mapLobbyProducts(filterParams.lobby, response.body())
    }

    /**
     * Keys are page numbers; pageSize never changes from 0 and serves as the lowest page key.
     */
    private inner class PagedGamesSource(
        private val limit: Int,
        private val getGamesCall: suspend (page: Int) -> List<BaseGameEntity>,
    ) : PagingSource<Int, BaseGameEntity>() {

        private var pageSize = 0

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BaseGameEntity> {
            return try {
                // The first load has a null key and starts at page 0; any key below 0 is raised to
                // 0.
                val page = params.key?.coerceAtLeast(pageSize) ?: pageSize
                val games = getGamesCall(page)
                // A full page means more games may follow.
                val nextKey = if (games.isNotEmpty() && games.size >= limit) {
                    page + 1
                } else {
                    null
                }
                // Page 0 has no previous page; page 3 has previous key 2.
                val prevKey = if (page > pageSize) page - 1 else null
                LoadResult.Page(data = games, prevKey = prevKey, nextKey = nextKey)
            } catch (exception: IOException) {
                PagingErrorFactory.createError()
            } catch (exception: HttpException) {
                PagingErrorFactory.createError()
            }
        }

        /**
         * Recovers the key of the page holding the anchor: prevKey 2 gives 3, or nextKey 4 gives
         * 3. With no anchor or keys it returns null, and the refresh starts at page 0.
         */
        override fun getRefreshKey(state: PagingState<Int, BaseGameEntity>): Int? {
            val currentPage = state.anchorPosition
            if (currentPage != null) {
                val prevPage = state
                    .closestPageToPosition(currentPage)?.prevKey
                if (prevPage != null) {
                    return prevPage + 1
                }
                val nextPage = state
                    .closestPageToPosition(currentPage)?.nextKey
                if (nextPage != null) {
                    return nextPage - 1
                }
            }
            return null
        }
    }
}
