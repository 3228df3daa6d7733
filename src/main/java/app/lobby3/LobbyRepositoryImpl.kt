/*
 * Wraps the lobby, statistics and banner services behind LobbyApi. Each call passes the lobby
 * type's id or alias, with the language and login flag read from SharedPrefs at call time and, for
 * some calls, the player id from the user StateFlow. Results come back as raw response bodies, as
 * GameMapper game entities, or as lists sorted by priority. loadLobbyList requests big wins for
 * several widgets at once and keeps only those that loaded with at least one win.
 */
package app.lobby3

import api2.BannersApi
import api2.SelvaBexApi
import app.home.widgets.WidgetItem
import app.mapper.toBannerGroups
import app.mapper.toBigWinEntity
import app.mapping.GameMapper
import app.mapping.ProviderMapper2
import app.settings2.BrandSettingsRepository
import casino.banners.BannerWrapper
import casino.widget.ProviderGamesEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.WidgetDateType
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.casino.lobby.CDCategoryResponse
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyGameResponse
import com.telbelia.dynamicsapi.data.response.selvabex.SelvaBexResponse
import com.telbelia.dynamicsapi.data.response.selvabex.widget.jackpots.JackPotsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.StateFlow
import retrofit2.Response
import widget.model.TopWinnerTypeEntity
import api2.LobbyApi as LobbyService

/**
 * The dynamics (CD) lobby repository: each call asks the lobby, statistics or image service for
 * the lobby's id (or alias), in the saved language, as a guest or a logged-in player.
 *
 * Each comparator casts without checks, so sorting a list that holds any other element type throws
 * ClassCastException.
 */
