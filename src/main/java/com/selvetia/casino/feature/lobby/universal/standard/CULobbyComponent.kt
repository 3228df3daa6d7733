/*
 * Backs a universal standard lobby by holding its screen state, its in-place lists and the loaders
 * that feed them behind one interface. The screen state sits in a MutableStateFlow, and each
 * updateState overload and updateCategoryState changes it with update and copy, so fields a call
 * doesn't name keep their values. Lists such as bannerList, categories and topProvidersList are
 * refilled by replaceContents but reach the screen only when a later updateState or
 * updateCategoryState copies them in. Navigation leaves through a channel read as
 * navigationEvents, and all work runs on one main-thread scope whose SupervisorJob keeps one
 * failed child from cancelling the others.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import app.home.widgets.LobbyEntity
import app.home.widgets.WidgetItem
import app.jackpot.cache.JackpotCache
import app.lobby3.LobbyCache
import app.util4.replaceContents
import casino.banners.BannerEntity
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.topwinner.TopWinningGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import lobby.LobbyTimeSource
import com.selvetia.casino.domain.enums.banners.CUBannerType
import kotlinx.coroutines.flow.update
import usecases.GetCategoriesUseCase
import usecases.GetPlayerRecommendedGamesUseCase
import kotlin.coroutines.CoroutineContext
import androidx.compose.foundation.ScrollState
import androidx.paging.PagingData
import com.selvetia.casino.domain.enums.SeeAllScreenType
import com.selvetia.common.arch.NavigationEvent
import com.selvetia.data.analytics.CasinoAnalyticsManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import lobby.LobbyCategoryInvoker
import com.selvetia.casino.domain.enums.LobbySortType
import filter.FilterLimits
import filter.FilterSettingsEntity2
import app.lobby2.LobbyRepository
import com.selvetia.data.configs.BuildConfigApp
import lobby.LobbyFilteredSource
import lobby.LobbyFlowProvider
import lobby.LobbyRefreshSource
import lobby.LobbyToggleSource
import com.selvetia.data.response.user.UserShared

/** Loads a lobby's menu (its entity) for the given lobby type. */
fun interface LobbyMenuLoader {
    /**
     * CULobbyComponent implements this by writing a new LobbyEntity into its state flow, so
     * callers see the result through lobbyFlow rather than through a return value.
     */
    suspend fun load(lobbyType: LobbyType)
}

/** The player's recommended games of a lobby. */
fun interface LobbyItemsRepository {
    /**
     * The flow is cold, so in CULobbyComponent each collection calls the recommended-games use
     * case again and emits a single list.
     */
    fun getLobbyItems(lobbyType: LobbyType): Flow<List<BaseGameEntity>>
}

/** The game categories of a lobby. */
fun interface LobbyCategoriesRepository {
    /**
     * In CULobbyComponent each collection calls the categories use case once and emits whatever it
     * returns.
     */
    fun getCategories(lobbyType: LobbyType): Flow<List<CategoryEntity>?>
}

/** The game filter settings of a lobby (themes and stake range). */
fun interface LobbyFilterSource {
    /**
     * Collectors must allow for a flow that completes without emitting, since CULobbyComponent
     * emits nothing when no settings are found.
     */
    fun observeLobby(lobbyType: LobbyType): Flow<FilterSettingsEntity2>
}

/** The lobby's providers for a category, as LobbyFilteredSource's defaults give them. */
@Suppress("UNCHECKED_CAST")
internal fun LobbyFilteredSource.observeFiltered(lobbyType: LobbyType, id: Long? = null, flag: Boolean = true, otherFlag: Boolean = false) =
    invoke(lobbyType, id, flag, otherFlag) as Flow<List<ProviderEntity>>

/**
 * The state and loaders of a universal standard lobby, as CULobbyStandardViewModel uses them.
 */
