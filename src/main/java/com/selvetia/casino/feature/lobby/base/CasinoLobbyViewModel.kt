/*
 * Runs a casino lobby screen for one LobbyType. It builds the list of lobby widgets, keeps the
 * category, provider, theme and limit filter selection, and feeds the paged game grid. loadLobby
 * is the entry point. Its first call loads the top-winner section, jackpots and filter settings,
 * then either observes the widget layout (builds with BuildConfigApp.hasDynamicCasino) or collects
 * static game groups. Widget content lives in lobbyWidgets, a Compose snapshot list that is passed
 * by reference as the screen state's layout and republished through updateState. selectCategory,
 * applyFilters, onProviderClick and resetToDefaultCategory each end in filterCategory, which
 * replaces the one running filter job and writes its pages into gamesPagingState.
 */
package com.selvetia.casino.feature.lobby.base

import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptionsBuilder
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.menu.ArticlesFlowSource
import casino.banners.BannerEntity
import casino.banners.BannerWrapper
import app.category.SelectedCategory
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbySortType
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.articles.LatestArticlesScreen
import com.selvetia.casino.domain.enums.banners.CUBannerType
import com.selvetia.casino.domain.enums.widgets.WidgetDateType
import com.selvetia.casino.domain.usecases.footer.FooterUseCase
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.casino.routing.CasinoInnerRoute
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.common.arch.NavigationEvent
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.shared.UserState
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.util4.replaceContents
import app.util4.orZero
import filter.FilterItemEntity
import filter.FilterSettingsEntity
import filter.FilterLimits
import gamefilter2.GameFilterState
import app.flags4.FlavorHelper
import app.jackpot.cache.JackpotCache
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.home.widgets.LobbyEntity
import app.home.widgets.WidgetItem
import app.home.widgets.RandomGamesState
import app.mapper.toFilterData
import game.jackpot.ProviderCategory
import com.selvetia.casino.domain.entity.topwinner.TopWinningGameEntity
import widget.model.TopWinningGameEntityWrapper
import lobby.LobbyTimeSource
import usecases.GetCategoriesUseCase
import usecases.GetCategoryGameCountsUseCase
import usecases.GetFavoriteGamesUseCase
import usecases.GetGameFilterSettingsNewUseCase
import usecases.GetHomeGameGroupsUseCase
import lobby.GetJackPotsUseCase
import lobby.LobbyDateWidgetLoader
import lobby.LobbyEventLoader
import lobby.LobbyRangeByIdsLoader
import lobby.LobbySectionLoader
import lobby.LobbyTypeFlowSource
import lobby.LobbyMenuLoader
import lobby.LobbyMixedSource
import lobby.LobbyPageSource
import lobby.LobbyResultLoader
import lobby.LobbyFilterSaver
import lobby.LobbyRefreshSource
import lobby.LobbyToggleSource
import lobby.LobbyCategoryInvoker
import lobby.LobbyBannerLoader
import lobby.LobbyCountLoader
import lobby.LobbyLimitSource
import usecases.GetLastPlayedGamesUseCase
import usecases.GetLobbiesUseCase
import usecases.GetLobbyActionLinksUseCase
import usecases.GetLobbyCategoriesUseCase
import usecases.GetLobbyProvidersUseCase
import usecases.GetLobbyWidgetImagesUseCase
import usecases.GetPlayerRecommendedGamesUseCase
import usecases.GetProviderWithGamesUseCase
import usecases.GetRandomizerGamesUseCase
import usecases.GetTopXGamesUseCase
import casino.widget.ProviderGamesEntity
import kotlin.math.min
import kotlin.random.Random

/**
 * Created through the assisted Factory at the bottom, so lobbyType comes from the caller and
 * everything else is injected. getProviders and getProvidersWithCounts have the same type and are
 * called with the same arguments. selectProviders uses the first when it has no providers yet, and
 * loadProviders uses the second.
 */
