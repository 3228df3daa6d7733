/*
 * Loads casino lobby games from LobbyApi and maps them to BaseGameEntity. A non-empty query goes
 * to the brand search endpoint, and all other requests go to the filtered products endpoint.
 * Paging runs through pagedGames, whose Pager builds a fresh paging source on each factory call;
 * each source's loads run on the IO dispatcher inside a SupervisorJob, which the next source
 * cancels. Filtered loads also publish the response's category counts into a shared StateFlow,
 * which observeCategoryCounts exposes. Unsuccessful responses yield empty lists, null or null
 * totals instead of throwing. Language, login state and player id are read at the time of each
 * call.
 */
package app.casino.api

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.extensions.PagingErrorFactory
import app.lobby3.LobbyCache
import app.mapper.toBaseGameEntity
import app.mapping.GameMapper
import api2.LobbyApi
import casino.widget.GameListWithTotal
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.casino.lobby.CategoryCountsItem
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyGameResponse
import filter.FilterGameParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

class LobbyGamesRepository(
    private val cdLobbyMobileService: LobbyApi,
    private val userSharedObservable: StateFlow<UserShared?>,
    private val sharedPrefs: SharedPrefs
) : CategoryRepository {

    /**
     * Starts empty and is replaced only by successful filtered loads; search, grouped and id-based
     * loads leave it unchanged.
     */
    private val categoryCountsFlow: MutableStateFlow<List<CategoryCountsItem>> by lazy {
        MutableStateFlow(emptyList())
    }

    private val categoryCountsState get() = categoryCountsFlow

    /**
     * Job of the most recently created paging source; createPagingSource cancels it before
     * replacing it.
     */
    private var loadJob: Job? = null

    /**
     * Each page fetch uses filterParams.count and the page key, so a count of 20 asks the API for
     * 20 items per key.
     */
    override fun pagedGames(filterParams: FilterGameParams): Pager<Int, BaseGameEntity> = Pager(
        config = PagingConfig(
            pageSize = filterParams.count,
            initialLoadSize = filterParams.count * 2
        ),
        pagingSourceFactory = { createPagingSource(filterParams) }
    )

    /**
     * Cold flow: each collection triggers one network fetch and emits a single list.
     */
    override fun gamesFlow(filterParams: FilterGameParams): Flow<List<BaseGameEntity>> = flow {
        emit(fetchGames(filterParams))
    }

    override fun observeCategoryCounts(): StateFlow<List<CategoryCountsItem>> {
        return categoryCountsState.asStateFlow()
    }

    /**
     * A null or empty query takes the filter path. The search path sends only lobby, text, count
     * and page, so themes, providers, limits and sort are ignored while searching.
     */
    override suspend fun fetchGames(filterParams: FilterGameParams): List<BaseGameEntity> =
        if (!filterParams.query.isNullOrEmpty()) {
            loadGamesByTypeAndSearch(
                lobbyType = filterParams.lobby,
                searchText = filterParams.query,
                count = filterParams.count,
                page = filterParams.page
            )
        } else {
            loadGamesByFilter(filterParams)
        }

    override suspend fun fetchProductByName(
        lobbyType: LobbyType,
        name: String
    ): BaseGameEntity? {
        // Only spaces are replaced, e.g. "Lucky Star Deluxe" becomes "Lucky-Star-Deluxe"; other
        // characters pass through unchanged.
        val productName = name.replace(" ", "-")
        return loadProductItem(lobbyType, productName)
    }

    override suspend fun fetchGroupedGames(lobbyType: LobbyType, groupKey: Long): GameListWithTotal {
        val response = cdLobbyMobileService.getProducts(
            lobbyType.id,
            groupId = groupKey,
            lang = sharedPrefs.languageCode,
            isLoggedIn = sharedPrefs.isLoggedIn,
            playerId = userSharedObservable.value?.id
        )
        var groupedGamesList: List<CDLobbyGameResponse>? = null
        var totalCount: Int? = null
        // An unsuccessful response gives an empty list with a null total. An empty products list
        // is treated like a missing one, but the total is still taken from the body.
        if (response.isSuccessful) {
            response.body()?.let { body ->
                groupedGamesList = body.products?.takeIf { it.isNotEmpty() }
                totalCount = body.groupAllActiveGamesCount
            }
        }
        return GameListWithTotal(
            groupedGamesList?.let { GameMapper(lobbyType).mapAll(it) }.orEmpty(),
            totalCount
        )
    }

    override suspend fun fetchGamesByIds(
        lobbyType: LobbyType,
        gameIds: List<Long>
    ): List<BaseGameEntity> {
        val response = cdLobbyMobileService.getProductsByIds(
            lobbyType.id,
            gameIds,
            sharedPrefs.languageCode,
            isLoggedIn = sharedPrefs.isLoggedIn
        )

        // A null body also yields an empty list through orEmpty below.
        if (!response.isSuccessful) {
            return emptyList()
        }

        return response.body()?.map {
            it.toBaseGameEntity(
                lobbyType = lobbyType
            )
        }.orEmpty()
    }

    private suspend fun loadGamesByFilter(filterParams: FilterGameParams): List<BaseGameEntity> {
        // Present limits are raised to at least 0.1, so a minLimit of 0 is sent as 0.1. A null
        // limit stays null.
        val response = cdLobbyMobileService.getProducts(
            groupId = filterParams.selectedCategoryId,
            lobbyName = filterParams.lobby.id,
            themeIds = filterParams.themes,
            categoryIds = filterParams._providerIds,
            page = filterParams.page,
            count = filterParams.count,
            name = filterParams.query,
            minLimit = filterParams.minLimit?.coerceAtLeast(0.1F),
            maxLimit = filterParams.maxLimit?.coerceAtLeast(0.1F),
            lang = sharedPrefs.languageCode,
            isLoggedIn = sharedPrefs.isLoggedIn,
            playerId = userSharedObservable.value?.id,
            sortType = filterParams.sortType?.type
        )

        if (!response.isSuccessful) {
            return emptyList()
        }

        val productsDataResponse = response.body()
        val categoryCountsItems = productsDataResponse?.categoryCounts ?: emptyList()
        // Overwritten on every successful filtered load, with an empty list when the body carries
        // no counts. Failed loads keep the previous counts.
        categoryCountsState.value = categoryCountsItems
        return productsDataResponse?.products?.let { products ->
            GameMapper(filterParams.lobby).mapAll(products)
        } ?: emptyList()
    }

    private suspend fun loadGamesByTypeAndSearch(
        lobbyType: LobbyType,
        searchText: String,
        count: Int,
        page: Int
    ): List<BaseGameEntity> {
        val response = cdLobbyMobileService.getLobbyBrandGames(
            lobbyName = lobbyType.id,
            name = searchText,
            count = count,
            page = page
        )

        if (!response.isSuccessful) {
            return emptyList()
        }

        return response.body()?.products?.let {
            GameMapper(lobbyType).mapAll(it)
        }.orEmpty()
    }

    private suspend fun loadProductItem(
        lobbyType: LobbyType,
        name: String
    ): BaseGameEntity? {
        // The favorite flag comes from LobbyCache by product id, not from the response.
        val response = cdLobbyMobileService.getProduct(lobbyType.id, name)

        if (!response.isSuccessful) {
            return null
        }

        return response.body()?.let {
            it.toBaseGameEntity(
                lobbyType = lobbyType,
                isFavoriteArg = LobbyCache.isFavorite(it.id)
            )
        }
    }

    // Cancels the loads of the previous paging source; each source runs its loads in its own job.
    private fun createPagingSource(filterParams: FilterGameParams): PagingSource<Int, BaseGameEntity> {
        // Cancelling makes in-flight loads of the old source throw cancellation, which that
        // source's load catches and turns into an error result.
        loadJob?.cancel()
        val job = SupervisorJob()
        loadJob = job
        // Each source captures its own job, so later cancellation affects only this source's
        // loads.
        return LobbyGamesPagingSource { pageKey ->
            withContext(Dispatchers.IO + job) {
                if (!filterParams.query.isNullOrEmpty()) {
                    loadGamesByTypeAndSearch(
                        lobbyType = filterParams.lobby,
                        searchText = filterParams.query,
                        count = filterParams.count,
                        page = pageKey
                    )
                } else {
                    // The query is empty here, so fetchGames routes to loadGamesByFilter with the
                    // page replaced by the paging key.
                    fetchGames(
                        filterParams.copy(
                            page = pageKey
                        )
                    )
                }
            }
        }
    }

    private inner class LobbyGamesPagingSource(
        private val pageCall: suspend (Int) -> List<BaseGameEntity>
    ) : PagingSource<Int, BaseGameEntity>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BaseGameEntity> {
            // The first load has no key and starts at page 0.
            val page = params.key ?: 0

            return try {
                val items = pageCall(page)

                // An empty page ends forward paging. For example, page 0 with items gives prev
                // null and next 1, and page 3 gives prev 2 and next 4.
                val nextKey = if (items.isEmpty()) null else page + 1
                val prevKey = if (page > 0) page - 1 else null

                LoadResult.Page(
                    data = items,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } catch (e: Exception) {
                // Any exception, cancellation included, becomes the factory's generic error, and
                // the original exception is discarded.
                PagingErrorFactory.createError<Int, BaseGameEntity>()
            }
        }

        override fun getRefreshKey(state: PagingState<Int, BaseGameEntity>): Int? {
            // Recovers the key of the page nearest the anchor. A prevKey of 2 means reload page 3,
            // and a nextKey of 5 with no prevKey means page 4. With no anchor, returning null
            // restarts at page 0.
            val anchor = state.anchorPosition ?: return null

            state.closestPageToPosition(anchor)?.prevKey?.let {
                return it + 1
            }

            state.closestPageToPosition(anchor)?.nextKey?.let {
                return it - 1
            }

            return null
        }
    }
}