interface ICULobbyComponent {
    val lobbyType: LobbyType
    val lobbyMenuLoader: LobbyMenuLoader
    val lobbyRepository: LobbyItemsRepository
    val categoriesRepository: LobbyCategoriesRepository
    val lobbySource: LobbyFilterSource
    val filteredSource: LobbyFilteredSource
    val providerCountsFlow: LobbyFlowProvider
    val refreshSource: LobbyRefreshSource
    val toggleSource: LobbyToggleSource
    // A read-only view of the lobby entity most recently set by lobbyMenuLoader or setLobbyEntity;
    // it starts as null.
    val lobbyFlow: Flow<LobbyEntity?>
    // The single screen state. The lists below reach it only through the updateState overloads and
    // updateCategoryState.
    val uiState: StateFlow<CULobbyStandardScreenState>
    val lobbyItems: MutableList<WidgetItem>
    val bannerList: MutableList<BannerEntity>
    val playerRecommendedGames: MutableList<BaseGameEntity>
    val mostLikedGames: MutableList<Any>
    val topProvidersList: MutableList<Any>
    val topWinningGames: MutableList<TopWinningGameEntity>
    val bannerAspectRatio: Float
    val selvaBexTitle: String
    val selvaBexTypeId: Int
    val filterSettings: List<Any>
    var filteredGames: List<BaseGameEntity>?
    val initialState: CULobbyStandardScreenState
    val navigationEvents: Flow<NavigationEvent>
    // The writable holder behind games. It starts as empty paging data, and whoever writes it sets
    // what games shows.
    val uiStateHolder: MutableStateFlow<PagingData<BaseGameEntity>>
    val games: StateFlow<PagingData<BaseGameEntity>>
    val scrollPosition: ScrollState
    var selectedCategoryId: Long

    // Sends a navigation event that collectors of navigationEvents receive.
    fun navigateTo(route: String?)
    fun onSeeAllClick(type: SeeAllScreenType)
    fun onJackpotClick(lobbyTypeId: Long)
    fun onScreenShown()