class CasinoLobbyViewModel @AssistedInject constructor(
    @Assisted val lobbyType: LobbyType,
    private val savedStateHandle: SavedStateHandle,
    private val getLobbies: GetLobbiesUseCase,
    private val getLobbyActionLinks: GetLobbyActionLinksUseCase,
    private val getGamesByWidgetId: LobbyCountLoader,
    private val getGamesByGroupId: LobbyBannerLoader,
    private val getLobbyTopWinnerTypes: LobbyResultLoader,
    internal val getLobbyTopWinnerGames: LobbyDateWidgetLoader,
    private val getLobbyCategories: GetLobbyCategoriesUseCase,
    private val getTopXGames: GetTopXGamesUseCase,
    private val getLastPlayedGamesUseCase: GetLastPlayedGamesUseCase,
    private val getFavoriteGamesUseCase: GetFavoriteGamesUseCase,
    private val getSingleGame: LobbySectionLoader,
    private val getRandomizerGames: GetRandomizerGamesUseCase,
    private val getProviderWithGames: GetProviderWithGamesUseCase,
    private val getGamesByProviderId: LobbyRangeByIdsLoader,
    private val getLobbyProviders: GetLobbyProvidersUseCase,
    private val getRelumJackpots: LobbyPageSource,
    private val getCollectionWidgetItems: LobbyEventLoader,
    private val getLobbyWidgetImages: GetLobbyWidgetImagesUseCase,
    private val eventDelegate: EventDelegate,
    private val getCategories: GetCategoriesUseCase,
    private val getBanners: LobbyTimeSource,
    private val getMostLikedGames: LobbyTypeFlowSource,
    private val getPlayerRecommendedGames: GetPlayerRecommendedGamesUseCase,
    private val getSelvaBex: LobbyLimitSource<TopWinningGameEntityWrapper>,
    private val getJackPots: GetJackPotsUseCase,
    private val getHomeGameGroups: GetHomeGameGroupsUseCase,
    private val getProviders: LobbyMixedSource,
    private val getProvidersWithCounts: LobbyMixedSource,
    private val getGameFilterSettings: GetGameFilterSettingsNewUseCase,
    private val filterGames: LobbyCategoryInvoker,
    private val likeProduct: LobbyToggleSource,
    private val addFavoriteProduct: LobbyRefreshSource,
    private val getCategoryGameCounts: GetCategoryGameCountsUseCase,
    internal val userData: StateFlow<UserShared?>,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
    private val lobbyCategoryManager: CategoryCache,
    private val getInformationFooter: FooterUseCase,
    private val getPlayerLikeAndFavoriteGames: LobbyMenuLoader,
    private val getLatestArticlesUseCase: ArticlesFlowSource,
    private val flavorHelper: FlavorHelper,
    private val getGameGroupWidgets: LobbyFilterSaver,
) : BaseMviViewModel<BaseCasinoScreenState>() {

    // Holds the coroutine from startPlayerGamesUpdates. It is cancelled before each relaunch, so
    // only the latest call's request keeps running, and stopUpdates cancels it only in builds
    // without dynamic casino.
    private var playerGamesJob: Job? = null

    // The collection of filtered game pages for the current selection. filterCategory cancels the
    // previous one before launching a new one, so pages from an older selection stop reaching
    // gamesPagingState. onCleared cancels it as well.
    private var filterJob: Job? = null

    // Replaced in the same way as filterJob each time a category is filtered, so only the count
    // request for the latest category stays active.
    private var categoryCountJob: Job? = null

    // Provider names requested from outside through loadLobby. While this holds names,
    // setFilterProviders and onProvidersSelected do not fall back to selecting the first provider.
    // onProviderClick sets it back to null on any click.
    private var selectedProviderNames: Array<String>? = null

    // Set by the first loadLobby call and reset in onCleared. Once set, later loadLobby calls only
    // reapply the requested selection, and in builds without dynamic casino they stop there.
    private var isInitialized = false

    // The job that builds the widget layout. observeLobby and loadStaticLobby both return early
    // while it is active, so repeated loadLobby calls never start a second layout load.
    private var lobbyJob: Job? = null

    // Created with no capacity argument, so it is a rendezvous channel: each send in navigateTo
    // suspends until a collector of navigationEvents takes the event. With receiveAsFlow, each
    // event reaches only one collector.
    private val navigationChannel = Channel<NavigationEvent>()

    val navigationEvents: Flow<NavigationEvent> = navigationChannel.receiveAsFlow()

    // A single list instance that every top-winner section wrapper built in loadTopWinnerTypes
    // refers to. Replacing its contents changes what all those sections show at once.
    internal val topWinnerItems: SnapshotStateList<TopWinningGameEntity> by lazy { mutableStateListOf() }

    // Filled by setMostLikedGames with at most 10 games. The MostLikedGames widget is given this
    // same list instance as its games.
    private val mostLiked: SnapshotStateList<BaseGameEntity> by lazy { mutableStateListOf() }

    // The PlayerRecommendedGames widget receives this list instance itself rather than a copy of
    // its contents.
    private val recommendedGames: SnapshotStateList<BaseGameEntity> by lazy { mutableStateListOf() }

    // Filled by setTopProviders with the visible providers flagged as top, capped by
    // BuildConfigApp.TOP_PROVIDERS_COUNT when that is positive.
    private val topProviders: SnapshotStateList<ProviderEntity> by lazy { mutableStateListOf() }

    // The lobby's categories, replaced by updateCategories. When it is still empty, loadLobby
    // falls back to CategoryCache's list for this lobby type.
    internal val categoryList: SnapshotStateList<CategoryEntity> by lazy { mutableStateListOf() }

    // Filled by loadSelvaBex from the first non-empty section. Together with selvaBexTitle and
    // selvaBexPurpose, it is only replaced when a section actually has items.
    private val selvaBex: SnapshotStateList<TopWinningGameEntity> by lazy { mutableStateListOf() }

    private var selvaBexTitle by mutableStateOf("")

    private var selvaBexPurpose by mutableIntStateOf(0)

    // One jackpot polling job per widget id. startJackpotUpdates skips any id whose job is still
    // active, while stopUpdates and onCleared cancel them all and empty the map.
    private val jackpotJobs: MutableMap<Long, Job> by lazy { mutableMapOf() }

    // Compose state read by the screen. selectCategory, applyFilters and resetToDefaultCategory
    // each replace it with a new SelectedCategory whose jumpToItem flag tells whether to scroll to
    // the item.
    var selectedCategory by mutableStateOf(SelectedCategory())
        private set

    // Starts as empty PagingData and then holds whatever filterCategory's current collection last
    // emitted. getGames exposes it read-only.
    private val gamesPagingState: MutableStateFlow<PagingData<BaseGameEntity>> by lazy {
        MutableStateFlow(PagingData.empty())
    }

    // Declared as MutableList but backed by a snapshot state list. The same instance is the layout
    // in defaultState and the default layout in updateState, so in-place edits and the published
    // state refer to one list.
    internal val lobbyWidgets: MutableList<WidgetItem> by lazy { mutableStateListOf() }

    // isLoggedIn is read once from userData at construction. The shimmer stays on until a load
    // step turns it off.
    private val defaultState = BaseCasinoScreenState(
        layout = lobbyWidgets,
        providers = persistentListOf(),
        isLoggedIn = userData.value != null,
        showShimmer = true,
    )

    // Shared filter state that every filtering call reads its defaults from. The currency is the
    // user's short currency name at construction time, or BuildConfigApp.CURRENCY_ID when no user
    // is present.
    internal val filterState: GameFilterState by mutableStateOf(
        GameFilterState(currency = mutableStateOf(getCurrencyName()))
    )

    private var lobbyInfo by mutableStateOf<LobbyEntity?>(null)

    // Keeps each randomizer widget's drawn state by widget id. When the layout is rebuilt,
    // loadRandomizer reuses the saved state instead of the freshly loaded games.
    private val randomizerStates: MutableMap<Long, RandomGamesState> by lazy { mutableMapOf() }

    val scrollState = ScrollState(0)

    init {
        // Keeps isLoggedIn in step with the player for the life of the view model.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO,
            block = FilteredCollectLambda(this),
        )
    }

    override val initialState: BaseCasinoScreenState get() = defaultState

    // Both lobby and providers read from currentState, so updateState's defaults carry the
    // published values forward unless a caller overrides them.
    internal val lobby: LobbyEntity?
        get() = currentState.lobby

    internal val providers: ImmutableList<ProviderEntity>
        get() = currentState.providers

    private val selectedCategoryId: Long
        get() = selectedCategory.selectedCategoryId

    // Used by applyFilters in place of category id 0 when no category is selected.
    private val allGamesId: Long
        get() = lobbyType.allGamesId

    fun getGames(): StateFlow<PagingData<BaseGameEntity>> = gamesPagingState.asStateFlow()

    // Every parameter defaults to the current value except showLoading (false) and error (null).
    // Any call that leaves them out therefore hides the loading indicator and clears a shown
    // error. For example, updateState(layout = lobbyWidgets) right after an error message removes
    // the message.
    internal fun updateState(
        lobby: LobbyEntity? = this.lobby,
        layout: List<WidgetItem> = lobbyWidgets,
        categories: List<CategoryEntity> = categoryList,
        providers: ImmutableList<ProviderEntity> = this.providers,
        selectedProviderIds: List<Long> = filterState.selectedProviders,
        showShimmer: Boolean = currentState.showShimmer,
        isLoggedIn: Boolean = currentState.isLoggedIn,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        mutableState.update {
            it.copy(
                layout = layout,
                lobby = lobby,
                providers = providers,
                isLoggedIn = isLoggedIn,
                categories = categories,
                selectedProviderIds = selectedProviderIds,
                showShimmer = showShimmer,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    // Cancels the filter collection and every jackpot polling job, then clears the map and the
    // initialized flag. The other jobs are started in viewModelScope.
    override fun onCleared() {
        isInitialized = false
        filterJob?.cancel()
        filterJob = null
        jackpotJobs.values.forEach { it.cancel() }
        jackpotJobs.clear()
        super.onCleared()
    }

    // Example: a first call with categoryId = 5 and no names takes the else-if branch, opens
    // category 5, marks the model initialized, starts the top-winner and jackpot loading, and
    // calls loadFilters. A second call reapplies the selection. In static builds it returns there;
    // in dynamic builds it reaches observeLobby, which returns while the layout job is still
    // active.
    fun loadLobby(
        selectedCategoryNames: Array<String>? = null,
        currentProviderNames: Array<String>? = null,
        providerID: Int = -1,
        categoryId: Long? = null,
    ) {
        // categoryList may still be empty before the layout load has fetched categories. The
        // cached list for this lobby type is used instead, and if both are empty applySelection
        // fetches the categories itself.
        if (isInitialized) {
            val categories = categoryList
            applySelection(
                if (categories.isEmpty()) CategoryCache.getCategoryListByLobby(lobbyType).orEmpty() else categories,
                selectedCategoryNames,
                currentProviderNames,
                providerID,
                categoryId,
            )
            if (!BuildConfigApp.hasDynamicCasino) {
                return
            }
        } else if (selectedCategoryNames != null || currentProviderNames != null || providerID > 0 || categoryId != null) {
            val categories = categoryList
            applySelection(
                if (categories.isEmpty()) CategoryCache.getCategoryListByLobby(lobbyType).orEmpty() else categories,
                selectedCategoryNames,
                currentProviderNames,
                providerID,
                categoryId,
            )
        }
        // Set before any loading starts, so a call that arrives while this load is running takes
        // the first branch.
        isInitialized = true
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            // loadSelvaBex only launches its flow in viewModelScope and returns; loadJackpots
            // then suspends this coroutine until the jackpots flow ends.
            loadSelvaBex()
            loadJackpots()
        }
        loadFilters(selectedCategoryNames, currentProviderNames, providerID, categoryId)
    }

    // Filter settings are fetched in a separate coroutine that runs alongside the layout load.
    // selectedProviderNames must be stored before the layout load starts, because the provider
    // loading it triggers reads those names to decide whether to auto-select the first provider.
    private fun loadFilters(
        selectedCategoryNames: Array<String>?,
        currentProviderNames: Array<String>?,
        providerID: Int,
        categoryId: Long?,
    ) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            setFilterSettings(getGameFilterSettings(lobbyType))
        }
        selectedProviderNames = currentProviderNames
        if (BuildConfigApp.hasDynamicCasino) {
            observeLobby()
            return
        }
        loadStaticLobby(selectedCategoryNames, currentProviderNames, providerID, categoryId)
    }

    // Each emission of the widget list refreshes the categories (this suspends until done) and
    // starts a provider reload. It then loads every widget's content one after another in list
    // order, writing each result into lobbyWidgets by id and publishing the state after each one,
    // so widgets fill in one at a time.
    private fun observeLobby() {
        val job = lobbyJob
        if (job != null && job.isActive) {
            return
        }
        lobbyJob = getLobbies.observe(lobbyType)
            .onStart { updateState(layout = lobbyWidgets, showShimmer = false, showLoading = true) }
            .onEach { widgets ->
                updateCategories(null)
                // Launches its own coroutine, so the widget loop below does not wait for
                // providers.
                loadProviders(null)
                // Only an empty list is seeded with the raw widgets, so placeholders appear before
                // their content loads. Later emissions keep the existing entries and replace them
                // one by one by id.
                if (lobbyWidgets.isEmpty()) {
                    lobbyWidgets.replaceContents(widgets)
                    updateState(layout = lobbyWidgets)
                }
                widgets.forEachIndexed { index, widget ->
                    val id = widget.getId()
                    // Each widget type loads its own content; null means it is not shown
                    val updated: WidgetItem? = when (widget) {
                        is WidgetItem.Story -> widget.copy(order = index, showShimmer = false)
                        is WidgetItem.XActionLinks -> widget.copy(
                            order = index,
                            showShimmer = false,
                            data = loadActionLinks(id).toPersistentList(),
                        )
                        is WidgetItem.Banner -> widget.copy(order = index, showShimmer = false)
                        is WidgetItem.CategoryGroup -> widget.copy(
                            order = index,
                            showShimmer = false,
                            data = loadLobbyCategories(id).toPersistentList(),
                        )
                        is WidgetItem.GameGroup -> {
                            // A widget with a game group id loads that group's games. Otherwise
                            // its games are loaded by the widget's own id. The total becomes
                            // gamesCount and the items become the games.
                            val groupId = widget.getGameGroupId()
                            val result = if (groupId != null) {
                                getGamesByGroupId(lobbyType, groupId)
                            } else {
                                getGamesByWidgetId(lobbyType, id)
                            }
                            widget.copy(
                                order = index,
                                showShimmer = false,
                                gamesCount = result.total,
                                data = widget.getData()?.copy(games = result.items),
                            )
                        }
                        is WidgetItem.RelumJackPots -> {
                            // Polling starts before the cache is read, so later ticks can bring in
                            // jackpots that are missing at this point.
                            startJackpotUpdates(id, widget.getSetId())
                            // The cache is read once here and can hold no entry for this id yet,
                            // which leaves the jackpots null.
                            val jackpots = JackpotCache.getRelumJackpots().value[id]
                            widget.copy(
                                order = index,
                                showShimmer = false,
                                data = jackpots?.toPersistentList(),
                            )
                        }
                        is WidgetItem.DirectJackPots -> widget.copy(
                            showShimmer = false,
                            data = JackpotCache.getJackpotState()
                                .filter { it.type != ProviderCategory.Sport }
                                .toPersistentList(),
                        )
                        is WidgetItem.SelvaBex -> {
                            // Besides building the sections, loadTopWinnerTypes fills
                            // topWinnerItems and retags existing top-winner widgets. typeId comes
                            // from the first section and is null when there are no sections.
                            val sections = loadTopWinnerTypes(id)
                            widget.copy(
                                order = index,
                                showShimmer = false,
                                data = sections.toPersistentList(),
                                typeId = sections.firstOrNull()?.widgetTypeId,
                                title = widget.getTitle(),
                            )
                        }
                        is WidgetItem.XMultiProviderGames -> {
                            // An empty provider list gives null, so this widget's entry in
                            // lobbyWidgets is neither added nor updated.
                            val providerList = getProviderWithGames(lobbyType, id).toMutableStateList()
                            if (providerList.isNotEmpty()) {
                                widget.copy(
                                    order = index,
                                    showShimmer = false,
                                    data = providerList.toPersistentList(),
                                )
                            } else {
                                null
                            }
                        }
                        is WidgetItem.XSingleGame -> widget.copy(
                            order = index,
                            showShimmer = false,
                            data = widget.getData()?.copy(games = loadSingleGame(id)),
                        )
                        is WidgetItem.XGameRandomizer -> loadRandomizer(widget, index)
                        is WidgetItem.TopProviders -> widget.copy(
                            order = index,
                            showShimmer = false,
                            data = loadLobbyProviders(lobbyType, id).toPersistentList(),
                        )
                        is WidgetItem.TopXGames -> widget.copy(
                            order = index,
                            showShimmer = false,
                            data = widget.getData()?.copy(games = getTopXGames(lobbyType, id)),
                        )
                        is WidgetItem.ImageWidget -> widget.copy(
                            order = index,
                            showShimmer = false,
                            data = loadWidgetImages(id).toPersistentList(),
                        )
                        is WidgetItem.XCollectionsWidget -> try {
                            // Exceptions from this one loader are caught here, so a failing
                            // collection widget gives null instead of ending the whole layout
                            // flow.
                            widget.copy(
                                order = index,
                                showShimmer = false,
                                data = getCollectionWidgetItems(lobbyType, id).toPersistentList(),
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        is WidgetItem.InformationFooter -> widget.copy(
                            order = index,
                            showShimmer = false,
                            data = loadInformationFooter().toPersistentList(),
                        )
                        is WidgetItem.MostLikedGames -> {
                            // Passes mostLiked itself. If it already holds games, it is refilled
                            // with its own first 10. If it is empty, a background fetch is started
                            // and the widget below receives the same list instance, which that
                            // fetch fills later.
                            setMostLikedGames(mostLiked)
                            widget.copy(
                                order = index,
                                showShimmer = false,
                                data = widget.getData()?.copy(games = mostLiked),
                            )
                        }
                        is WidgetItem.PlayerRecommendedGames -> widget.copy(
                            order = index,
                            showShimmer = false,
                            data = widget.getData()?.copy(games = recommendedGames),
                        )
                        is WidgetItem.LastPlayedGames -> {
                            // These games and the favorite games below come from loaders that pass
                            // emptyList() as the default to safeInvoke.
                            val games = loadLastPlayedGames()
                            // limitedData holds at most the first 50 games; fullData keeps the
                            // full list.
                            widget.copy(
                                order = index,
                                showShimmer = false,
                                limitedData = games.take(50).toPersistentList(),
                                fullData = games.toPersistentList(),
                            )
                        }
                        is WidgetItem.FavoriteGames -> {
                            val games = loadFavoriteGames()
                            widget.copy(
                                order = index,
                                showShimmer = false,
                                limitedData = games.take(50).toPersistentList(),
                                fullData = games.toPersistentList(),
                            )
                        }
                        is WidgetItem.LatestArticles -> widget.copy(
                            order = index,
                            data = loadLatestArticles().toPersistentList(),
                            title = TranslationsPrefService.general.latestNews,
                        )
                    }
                    // Replaces the entry with the same id, or appends it when the list has none.
                    // For example, with seeded widgets [A, B, C], loading B overwrites index 1.
                    // Each update publishes the state and turns showLoading off.
                    if (updated != null) {
                        val position = lobbyWidgets.indexOfFirst { it.getId() == updated.getId() }
                        if (position == -1) {
                            lobbyWidgets.add(updated)
                        } else {
                            lobbyWidgets[position] = updated
                        }
                        updateState(showLoading = false)
                    }
                }
            }
            .catchNetworkError { error -> updateState(error = error.errorMessage) }
            .launchIn(viewModelScope)
    }

    // Categories are loaded first because applySelection and the group loader both read
    // categoryList. The providers are started next in their own coroutine. After the selection is
    // applied, every emission of the group widgets replaces the whole layout.
    private fun loadStaticLobby(
        selectedCategoryNames: Array<String>?,
        currentProviderNames: Array<String>?,
        providerID: Int,
        categoryId: Long?,
    ) {
        val job = lobbyJob
        if (job != null && job.isActive) {
            return
        }
        lobbyJob = viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            updateCategories(null)
            // The filter sheet's providers, as the widget lobby loads them.
            loadProviders(null)
            applySelection(categoryList, selectedCategoryNames, currentProviderNames, providerID, categoryId)
            // The home tab shows the lobby's game groups, each with its games.
            @Suppress("UNCHECKED_CAST")
            (getGameGroupWidgets.invoke(lobbyType, categoryList.toList()) as Flow<List<WidgetItem>>).collect { groups ->
                lobbyWidgets.replaceContents(groups)
                updateState(layout = lobbyWidgets)
            }
        }
    }

    // Picks the category and providers requested from outside, loading categories first when none are known
    private fun applySelection(
        categories: List<CategoryEntity>?,
        selectedCategoryNames: Array<String>?,
        currentProviderNames: Array<String>?,
        providerID: Int,
        categoryId: Long?,
    ) {
        // A categoryId greater than 0 wins. Otherwise (null or at most 0) the first category whose
        // name matches any requested name is used, and no match gives null. Provider names take
        // priority over providerID, and -1 means no provider was requested.
        if (!categories.isNullOrEmpty()) {
            val targetId = if (categoryId.orZero() <= 0L) {
                categories.firstOrNull { category ->
                    selectedCategoryNames?.any { category.matchesName(it) } == true
                }?.id
            } else {
                categoryId
            }
            openCategory(targetId)
            if (!currentProviderNames.isNullOrEmpty()) {
                selectProviders(providerNames = currentProviderNames)
                return
            }
            if (providerID != -1) {
                selectProviders(providerID = providerID.toLong())
            }
            return
        }
        // With no categories known, they are fetched and the selection is applied again only if
        // the fetch returns something. An empty result leaves the selection unchanged.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            val loaded = getCategories(lobbyType)
            if (loaded.isNotEmpty()) {
                applySelection(loaded, selectedCategoryNames, currentProviderNames, providerID, categoryId)
            }
        }
    }

    // Example: with providers already in the state, providerID = 7 selects provider 7 if present.
    // If 7 is not found, the selection becomes [0] and the stored name becomes an empty string.
    // For a list of names, each name with no matching provider is skipped.
    internal fun selectProviders(providerID: Long = -1L, providerNames: Array<String> = emptyArray()) {
        if (providers.isNotEmpty()) {
            if (providerID != -1L) {
                val provider = providers.firstOrNull { it.id == providerID }
                filterState.selectedProviders = listOf((provider?.id).orZero())
                applyFilters(
                    filterState.selectedThemes,
                    filterState.selectedProviders,
                    filterState.currentLimits.value,
                )
                selectedProviderNames = arrayOf(provider?.name ?: "")
                if (provider != null) {
                    onProvidersSelected(listOf(provider))
                }
                return
            }
            val selected = ArrayList<ProviderEntity>()
            for (providerName in providerNames) {
                val provider = providers.firstOrNull { it.matchesName(providerName) }
                if (provider != null) {
                    selected.add(provider)
                }
            }
            filterState.selectedProviders = selected.map { it.id }
            applyFilters(
                filterState.selectedThemes,
                filterState.selectedProviders,
                filterState.currentLimits.value,
            )
            onProvidersSelected(selected)
            return
        }
        // With no providers in the state yet, they are fetched once, published, and the same
        // request is retried. An empty fetch leaves everything as it was.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            val loaded = getProviders.observeMixed(lobbyType, true, 0L, false).firstOrNull().orEmpty()
            if (loaded.isNotEmpty()) {
                updateState(providers = loaded.toImmutableList())
                selectProviders(providerID, providerNames)
            }
        }
    }

    // With no requested names and nothing selected, it defaults to the first provider's id, or to
    // 0 when the list is empty. It then sorts and publishes the list.
    private fun onProvidersSelected(providers: List<ProviderEntity>) {
        val names = selectedProviderNames
        if (names.isNullOrEmpty() && filterState.selectedProviders.isEmpty()) {
            val id = if (providers.isEmpty()) 0L else providers.first().id
            filterState.selectedProviders = listOf(id)
        }
        sortProviders(providers)
        updateState()
    }

    // Selected providers (and the id 0 entry) come first
    private fun sortProviders(providers: List<ProviderEntity>) {
        // The comparator calls compareValues(second selected, first selected), so a selected
        // provider compares below an unselected one and sorts first. sortedWith is stable, so
        // order within each group is kept. Example: selected [3] and providers [1, 3, 0] give [3,
        // 0, 1].
        updateState(
            providers = providers.sortedWith { first, second ->
                val secondSelected = if (second.id == 0L) true else filterState.selectedProviders.contains(second.id)
                compareValues(
                    secondSelected,
                    if (first.id != 0L) filterState.selectedProviders.contains(first.id) else true,
                )
            }.toImmutableList(),
        )
        // Only dynamic builds copy the providers into the filter sheet here.
        if (BuildConfigApp.hasDynamicCasino) {
            filterState.providers.replaceContents(providers.map { it.toFilterData() })
        }
    }

    private fun loadProviders(providers: List<ProviderEntity>?) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            // A null or empty argument means the providers are fetched with counts. The order
            // matters: setFilterProviders may select the first provider before onProvidersSelected
            // checks whether anything is selected.
            val loaded = if (providers.isNullOrEmpty()) getProvidersWithCounts.observeMixed(lobbyType, true, 0L, false).firstOrNull().orEmpty() else providers
            setTopProviders(loaded)
            setFilterProviders(loaded)
            onProvidersSelected(loaded)
        }
    }

    private fun setFilterProviders(providers: List<ProviderEntity>) {
        val items = providers.map { it.toFilterData() }
        filterState.providers.replaceContents(items)
        val names = selectedProviderNames
        // Requested provider names keep their own selection, so the first provider is not
        // auto-selected.
        if (!names.isNullOrEmpty()) {
            return
        }
        val first = items.firstOrNull()
        if (first != null) {
            filterState.selectedProviders = listOf(first.id)
        }
    }

    private fun setTopProviders(allProviders: List<ProviderEntity>) {
        val top = allProviders.filter { !it.isHidden && it.isTop }
        if (top.isNotEmpty()) {
            // A count of zero or less means no cap. For example, a count of 5 with 8 top providers
            // keeps the first 5.
            val topProvidersCount = BuildConfigApp.TOP_PROVIDERS_COUNT
            if (topProvidersCount > 0) {
                topProviders.replaceContents(top.take(topProvidersCount))
                return
            }
            topProviders.replaceContents(top)
            return
        }
        // No visible top providers empties the list rather than keeping the old ones.
        topProviders.clear()
    }

    private fun setProviderSelection(providers: List<ProviderEntity>?) {
        // Null or empty input keeps the current selection. Otherwise the selection becomes exactly
        // the given providers' ids.
        val ids = if (!providers.isNullOrEmpty()) {
            providers.map { it.id }
        } else {
            filterState.selectedProviders
        }
        filterState.selectedProviders = ids
    }

    // Null or empty input refetches the categories for the lobby type. Either way, the analytics
    // id-to-name map is rebuilt, with null names stored as empty strings.
    private suspend fun updateCategories(categories: List<CategoryEntity>?) {
        if (!categories.isNullOrEmpty()) {
            categoryList.replaceContents(categories)
        } else {
            categoryList.replaceContents(getCategories(lobbyType))
        }
        casinoAnalyticsManager.categoryList = categoryList.associate { it.id to it.name.orEmpty() }
    }

    // Only the first settings entry is used. An empty list triggers one more fetch in the
    // background, and if that is empty too nothing changes.
    private fun setFilterSettings(filters: List<FilterSettingsEntity>) {
        if (filters.isNotEmpty()) {
            applyFilterSettings(filters.first())
            return
        }
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            val loaded = getGameFilterSettings(lobbyType)
            if (loaded.isNotEmpty()) {
                applyFilterSettings(loaded.first())
            }
        }
    }

    // Only FilterItemEntity themes are kept. The default limit range is replaced and any chosen
    // limits are cleared. When there are themes, the first one becomes the selection; with none,
    // the previous themes and selection stay.
    private fun applyFilterSettings(settings: FilterSettingsEntity) {
        val themes = settings.themes.filterIsInstance<FilterItemEntity>()
        casinoAnalyticsManager.themesList = themes.associate { it.id to it.name.orEmpty() }
        val state = filterState
        state.limitDefaultRange.value = settings.filterLimits
        state.currentLimits.value = null
        if (themes.isNotEmpty()) {
            state.themes.replaceContents(themes)
            state.selectedThemes = listOf(themes.first().id)
        }
    }

    private fun getCurrencyName(): String =
        userData.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID

    // Each loader below makes one use case call for this lobby type inside safeInvoke, with an
    // empty list as the default.
    private suspend fun loadLastPlayedGames() = safeInvoke(emptyList()) {
        getLastPlayedGamesUseCase(lobbyType)
    }

    private suspend fun loadFavoriteGames() = safeInvoke(emptyList()) {
        getFavoriteGamesUseCase(lobbyType)
    }

    private suspend fun loadInformationFooter() = safeInvoke(emptyList()) {
        getInformationFooter.load()
    }

    // Only the first emission is used. A failed result or a flow that ends without emitting gives
    // an empty list.
    private suspend fun loadLatestArticles() =
        getLatestArticlesUseCase.getArticlesFlow(LatestArticlesScreen.CASINO).firstOrNull()?.getOrDefault(emptyList())
            ?: emptyList()

    private suspend fun loadActionLinks(widgetId: Long) = safeInvoke(emptyList()) {
        getLobbyActionLinks(lobbyType, widgetId)
    }

    private suspend fun loadLobbyCategories(widgetId: Long) = safeInvoke(emptyList()) {
        getLobbyCategories(lobbyType, widgetId)
    }

    private suspend fun loadWidgetImages(widgetId: Long) = safeInvoke(emptyList()) {
        getLobbyWidgetImages(lobbyType, widgetId)
    }

    private suspend fun loadLobbyProviders(type: LobbyType, widgetId: Long) = safeInvoke(emptyList()) {
        getLobbyProviders(type, widgetId)
    }

    // The single game is wrapped in a one-element list, so the widget's games field can take it.
    private suspend fun loadSingleGame(widgetId: Long) = safeInvoke(emptyList()) {
        listOf(getSingleGame(lobbyType, widgetId))
    }

    // Only the first winner type's games are fetched, and all wrappers share topWinnerItems.
    // Example: three types cause one games fetch and give three wrappers that all point at the
    // same list. Every top-winner widget is tagged with the first type's purpose.
    private suspend fun loadTopWinnerTypes(widgetId: Long) = safeInvoke(emptyList()) {
        getLobbyTopWinnerTypes.load(lobbyType, widgetId).mapIndexed { index, winnerType ->
            if (index == 0) {
                topWinnerItems.replaceContents(getLobbyTopWinnerGames(lobbyType, winnerType.type))
                lobbyWidgets.filterIsInstance<WidgetItem.SelvaBex>().forEach {
                    it.setTypeId(winnerType.type.purpose)
                }
            }
            TopWinningGameEntityWrapper(winnerType.type.purpose, winnerType.type.title, topWinnerItems)
        }
    }

    private suspend fun loadProviderGames(widgetId: Long, providerData: ProviderGamesEntity): ProviderGamesEntity {
        val games = getGamesByProviderId(lobbyType, widgetId, providerData.provider.id)
        if (games.isNotEmpty()) {
            return providerData.copy(games = games)
        }
        return providerData
    }

    private suspend fun loadBanners(banners: List<BannerWrapper>, pageId: Long): List<BannerEntity> {
        if (banners.isEmpty()) {
            val result = ArrayList<BannerEntity>()
            getBanners(lobbyType, pageId)
                .catchNetworkError { error -> updateState(error = error.errorMessage) }
                .catch { throwable -> updateState(error = throwable.message) }
                .collect { groups ->
                    val group = groups.firstOrNull { it.group.bannerType != CUBannerType.Story }
                    if (group != null) {
                        result.addAll(group.banners)
                    }
                }
            return result
        }
        return banners.firstOrNull { it.group.bannerType != CUBannerType.Story }?.banners ?: emptyList()
    }

    // The games are fetched every time, but getOrPut keeps an existing saved state for the widget
    // id. Each click stores the new draw in both the map and the widget's state, so a later
    // rebuild shows the same draw.
    private suspend fun loadRandomizer(lobbyWidget: WidgetItem.XGameRandomizer, order: Int): WidgetItem {
        val games = getRandomizerGames(lobbyType, lobbyWidget.getId())
        val savedState = randomizerStates.getOrPut(lobbyWidget.getId()) { RandomGamesState(randomGames = games) }
        val randomizerState = mutableStateOf(savedState)
        return lobbyWidget.copy(
            order = order,
            showShimmer = false,
            randomizerData = randomizerState,
            onRandomButtonClick = {
                val next = nextRandomGame(randomizerState.value)
                randomizerStates[lobbyWidget.getId()] = next
                randomizerState.value = next
            },
        )
    }

    // Puts a newly drawn game at position 2 (or the last position for shorter lists)
    private fun nextRandomGame(currentData: RandomGamesState): RandomGamesState {
        // Example: with 5 games, the entry at index 2 is replaced by the drawn game. With 2 games,
        // index 1 is replaced, and with 1 game, index 0. index counts the spins. The list is
        // copied first, so currentData itself is never changed.
        val games = currentData.randomGames
        val shuffled = games.toMutableStateList()
        val game = pickWeightedRandomGame(games)
        val spinCount = currentData.index + 1
        Log.d("randomGame", game.title + " : [" + game.id + "]")
        val position = min(shuffled.lastIndex, 2)
        shuffled.removeAt(position)
        shuffled.add(position, game)
        return currentData.copy(randomGames = shuffled, index = spinCount, entity = game)
    }

    // Games with a fixed percentage keep it; the remaining share is split evenly between the others
    private fun pickWeightedRandomGame(
        games: List<BaseGameEntity>,
        percents: Map<Long, Float> = emptyMap(),
    ): BaseGameEntity {
        // The only caller passes no percents, so every game gets 100/n and all are equally likely.
        // Example with percents {a: 40} over 4 games: the other three get 60/3 = 20 each, the
        // cumulative shares are [0.4, 0.6, 0.8, 1.0], and a roll of 0.55 picks index 1. Falling
        // back to the last game covers a roll above a cumulative total rounded just below 1.
        require(games.isNotEmpty()) { "Game list must not be empty" }
        val totalPercent = percents.values.sum()
        require(totalPercent <= 100.0f) { "Total percentage must not exceed 100" }
        val unweightedCount = games.filter { !percents.containsKey(it.id) }.size
        val defaultPercent = if (unweightedCount > 0) (100.0f - totalPercent) / unweightedCount else 0.0f
        val weights = games.map { percents[it.id] ?: defaultPercent }
        val totalWeight = weights.sum()
        // All weights can be zero only when every game has an explicit 0 percent. In that case a
        // uniform pick is used.
        if (totalWeight == 0.0f) {
            return games.random(Random)
        }
        val cumulativeWeights = weights.map { it / totalWeight }.runningReduce { sum, weight -> sum + weight }
        val roll = Random.nextFloat()
        val index = cumulativeWeights.indexOfFirst { roll <= it }
        return if (index >= 0 && index < games.size) games[index] else games.last()
    }

    // On each value from periodicTicks(5000L), the jackpot source is collected to completion and
    // its values are dropped; observeLobby reads the widget's jackpots from JackpotCache. flowOn
    // moves only the tick source to IO. The empty catch ends the job quietly, and since an ended
    // job is no longer active, a later call can restart it.
    private fun startJackpotUpdates(widgetId: Long, jackpotType: Int) {
        val job = jackpotJobs[widgetId]
        if (job != null && job.isActive) {
            return
        }
        jackpotJobs[widgetId] = periodicTicks(5000L)
            .flowOn(Dispatchers.IO)
            .onEach { getRelumJackpots(widgetId, jackpotType, lobbyType).collect { } }
            .catch { }
            .launchIn(viewModelScope)
    }

    // Only the first section is used, and an empty or missing one is ignored, so the previous
    // items stay. The loading flag set at the start is cleared by the updateState call after a
    // non-empty section, or by any later updateState.
    private fun loadSelvaBex() {
        getSelvaBex.observeLimit(lobbyType, null, 20)
            .onStart { updateState(showLoading = true) }
            .onEach { sections ->
                val section = sections.firstOrNull()
                val items = section?.topWinningGameEntityList
                if (section != null && !items.isNullOrEmpty()) {
                    selvaBex.replaceContents(items)
                    selvaBexTitle = section.title
                    selvaBexPurpose = section.widgetTypeId
                    lobbyWidgets.filterIsInstance<WidgetItem.SelvaBex>().forEach {
                        it.setTypeId(selvaBexPurpose)
                        it.setTitle(selvaBexTitle)
                    }
                    updateState(layout = lobbyWidgets)
                }
            }
            .catchNetworkError { error -> updateState(error = error.errorMessage) }
            .launchIn(viewModelScope)
    }

    // The emitted jackpots are discarded here. This suspends the caller until the flow ends, and
    // network and other errors are shown in the state.
    private suspend fun loadJackpots() {
        getJackPots(lobbyType)
            .catchNetworkError { error -> updateState(error = error.errorMessage) }
            .catch { throwable ->
                throwable.printStackTrace()
                updateState(error = throwable.message)
            }
            .collect { }
    }

    private fun loadHomeGameGroups(categories: List<CategoryEntity>) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            collectHomeGameGroups(categories)
        }
    }

    private suspend fun collectHomeGameGroups(categories: List<CategoryEntity>) {
        getHomeGameGroups(lobbyType, categories)
            .onStart { updateState(showShimmer = true) }
            .collect { lobby -> lobbyInfo = lobby }
    }

    private fun setRecommendedGames(recommended: List<BaseGameEntity>?) {
        if (!recommended.isNullOrEmpty()) {
            recommendedGames.replaceContents(recommended)
            updateState()
            return
        }
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            val games = getPlayerRecommendedGames(lobbyType)
            if (games.isNotEmpty()) {
                setRecommendedGames(games)
            }
        }
    }

    // Non-empty input is cut to its first 10 games. Null or empty input fetches the first
    // emission, keeps only BaseGameEntity items, and calls itself once with them if any remain.
    // Example: 25 fetched games show as 10.
    fun setMostLikedGames(mostLikedGames: List<BaseGameEntity>? = null) {
        if (!mostLikedGames.isNullOrEmpty()) {
            mostLiked.replaceContents(mostLikedGames.take(10))
            updateState()
            return
        }
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            val games = getMostLikedGames.observeLobbyType(lobbyType).firstOrNull().orEmpty().filterIsInstance<BaseGameEntity>()
            if (games.isNotEmpty()) {
                setMostLikedGames(games)
            }
        }
    }

    fun loadTopWinnerGames(type: WidgetDateType) {
        // Replaces the contents of the list instance shared by all top-winner sections, and
        // retags the top-winner widgets with the chosen date type.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO,
            block = WidgetDateLoadLambda(this, type),
        )
    }

    // Cancels any running request before launching, so repeated category changes do not pile up
    // requests.
    private fun startPlayerGamesUpdates() {
        playerGamesJob?.cancel()
        playerGamesJob = viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            getPlayerLikeAndFavoriteGames(lobbyType)
        }
    }

    // Dynamic builds pause only jackpot polling, and other builds only the player games job.
    // resumeUpdates mirrors this: it restarts polling for every jackpot widget in the layout, or
    // restarts the player games job.
    fun stopUpdates() {
        if (BuildConfigApp.hasDynamicCasino) {
            jackpotJobs.values.forEach { it.cancel() }
            jackpotJobs.clear()
            return
        }
        playerGamesJob?.cancel()
        playerGamesJob = null
    }

    fun resumeUpdates() {
        if (BuildConfigApp.hasDynamicCasino) {
            lobbyWidgets.filterIsInstance<WidgetItem.RelumJackPots>().forEach {
                startJackpotUpdates(it.getId(), it.getSetId())
            }
            return
        }
        startPlayerGamesUpdates()
    }

    internal fun filterGamesFlow(
        categoryId: Long = 0L,
        providerIds: List<Long>? = null,
        themeIds: List<Long>? = null,
        limits: FilterLimits? = null,
        sortType: LobbySortType? = null,
        page: Int = 0,
    ): Flow<PagingData<BaseGameEntity>> {
        // Category 0 restarts the player games updates. Any other category calls stopUpdates,
        // which in dynamic builds also stops jackpot polling.
        if (categoryId == 0L) {
            startPlayerGamesUpdates()
        } else {
            stopUpdates()
        }
        @Suppress("UNCHECKED_CAST")
        return filterGames.invokeSortedLobby(lobbyType, categoryId, themeIds, providerIds, page, null, limits, sortType) as Flow<PagingData<BaseGameEntity>>
    }

    // Called after every selection change. cachedIn keeps the loaded pages in viewModelScope. Each
    // emitted PagingData replaces gamesPagingState, and the updateState call also clears
    // showLoading and any error.
    private fun filterCategory(categoryId: Long) {
        filterJob?.cancel()
        filterJob = viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            filterGamesFlow(
                categoryId = categoryId,
                providerIds = filterState.selectedProviders,
                themeIds = filterState.selectedThemes,
                limits = filterState.currentLimits.value,
            ).cachedIn(viewModelScope).collect {
                gamesPagingState.value = it
                // The category's games are in, so its grid stops showing the loading state that
                // selectCategory turned on.
                updateState(showShimmer = false)
            }
        }
        categoryCountJob?.cancel()
        categoryCountJob = viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            // The count result is not kept here. The job is replaced on each call so that only the
            // latest category's request stays active.
            getCategoryGameCounts(lobbyType, categoryId)
        }
    }

    // Stores all four settings before refiltering. Because sortType defaults to null, any call
    // that leaves it out clears the sort. Example: with no category selected (id 0) and allGamesId
    // = 100, the selection becomes 100 and category 100 is filtered, since selectedCategoryId is
    // read again after the reassignment.
    fun applyFilters(
        selectedThemeIds: List<Long> = filterState.selectedThemes,
        selectedProviderIds: List<Long> = filterState.selectedProviders,
        limits: FilterLimits? = filterState.currentLimits.value,
        sortType: LobbySortType? = null,
    ) {
        filterState.selectedThemes = selectedThemeIds
        filterState.selectedProviders = selectedProviderIds
        filterState.currentLimits.value = limits
        filterState.cdSelectedSortType = sortType
        val currentId = selectedCategoryId
        selectedCategory = SelectedCategory(selectedCategoryId = if (currentId == 0L) allGamesId else currentId, jumpToItem = true)
        filterCategory(selectedCategoryId)
    }

    // When logged out, UserState.logoutUser(true) is called and nothing is sent. isLoggedIn is
    // kept up to date by the collector started in init. setGameLike below follows the same rule.
    fun toggleFavorite(gameId: Long, addFavorite: Boolean) {
        if (!currentState.isLoggedIn) {
            UserState.logoutUser(true)
            return
        }
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            addFavoriteProduct.getPlayerGames(addFavorite, lobbyType, gameId)
        }
    }

    fun setGameLike(gameId: Long, like: Boolean) {
        if (!currentState.isLoggedIn) {
            UserState.logoutUser(true)
            return
        }
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        ) {
            likeProduct.getPlayerGames(like, lobbyType, gameId)
        }
    }

    // The analytics event is sent first, then the navigation event is posted from a coroutine.
    fun onProfileClick(bundle: Bundle? = null) {
        onBottomNavBarClick()
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.NavigateToProfile(bundle))
        }
    }

    fun onLogoClick() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    // The send runs in its own coroutine, because it suspends until a collector receives the
    // event.
    fun navigateTo(route: String?, navOptions: NavOptionsBuilder.() -> Unit = {}) {
        viewModelScope.launch {
            navigationChannel.send(NavigationEvent.NavigateTo(route, navOptions))
        }
    }

    // The analytics label depends on login state: "Profile" when logged in and "Log in" otherwise,
    // both under "Casino".
    private fun onBottomNavBarClick() {
        if (currentState.isLoggedIn) {
            casinoAnalyticsManager.onBottomNavBarClickEvent("Profile", "Casino")
            return
        }
        casinoAnalyticsManager.onBottomNavBarClickEvent("Log in", "Casino")
    }

    // Only records analytics with the current category, provider and theme selection. Opening the
    // game is not done here.
    fun onGameClick(baseGameEntity: BaseGameEntity) {
        val title = baseGameEntity.title
        val categoryId = selectedCategoryId
        casinoAnalyticsManager.onCasinoGameClickEvent(
            title,
            filterState.selectedProviders,
            filterState.selectedThemes,
            categoryId,
            lobbyType.id,
        )
    }

    // Three cases: a category id selects it with a scroll to the item, and dynamic builds then
    // navigate to the game list route. Null in static builds selects category 0. Null in dynamic
    // builds does nothing.
    private fun openCategory(categoryId: Long?) {
        val hasDynamicCasino = BuildConfigApp.hasDynamicCasino
        if (categoryId != null) {
            selectCategory(categoryId, jumpToItem = true)
            if (hasDynamicCasino) {
                navigateTo(CasinoInnerRoute.GameList.route)
                return
            }
        } else if (!hasDynamicCasino) {
            selectCategory(0L, jumpToItem = true)
        }
    }

    // A null or -1 id falls back to the lobby's default category. The provider selection is
    // cleared when the id is null or differs from the current one. Example: current 5, call with 7
    // and no providers gives an empty selection; calling with 5 again keeps the selection. The
    // shimmer turned on here is turned off by filterCategory's first emission.
    fun selectCategory(
        categoryId: Long? = null,
        jumpToItem: Boolean = false,
        selectedProviders: List<ProviderEntity>? = null,
    ) {
        updateState(showShimmer = true)
        val id = if (categoryId != null && categoryId != -1L) {
            categoryId
        } else {
            lobbyCategoryManager.getCategoryForLobby(lobbyType).id
        }
        trackCategoryClick(id)
        val currentId = selectedCategoryId
        if (categoryId == null || categoryId != currentId) {
            filterState.selectedProviders = emptyList()
        }
        selectedCategory = SelectedCategory(selectedCategoryId = id, jumpToItem = jumpToItem)
        setProviderSelection(selectedProviders)
        filterCategory(id)
    }

    // Selects the lobby's default category and only the first provider in the published list, or
    // none when the list is empty. setProviderSelection(null) keeps that choice.
    fun resetToDefaultCategory() {
        val id = lobbyCategoryManager.getCategoryForLobby(lobbyType).id
        selectedCategory = SelectedCategory(selectedCategoryId = id)
        filterState.selectedProviders = (
            if (providers.isNotEmpty()) listOf(providers.first().id) else emptyList()
        )
        setProviderSelection(null)
        filterCategory(id)
    }

    // defaultSelected is the fallback id, 0 unless given. Selecting it leaves only it selected,
    // and selecting another id drops it. Deselecting another id falls back to it once nothing is
    // left, and deselecting it changes nothing. Example: [0], select 4 gives [4], then deselect 4
    // gives [0]. An id of -1 returns right away, though the requested names are already cleared.
    fun onProviderClick(providerId: Long, isSelected: Boolean = false, defaultSelected: Long = 0L) {
        selectedProviderNames = null
        if (providerId == -1L) {
            return
        }
        val ids = filterState.selectedProviders.toMutableList()
        if (isSelected) {
            if (providerId == defaultSelected) {
                ids.clear()
                ids.add(providerId)
            } else {
                ids.remove(defaultSelected)
                ids.add(providerId)
            }
        } else if (providerId != defaultSelected) {
            ids.remove(providerId)
            if (ids.isEmpty()) {
                ids.add(defaultSelected)
            }
        }
        filterState.selectedProviders = ids
        filterCategory(selectedCategoryId)
    }

    // A null analytics name for the screen is sent as an empty string.
    fun onPageOpen() {
        casinoAnalyticsManager.onPageOpenEvent(lobbyType.screen.analyticsName.orEmpty())
    }

    fun onJackpotClick(lobbyTypeId: Long) {
        casinoAnalyticsManager.onJackpotClickEvent(lobbyTypeId)
    }

    fun onSeeAllClick(lobbyTypeId: Long, sectionName: String) {
        casinoAnalyticsManager.onCasinoSeeAllClick(sectionName, lobbyTypeId)
    }

    // Stores the limits without refiltering. The next applyFilters or filterCategory call uses
    // them.
    fun setSelectedLimits(limits: FilterLimits?) {
        filterState.currentLimits.value = limits
    }

    private fun trackCategoryClick(categoryId: Long) {
        casinoAnalyticsManager.onCategoryClickEvent(categoryId, lobbyType.title)
    }

    // Assisted factory: callers pass only the lobby type and the other constructor arguments are
    // injected.
    @AssistedFactory
    interface Factory {
        fun create(lobbyType: LobbyType): CasinoLobbyViewModel
    }
}