class LobbyRepositoryImpl(
    private val lobbyService: LobbyService,
    private val selvaBexService: SelvaBexApi,
    private val bannersService: BannersApi,
    private val brandSettingsRepository: BrandSettingsRepository,
    private val sharedPrefs: SharedPrefs,
    private val userSharedFlow: StateFlow<UserShared?>,
) : LobbyApi {

    /**
     * A getter rather than a stored value, so a language change in SharedPrefs applies to the next
     * request.
     */
    private val lang get() = sharedPrefs.languageCode

    /**
     * Read on every call, so logging in or out needs no new repository.
     */
    private val loggedIn get() = sharedPrefs.isLoggedIn

    /**
     * Null while the flow holds no user, and then sent as null to the calls that take it.
     */
    private val playerId get() = userSharedFlow.value?.id

    /**
     * filterIsInstance drops any element that is not a CDLobbyGameResponse, so [game, null, "x"]
     * maps to one game instead of throwing.
     */
    private fun List<*>.toGames(lobbyType: LobbyType): List<BaseGameEntity> =
        GameMapper(lobbyType).mapAll(filterIsInstance<CDLobbyGameResponse>())

    /**
     * body() is null for an unsuccessful response, so callers get null rather than an error.
     */
    override suspend fun getWidgets(lobbyType: LobbyType): Any? =
        lobbyService.getWidgets(lobbyType.id, lang = lang, isLoggedIn = loggedIn).body()

    /** The player's own big wins for the widget's date type. */
    override suspend fun getRecentGames(lobbyType: LobbyType, size: Int): SelvaBexResponse =
        selvaBexService.getClientSelvaBex(lobbyType.id, size)

    /**
     * Here playerId is the parameter, which shadows the property of the same name.
     */
    override suspend fun getFavouriteGames(lobbyType: LobbyType, playerId: Long): Any? =
        lobbyService.getLobbyHomeWidgetFavorite(lobbyType.id, playerId).toGames(lobbyType)

    override suspend fun getPlayedGames(lobbyType: LobbyType, playerId: Long): Any? =
        lobbyService.getLobbyHomeWidgetLastPlayed(lobbyType.id, playerId).toGames(lobbyType)

    /** A positive topGamesCount keeps only that many games. */
    override suspend fun getMostLikedGames(
        lobbyType: LobbyType,
        topGamesCount: Int,
        period: String?,
        isMobile: Boolean
    ): Any? = lobbyService.getMostLikedProducts(lobbyType.id, lang = lang, isLoggedIn = loggedIn).body().orEmpty()
        .let { if (topGamesCount > 0) it.take(topGamesCount) else it }

    /**
     * An empty or null body gives an empty list; priorities 3, 1, 2 come back as 1, 2, 3, and
     * sortedWith keeps server order for equal priorities.
     */
    override suspend fun getGameCategories(lobbyType: LobbyType, playerId: Long): Any? =
        lobbyService.getCategories(lobbyType.id, lang = lang, isLoggedIn = loggedIn).body().orEmpty()
            .sortedWith(PriorityComparator())

    /** A null lobby type asks for the common (landing) jackpots. */
    override suspend fun getJackpots(lobbyType: LobbyType?): Response<JackPotsData> =
        if (lobbyType == null) {
            // The landing call carries no lobby id.
            selvaBexService.getGetLandingJackpot(lang, isLoggedIn = loggedIn, playerId = playerId)
        } else {
            selvaBexService.getGetJackpot(lobbyType.id, lang, isLoggedIn = loggedIn, playerId = playerId)
        }

    /**
     * Returns the banner call's result unmapped; getLobbyFilters maps the same call into banner
     * groups.
     */
    override suspend fun getBanners(lobbyType: LobbyType): Any? =
        bannersService.getImages(lobbyType.alias, lang, isLoggedIn = loggedIn)

    override suspend fun getMenu(lobbyType: LobbyType): Any? =
        lobbyService.getGroups(lobbyType.id, lang = lang, isLoggedIn = loggedIn).body()

    /** Everyone's big wins for the widget's date type. */
    override suspend fun getNewGames(lobbyType: LobbyType, limit: Int): SelvaBexResponse =
        selvaBexService.getSelvaBex(lobbyType.id, limit)

    /** The lobby's providers (the group's, when parentId is given), by priority. */
    override suspend fun getProviders(
        lobbyType: LobbyType,
        parentId: Long?,
        needFirstItem: Boolean,
        needAllProviders: Boolean,
        basedOnLogo: Boolean
    ): Any? = ProviderMapper2(parentId).mapAll(
        lobbyService.getCategories(lobbyType.id, groupId = parentId, lang = lang, isLoggedIn = loggedIn).body().orEmpty()
            .sortedWith(PriorityComparator())
    )

    /**
     * Returns the service result as is, without calling body().
     */
    override suspend fun getTournaments(lobbyType: LobbyType, playerId: Long): Any? =
        lobbyService.getLobbyHomeWidgetTopWins(lobbyType.id, playerId, lang = lang, isLoggedIn = loggedIn)

    override suspend fun getLiveCasino(lobbyType: LobbyType): Any? =
        lobbyService.getLobbyHomeWidgets(lobbyType.id, lang = lang, isLoggedIn = loggedIn)

    /**
     * limit is sent as the page and pageSize as takeCount, so limit = 2 and pageSize = 20 ask for
     * page 2 of 20 items; a null body or null data gives an empty list.
     */
    override suspend fun getCollectionWidgetItems(
        lobbyType: LobbyType,
        collectionId: Long,
        limit: Int,
        pageSize: Int
    ): Any? = lobbyService.getLobbyHomeWidgetCollectionItems(
        lobbyType.id, collectionId, page = limit, takeCount = pageSize, lang = lang, isLoggedIn = loggedIn
    ).body()?.data.orEmpty()

    override suspend fun getCollectionWidgets(lobbyType: LobbyType, collectionId: Long): Any? =
        lobbyService.getLobbyHomeWidgetGameGroups(lobbyType.id, collectionId, lang = lang, isLoggedIn = loggedIn).body()

    /**
     * Mapped through toGames, so the list holds game entities for this lobby type.
     */
    override suspend fun getCollectionGames(lobbyType: LobbyType, collectionId: Long): Any? =
        lobbyService.getLobbyHomeWidgetGames(lobbyType.id, collectionId, lang = lang, isLoggedIn = loggedIn)
            .toGames(lobbyType)

    override suspend fun getCollectionDetails(lobbyType: LobbyType, collectionId: Long): Any? =
        lobbyService.getLobbyHomeWidgetSingleGame(lobbyType.id, collectionId, lang = lang, isLoggedIn = loggedIn).body()

    /**
     * Returns the body of the getLobby call.
     */
    override suspend fun getLastPlayed(lobbyType: LobbyType): Any? =
        lobbyService.getLobby(lobbyType.id, lang = lang, isLoggedIn = loggedIn).body()

    /**
     * Guests send a null player id.
     */
    override suspend fun getSearchSuggestions(lobbyType: LobbyType): Any? =
        lobbyService.getGamesSearchPopupProducts(lobbyType.id, lang = lang, isLoggedIn = loggedIn, playerId = playerId)

    /**
     * Asks for a one-id list and returns its first element, or null when the body is null or
     * empty.
     */
    override suspend fun getGameDetails(lobbyType: LobbyType, gameId: Long): Any? =
        lobbyService.getProductsByIds(lobbyType.id, listOf(gameId), lang, isLoggedIn = loggedIn).body()?.firstOrNull()

    override suspend fun getLobbyConfig(lobbyType: LobbyType): Any? =
        lobbyService.getLobbyConfigs(lobbyType.id, lang = lang, isLoggedIn = loggedIn).body()

    /**
     * gameId goes in the second argument, and the result is mapped to game entities.
     */
    override suspend fun getGameLaunchInfo(lobbyType: LobbyType, gameId: Long, playerId: Long): Any? =
        lobbyService.getLobbyHomeWidgetProviderGames(
            lobbyType.id, gameId, playerId, lang = lang, isLoggedIn = loggedIn
        ).toGames(lobbyType)

    override suspend fun getGameFeatures(lobbyType: LobbyType, gameId: Long): Any? =
        lobbyService.getLobbyHomeWidgetProviders(lobbyType.id, gameId, lang = lang, isLoggedIn = loggedIn).body()

    /** The lobby's banner groups, with image addresses under the brand's CDN. */
    override suspend fun getLobbyFilters(lobbyType: LobbyType): List<BannerWrapper> =
        bannersService.getImages(lobbyType.alias, lang, isLoggedIn = loggedIn)
            .toBannerGroups(brandSettingsRepository.getCdnUrl(), lobbyType)

    override suspend fun getGameTags(lobbyType: LobbyType, playerId: Long): Any? =
        lobbyService.getPlayerLikeFavoriteGames(lobbyType.id, playerId, lang = lang, isLoggedIn = loggedIn).body()

    /**
     * A null query is passed through unchanged as the name filter.
     */
    override suspend fun searchGames(lobbyType: LobbyType, query: String?, isMobile: Boolean): Any? =
        lobbyService.getProducts(lobbyType.id, name = query, lang = lang, isLoggedIn = loggedIn, playerId = playerId)
            .body()
    /**
     * Starts one async per widget so the requests run concurrently; awaitAll keeps the input
     * order, and filterNotNull drops rejected widgets, so three widgets where the second has no
     * wins give two.
     */
    private suspend fun CoroutineScope.loadLobbyList(
        widgets: List<TopWinnerTypeEntity>,
        type: LobbyType
    ) = widgets.map { async { loadBigWins(it,type) } }.awaitAll().filterNotNull()

    /**
     * Returns null when the call throws, when a MySelvaBex widget has no user, or when bigWins is
     * null or empty; otherwise returns a copy of the widget holding the mapped wins.
     */
    private suspend inline fun loadBigWins(widget: TopWinnerTypeEntity,type: LobbyType): TopWinnerTypeEntity? {
        // runCatching turns a thrown call into null, so one failing widget does not fail the whole
        // list.
        return runCatching {
            // The date type's purpose value is sent as the size or limit argument.
            when(widget.type){
                WidgetDateType.MySelvaBex ->{
                    // MySelvaBex loads only when a user value is present. Otherwise the widget
                    // is dropped.
                    userSharedFlow.value?.let {
                        getRecentGames(type,widget.type.purpose)
                    }
                }
                else -> getNewGames(type,widget.type.purpose)
            }
        }.getOrNull()?.bigWins?.ifEmpty { return null }?.map {
            // Each win is mapped with the lobby type, and copy replaces only bigWins, keeping the
            // widget's other fields.
            it.toBigWinEntity(type)
        }?.let { widget.copy(bigWins = it) }
    }

    /**
     * Sorts categories by ascending priority, as getGameCategories and getProviders do before
     * returning.
     */
    class PriorityComparator : Comparator<Any> {
        override fun compare(e1: Any, e2: Any): Int {
            // compareValues ranks null below any value, so a null priority would sort first.
            return compareValues(
                (e1 as CDCategoryResponse).priority,
                (e2 as CDCategoryResponse).priority
            )
        }
    }

    /**
     * Orders widget items by ascending getOrder().
     */
    class RankComparator : Comparator<Any> {
        override fun compare(e1: Any, e2: Any): Int {
            return compareValues(
                (e1 as WidgetItem).getOrder(),
                (e2 as WidgetItem).getOrder()
            )
        }
    }

    /**
     * Orders provider game groups by ascending arrangement.
     */
    class ValueComparator : Comparator<Any> {
        override fun compare(e1: Any, e2: Any): Int {
            return compareValues(
                (e1 as ProviderGamesEntity).arrangement,
                (e2 as ProviderGamesEntity).arrangement
            )
        }
    }

    /**
     * Orders providers by ascending order.
     */
    class ProviderOrderComparator : Comparator<Any> {
        override fun compare(e1: Any, e2: Any): Int {
            return compareValues(
                (e1 as ProviderEntity).order,
                (e2 as ProviderEntity).order
            )
        }
    }
}