    fun launchCoroutine(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job
    fun categoriesList(): MutableList<CategoryEntity>
    // With both defaults, a call clears any error and the loading flag and copies lobbyItems into
    // the layout.
    fun updateState(networkError: String? = null, isLoading: Boolean = false)
    fun updateState(result: LobbyEntity, items: List<WidgetItem>, isLoading: Boolean)
    fun updateState(filteredList: ImmutableList<*>)
    suspend fun loadBanners(bannerGroupId: Long)
    fun updateRelumJackpot(id: Long, setId: Int)
    fun loadFooterItems(): List<Any?>
    fun setLobbyEntity(lobby: LobbyEntity)
    fun loadCategories(categories: List<Any>?)
    fun setProviders(providers: List<Any>?)
    fun setBannersAndPage(banners: List<Any>, webPageId: Long)
    fun updateMostLikedGames(games: List<Any>)
    fun setFilters(filters: List<Any>)
    fun updateCategoryState()
    fun setCategories(categories: List<Any>)
    // In CULobbyComponent, only defaultBannerGroupId and the current banners decide what happens;
    // the call always ends by pushing state.
    suspend fun loadItemsWithState(
        categories: List<Any>?,
        menuItems: Array<String>,
        menuIconItems: Array<String>,
        defaultCategoryId: Int,
        defaultBannerGroupId: Long?,
    )
}

/**
 * Lobby entity and lists come from LobbyCache and JackpotCache; recommended games and categories
 * from their use cases.
 */
class CULobbyComponent(
    override val lobbyType: LobbyType,
    getPlayerRecommendedGames: GetPlayerRecommendedGamesUseCase,
    getCategories: GetCategoriesUseCase,
    private val getBanners: LobbyTimeSource,
    private val analytics: CasinoAnalyticsManager,
    filterRepository: LobbyRepository,
    override val filteredSource: LobbyFilteredSource,
    override val providerCountsFlow: LobbyFlowProvider,
    override val refreshSource: LobbyRefreshSource,
    override val toggleSource: LobbyToggleSource,
    userData: StateFlow<UserShared?>,
) : ICULobbyComponent {

    /**
     * Every launch here, including launchCoroutine, is a child of this SupervisorJob, so one
     * failing coroutine leaves the user collector and the others running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Starts as null until lobbyMenuLoader or setLobbyEntity sets it.
     */
    private val lobbyState = MutableStateFlow<LobbyEntity?>(null)
    /**
     * Backing list for the category getters. The same instance is returned by categoriesList, so
     * changes through it show up at the next updateCategoryState.
     */
    private val categories = mutableListOf<CategoryEntity>()
    /**
     * Starts logged out, with no layout and no providers; the init collector corrects isLoggedIn
     * from the user flow.
     */
    private val state = MutableStateFlow(
        CULobbyStandardScreenState(layout = emptyList(), isLoggedIn = false, providers = persistentListOf<Any>())
    )
    private var webPageId: Long = lobbyType.id
    /**
     * A rendezvous channel, so send suspends until navigationEvents is being collected.
     */
    private val navigationChannel = Channel<NavigationEvent>()

    /**
     * The entity is replaced rather than merged, so a load drops whatever setLobbyEntity put there
     * earlier.
     */
    override val lobbyMenuLoader = LobbyMenuLoader { type ->
        lobbyState.value = LobbyEntity(
            lobby = type,
            // Lobbies the cache doesn't hold take the lobby's categories from the use case.
            categories = LobbyCache.getCategories(type).ifEmpty { getCategories(type) },
            gridType = LobbyCache.getGridType(type),
        )
    }
    /**
     * The flow builder defers the use-case call, so nothing runs when the component is built; each
     * collector gets its own call.
     */
    override val lobbyRepository = LobbyItemsRepository { type -> flow { emit(getPlayerRecommendedGames(type)) } }
    override val categoriesRepository = LobbyCategoriesRepository { type -> flow { emit(getCategories(type)) } }
    // The first of the dynamics lobby's filter settings, or the universal lobby's partner filter.
    override val lobbySource = LobbyFilterSource { type ->
        flow {
            val settings = if (BuildConfigApp.IS_NEW_PLAT) filterRepository.getFilterItems(type).firstOrNull()
            else filterRepository.getLobbyFilters(type.id)
            // When no settings are found, the flow completes with no value.
            if (settings != null) emit(settings)
        }
    }
    override val lobbyFlow: Flow<LobbyEntity?> = lobbyState.asStateFlow()
    override val uiState: StateFlow<CULobbyStandardScreenState> = state.asStateFlow()
    override val lobbyItems = mutableListOf<WidgetItem>()
    override val bannerList = mutableListOf<BannerEntity>()
    override val playerRecommendedGames = mutableListOf<BaseGameEntity>()
    override val mostLikedGames = mutableListOf<Any>()
    override val topProvidersList = mutableListOf<Any>()
    override val topWinningGames = mutableListOf<TopWinningGameEntity>()
    override val bannerAspectRatio: Float = 2f
    override val selvaBexTitle: String = ""
    override val selvaBexTypeId: Int = 0
    override val filterSettings = mutableListOf<Any>()
    override var filteredGames: List<BaseGameEntity>? = null
    /**
     * Read before the init block starts its collector, so it holds the starting values: isLoggedIn
     * false, an empty layout and no providers.
     */
    override val initialState: CULobbyStandardScreenState = state.value
    /**
     * receiveAsFlow hands each event to one collector only. With two collectors, they split the
     * events between them.
     */
    override val navigationEvents: Flow<NavigationEvent> = navigationChannel.receiveAsFlow()
    override val uiStateHolder = MutableStateFlow<PagingData<BaseGameEntity>>(PagingData.empty())
    override val games: StateFlow<PagingData<BaseGameEntity>> = uiStateHolder.asStateFlow()
    /**
     * A scroll state created once for the component, starting at offset 0.
     */
    override val scrollPosition = ScrollState(0)
    override var selectedCategoryId: Long = 0L

    /**
     * Runs after the property initializers above it. With Dispatchers.Main.immediate, a component
     * built on the main thread can take the current user's login state before the constructor
     * returns.
     */
    init {
        // Keeps isLoggedIn in step with the user flow, as the casino lobby does.
        scope.launch { userData.collect { user -> state.update { it.copy(isLoggedIn = user != null) } } }
    }

    /**
     * Sending is launched rather than done inline because the rendezvous channel would otherwise
     * suspend until a collector takes the event. A null route is passed on unchanged.
     */
    override fun navigateTo(route: String?) {
        scope.launch { navigationChannel.send(NavigationEvent.NavigateTo(route)) }
    }

    /**
     * The analytics event goes out before the navigation event is sent.
     */
    override fun onSeeAllClick(type: SeeAllScreenType) {
        analytics.onCasinoSeeAllClick(type.textForAnalytics, lobbyType.id)
        navigateTo(type.getScreen().route)
    }

    /**
     * Only logs the click; it sends no navigation event.
     */
    override fun onJackpotClick(lobbyTypeId: Long) {
        analytics.onJackpotClickEvent(lobbyTypeId)
    }

    /**
     * When the screen has no analytics name, an empty name is logged.
     */
    override fun onScreenShown() {
        analytics.onPageOpenEvent(lobbyType.screen.analyticsName.orEmpty())
    }

    /**
     * The given context is added to the scope's, so passing Dispatchers.IO moves that block off
     * the main thread while its Job stays a child of the SupervisorJob.
     */
    override fun launchCoroutine(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    override fun categoriesList(): MutableList<CategoryEntity> = categories

    /**
     * toList takes a snapshot, so later changes to lobbyItems do not alter a state that was
     * already emitted.
     */
    override fun updateState(networkError: String?, isLoading: Boolean) {
        state.update { it.copy(layout = lobbyItems.toList(), showLoading = isLoading, error = networkError) }
    }

    /**
     * The layout comes from items, not lobbyItems, and the existing error is kept.
     */
    override fun updateState(result: LobbyEntity, items: List<WidgetItem>, isLoading: Boolean) {
        state.update { it.copy(layout = items.toList(), lobby = result, showLoading = isLoading) }
    }

    /**
     * The providers are replaced as a whole with filteredList.
     */
    override fun updateState(filteredList: ImmutableList<*>) {
        state.update { it.copy(providers = filteredList) }
    }

    /** Shows the group's first non-story banners. */
    override suspend fun loadBanners(bannerGroupId: Long) {
        // first() takes only the first emission, so later updates from the banner source are not
        // followed.
        val groups = getBanners(lobbyType, bannerGroupId).first()
        // Picks the first group whose type isn't Story. With groups [Story, Main, Promo], Main's
        // banners are used.
        bannerList.replaceContents(groups.find { it.group.bannerType != CUBannerType.Story }?.banners)
        // Pushes the new banners and clears the loading flag and any error.
        updateState()
    }

    override fun updateRelumJackpot(id: Long, setId: Int) {
        // Keeps the cached entry; a missing one is filled when the jackpot set loads.
        JackpotCache.getRelumJackpots().value[id]?.let { JackpotCache.updateRelumJackpots(id, it) }
    }

    override fun loadFooterItems(): List<Any?> = emptyList()

    /**
     * The StateFlow drops a value equal to the current one, so setting an equal entity emits
     * nothing new.
     */
    override fun setLobbyEntity(lobby: LobbyEntity) {
        lobbyState.value = lobby
    }

    /**
     * filterIsInstance keeps only CategoryEntity elements; from [category A, "x", category B] it
     * keeps A and B.
     */
    override fun loadCategories(categories: List<Any>?) {
        this.categories.replaceContents(categories?.filterIsInstance<CategoryEntity>())
    }

    /**
     * Refills the list only; the screen state is not updated.
     */
    override fun setProviders(providers: List<Any>?) {
        topProvidersList.replaceContents(providers)
    }

    /**
     * Neither the page id nor the banners reach the screen until the next updateState call.
     */
    override fun setBannersAndPage(banners: List<Any>, webPageId: Long) {
        this.webPageId = webPageId
        bannerList.replaceContents(banners.filterIsInstance<BannerEntity>())
    }

    override fun updateMostLikedGames(games: List<Any>) {
        mostLikedGames.replaceContents(games)
    }

    override fun setFilters(filters: List<Any>) {
        filterSettings.replaceContents(filters)
    }

    /**
     * fullCategories keeps the ids in list order, and categories is copied so later list changes
     * don't leak into this state.
     */
    override fun updateCategoryState() {
        state.update { it.copy(fullCategories = categories.map { category -> category.id }, categories = categories.toList()) }
    }

    /**
     * The list has to be loaded before updateCategoryState runs, or the state would show the old
     * categories.
     */
    override fun setCategories(categories: List<Any>) {
        loadCategories(categories)
        updateCategoryState()
    }

    override suspend fun loadItemsWithState(
        categories: List<Any>?,
        menuItems: Array<String>,
        menuIconItems: Array<String>,
        defaultCategoryId: Int,
        defaultBannerGroupId: Long?,
    ) {
        // With no banners in the lobby, the default group's banners are loaded.
        if (bannerList.isEmpty() && defaultBannerGroupId != null) loadBanners(defaultBannerGroupId)
        // Runs even after loadBanners has pushed state, so a call that loads banners emits twice.
        updateState()
    }
}
