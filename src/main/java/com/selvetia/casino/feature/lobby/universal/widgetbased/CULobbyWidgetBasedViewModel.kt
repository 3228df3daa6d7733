/*
 * Backs a widget-based casino lobby screen identified by a unique name. The lobby comes from
 * LobbyCache when the state is first read, and a cache miss turns into an error state. At
 * construction, two background coroutines are started with this view model, and the logged-in flag
 * follows the user flow. Widget contents, the screen route and the title share one state object,
 * which is replaced through a compare-and-set loop. Jackpot amounts are polled by per-widget jobs
 * that start only once and are all cancelled in cancelJobs and when the view model is cleared.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import android.os.Bundle
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.common.CurrencySymbols
import app.lobby3.LobbyCache
import app.remote.loaders.CashbackLoader
import app.remote.loaders.HistoryLoader
import app.remote.loaders.LimitLoader
import app.remote.loaders.PayoutLoader
import app.remote.loaders.ProfileLoader
import app.remote.loaders.RangeLoader
import app.remote.loaders.ReceiptLoader
import app.remote.loaders.StatementLoader
import app.remote.loaders.TicketLoader
import app.remote.loaders.TokenLoader
import app.remote.loaders.TransferLoader
import app.remote.loaders.WalletLoader
import casino.lobby.widgets.CULobbyWidgetBasedScreenState
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.routing.CasinoInnerRoute
import com.selvetia.common.arch.BaseMviEventBasedViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.response.user.UserShared
import com.telbelia.universalapi.data.response.lobby.CULobbyResponse
import config.AppConfigHolder
import app.home.widgets.WidgetContent
import app.home.layout.SectionType
import com.selvetia.casino.domain.enums.widgets.CULobbyWidgetType
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetStructureResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import game.jackpot.ProviderCategory
import jackpot.JackpotItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lobby.LobbyCountSource
import lobby.LobbyGamesSource
import lobby.LobbyPageSource
import app.uniqueid.SessionFactory
import app.theme.ThemeWrapper

/**
 * Only the lobby's unique name comes through the assisted factory. Every other dependency is
 * injected, and the internal ones can be reached by code elsewhere in the module.
 */
class CULobbyWidgetBasedViewModel @AssistedInject constructor(
    @Assisted private val lobbyUniqueName: String,
    private val userData: StateFlow<UserShared?>,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
    private val eventDelegate: EventDelegate,
    internal val getGameGroups: LobbyCountSource,
    internal val lobbyWidgetsUseCase: PayoutLoader,
    private val lobbyProvidersWidget: WalletLoader,
    private val lobbyGroupGamesWidget: HistoryLoader,
    private val lobbyProviderGamesWidget: LimitLoader,
    private val lobbyThemedGamesWidget: TokenLoader,
    private val lobbySingleGameWidget: ReceiptLoader,
    private val lobbyBannerWidget: CashbackLoader,
    private val lobbySelvaBexByTimeWidget: StatementLoader,
    private val lobbySelvaBexByCategory: TransferLoader,
    private val lobbyDirectJackpotsWidget: ProfileLoader,
    private val lobbyRelumJackpotsWidget: TicketLoader,
    private val lobbyCategoryGroupsWidget: RangeLoader,
    private val getDirectJackPots: LobbyGamesSource,
    private val getSportJackPots: SessionFactory,
    private val getRelumJackpots: LobbyPageSource,
) : BaseMviEventBasedViewModel<CULobbyWidgetBasedScreenState>() {

    /**
     * A single snapshot list is shared by every state this class builds. Changes to its items
     * reach Compose through the snapshot system rather than through a new state object.
     */
    private val widgetList: SnapshotStateList<WidgetContent> by lazy { mutableStateListOf() }

    // Initial state creation
    override val initialState: CULobbyWidgetBasedScreenState by lazy {
        // The lookup runs once, on first access, because the property is lazy. Later changes to
        // the cache do not reach this state.
        val cachedLobby = LobbyCache.findLobbyByUniqueName(lobbyUniqueName)
        if (cachedLobby != null) {
            // On a cache hit, the state's other fields keep their defaults.
            CULobbyWidgetBasedScreenState(lobby = cachedLobby, widgets = widgetList)
        } else {
            // For example, a name "slots" that is not cached gives an empty response, no loader
            // and the error "Invalid lobby unique name: slots".
            CULobbyWidgetBasedScreenState(
                lobby = CULobbyResponse(),
                widgets = widgetList,
                showLoading = false,
                error = "Invalid lobby unique name: $lobbyUniqueName"
            )
        }
    }

    private var sportJob: Job? = null
    /**
     * Keyed by widget id, so each relum widget has at most one live polling job.
     */
    private val relumJobs: MutableMap<Long, Job> by lazy { mutableMapOf() }
    /**
     * Keyed by the id given to loadDirectJackpots, which loadJackpotWidgets takes from the widget.
     */
    private val directJobs: MutableMap<Long, Job> by lazy { mutableMapOf() }

    /**
     * Starts at the top. It lives as long as the view model, so the position outlives the
     * composable that reads it.
     */
    val scrollState: ScrollState = ScrollState(0)

    @AssistedFactory
    interface Factory {
        // Called with the lobby's unique name. Hilt or Dagger supplies the remaining constructor
        // arguments.
        fun create(@Assisted lobbyUniqueName: String): CULobbyWidgetBasedViewModel
    }

    companion object {}

    /**
     * The collectors start before the user sync is attached. A StateFlow hands its current value
     * to a new collector at once, so isLoggedIn is set straight away.
     */
    init {
        // Start background collectors
        startBackgroundCollectors()

        // Keep isLoggedIn in sync with user data
        userData.onEach { user ->
            updateState(isLoggedIn = user != null)
        }.launchIn(viewModelScope)
    }

    /**
     * Starts two background coroutines on the IO dispatcher, each with its own exception handler.
     */
    private fun startBackgroundCollectors() {
        // The lobby's widgets, then each widget's content.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            // Runs in this coroutine's scope, so its work ends when viewModelScope is cancelled.
            LobbyWidgetsCollector(this@CULobbyWidgetBasedViewModel)(this)
        }

        // The empty handlers swallow any exception, so a failure in one coroutine is dropped
        // without crashing the app. viewModelScope's supervisor job keeps the other coroutine
        // running.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            LobbyStateRefresher(this@CULobbyWidgetBasedViewModel)(this)
        }
    }

    /**
     * Read from the initial state, which never changes, so it does not follow later state updates.
     */
    internal val lobbyId: Long get() = initialState.lobby.id

    internal val widgets: SnapshotStateList<WidgetContent> get() = widgetList

    /**
     * A shimmering placeholder of the structure's widget type (its WBH widget settings id), whose
     * content WidgetListCollector loads. Navigation and recommendation widgets have none here.
     */
    internal fun placeholder(widget: CUWidgetStructureResponse): WidgetContent? =
        when (CULobbyWidgetType.safeValueOf(widget.widgetSettingsId)) {
            // Unlike the other placeholders, only the banner gets an explicit layout type.
            CULobbyWidgetType.BANNERS_WIDGET -> WidgetContent.Banner(widget.id, true, widgetLayoutType = SectionType.StandardPager(2f))
            CULobbyWidgetType.PROVIDERS_WIDGET -> WidgetContent.Providers(widget.id, true)
            CULobbyWidgetType.TOP_WIN_BY_TIME_WIDGET -> WidgetContent.SelvaBexByTime(widget.id, true)
            CULobbyWidgetType.TOP_WIN_BY_CATEGORY_WIDGET -> WidgetContent.SelvaBexByCategory(widget.id, true)
            CULobbyWidgetType.JACKPOT_WIDGET -> WidgetContent.DirectJackpots(widget.id, true)
            CULobbyWidgetType.RELUM_JACKPOT_WIDGET -> WidgetContent.RelumJackpots(widget.id, true)
            CULobbyWidgetType.GROUP_GAMES_WIDGET -> WidgetContent.GroupGames(widget.id, true)
            CULobbyWidgetType.PROVIDER_GAMES_WIDGET -> WidgetContent.ProviderGames(widget.id, true)
            CULobbyWidgetType.THEMED_GAMES_WIDGET -> WidgetContent.ThemedGames(widget.id, true)
            CULobbyWidgetType.SINGLE_GAME_WIDGET -> WidgetContent.SingleGame(widget.id, true)
            CULobbyWidgetType.IN_PAGE_NAVIGATION_WIDGET -> WidgetContent.CategoryGroup(widget.id, true)
            else -> null
        }

    /**
     * Setting the error also clears the loader, through updateState's defaults.
     */
    internal fun showError(errorMessage: String?) = updateState(error = errorMessage)

    /**
     * With all defaults, this keeps the widgets, login flag, route and title, and clears both the
     * loader and the error.
     */
    internal fun resetState() = updateState()

    // Each widget's loaded content; null (a failed or empty load) leaves the placeholder.
    internal suspend fun processBanner(id: Long) = loadBanner(id) as? WidgetContent.Banner
    /**
     * The as? cast turns any loader result that is not the matching subtype, null included, into
     * null.
     */
    internal suspend fun processGroupGames(id: Long) = loadGroupGames(id) as? WidgetContent.GroupGames
    internal suspend fun processDirectJackpots(id: Long) = loadDirectJackpotsWidget(id) as? WidgetContent.DirectJackpots
    internal suspend fun processProviderGames(id: Long) = loadProviderGames(id) as? WidgetContent.ProviderGames
    internal suspend fun processProviders(id: Long) = loadProviders(id) as? WidgetContent.Providers
    internal suspend fun processRelumJackpots(id: Long) = loadRelumJackpotsWidget(id) as? WidgetContent.RelumJackpots
    internal suspend fun processSingleGame(id: Long) = loadSingleGame(id) as? WidgetContent.SingleGame
    internal suspend fun processThemedGames(id: Long) = loadThemedGames(id) as? WidgetContent.ThemedGames
    internal suspend fun processSelvaBexByCategory(id: Long) = loadSelvaBexByCategory(id) as? WidgetContent.SelvaBexByCategory
    internal suspend fun processSelvaBexByTime(id: Long) = loadSelvaBexByTime(id) as? WidgetContent.SelvaBexByTime
    internal suspend fun processCategoryGroup(id: Long) = loadCategoryGroups(id) as? WidgetContent.CategoryGroup

    /** A loaded jackpot widget starts polling its amounts at once (loadJackpotWidgets does it on resume). */
    internal fun setDirectJackpotContent(id: Long, content: List<JackpotItem>) = loadDirectJackpots(id, content)

    /**
     * A setId of 0 starts no polling, because loadRelumJackpot returns early.
     */
    internal fun setRelumSetId(id: Long, setId: Int) = loadRelumJackpot(id, setId)

    private suspend fun loadBanner(lobbyId: Long) =
        safeInvoke(null) { lobbyBannerWidget.load(lobbyId) }

    private suspend fun loadSelvaBexByTime(lobbyId: Long) =
        safeInvoke(null) { lobbySelvaBexByTimeWidget.load(lobbyId) }

    private suspend fun loadSelvaBexByCategory(lobbyId: Long) =
        safeInvoke(null) { lobbySelvaBexByCategory.load(lobbyId) }

    private suspend fun loadProviders(lobbyId: Long) =
        safeInvoke(null) { lobbyProvidersWidget.load(lobbyId) }

    private suspend fun loadThemedGames(lobbyId: Long) =
        safeInvoke(null) { lobbyThemedGamesWidget.load(lobbyId) }

    private suspend fun loadGroupGames(lobbyId: Long) =
        safeInvoke(null) { lobbyGroupGamesWidget.load(lobbyId) }

    private suspend fun loadProviderGames(lobbyId: Long) =
        safeInvoke(null) { lobbyProviderGamesWidget.load(lobbyId) }

    private suspend fun loadSingleGame(lobbyId: Long) =
        safeInvoke(null) { lobbySingleGameWidget.load(lobbyId) }

    private suspend fun loadRelumJackpotsWidget(lobbyId: Long) =
        safeInvoke(null) { lobbyRelumJackpotsWidget.load(lobbyId) }

    private suspend fun loadDirectJackpotsWidget(lobbyId: Long) =
        safeInvoke(null) { lobbyDirectJackpotsWidget.load(lobbyId) }

    /**
     * Unlike the other loaders, this one passes both the lobby's own id and the given id.
     */
    private suspend fun loadCategoryGroups(lobbyId: Long) =
        safeInvoke(null) { lobbyCategoryGroupsWidget.loadRange(initialState.lobby.id, lobbyId) }

    /**
     * Updates the state with new values, using compareAndSet to ensure
     * atomically that we never lose concurrent updates.
     */
    private fun updateState(
        widgets: List<WidgetContent> = widgetList,
        isLoggedIn: Boolean = currentState.isLoggedIn,
        currentRoute: CasinoInnerRoute = currentState.currentRoute,
        currentTitle: String? = currentState.pageTitle,
        showLoader: Boolean = false,
        error: String? = null
    ) {
        // If another thread replaces the state between the read and compareAndSet, the loop starts
        // again from the newer value. Any parameter left at its default takes the latest route,
        // title and login flag.
        while (true) {
            val state = mutableState.value
            // showLoading and error are not read from the current state. Every call that omits
            // them sets false and null.
            val newState = state.copy(
                widgets = widgets,
                isLoggedIn = isLoggedIn,
                currentRoute = currentRoute,
                pageTitle = currentTitle,
                showLoading = showLoader,
                error = error
            )
            if (mutableState.compareAndSet(state, newState)) break
        }
    }

    fun onProfileClick() {
        // The click is tracked before navigation, while currentState.isLoggedIn still reflects the
        // state at click time.
        trackProfileOrLoginClick()
        viewModelScope.launch { eventDelegate.postEvent(AppEvent.NavigateToProfile()) }
    }

    fun navigateTo(route: CasinoInnerRoute, bundle: Bundle? = null) {
        // Launched in viewModelScope, so a navigation that has not run yet is dropped when the
        // view model is cleared.
        viewModelScope.launch { navigate(route.route, args = bundle) }
    }

    fun onAppLogoClick() {
        viewModelScope.launch { eventDelegate.postEvent(AppEvent.AppLogoClickEvent) }
    }

    private fun trackProfileOrLoginClick() {
        val page = "Profile"
        val section = "Casino"
        // The section is always "Casino". The page is "Profile" when logged in and "Log in"
        // otherwise.
        if (currentState.isLoggedIn) {
            casinoAnalyticsManager.onBottomNavBarClickEvent(page, section)
        } else {
            casinoAnalyticsManager.onBottomNavBarClickEvent("Log in", section)
        }
    }

    fun onSeeAllClick(sectionName: String) {
        // Uses the initial lobby id, the same id the game-click event receives.
        casinoAnalyticsManager.onCasinoSeeAllClick(sectionName, initialState.lobby.id)
    }

    fun onGameClick(baseGameEntity: BaseGameEntity) {
        casinoAnalyticsManager.onCasinoGameClickEvent(
            baseGameEntity.title,
            emptyList(),
            emptyList(),
            0,
            initialState.lobby.id
        )
    }

    private fun observeSportJackpots() {
        // Only one sport jackpot observer at a time, so cancelJobs can stop it
        sportJob?.cancel()
        // The session is built from the current material type, dark-mode flag and currency code.
        // These values are read once, so a later change needs a new call.
        sportJob = getSportJackPots.createSession(
            AppConfigHolder.getInstance().materialType,
            ThemeWrapper.isDarkMode,
            CurrencySymbols.getCurrencyCode()
        ).onEach {
        }.catch {
        }.launchIn(viewModelScope)
    }

    private fun loadDirectJackpots(lobbyId: Long, jackpots: List<JackpotItem>) {
        // Check if job already running
        val runningJob = directJobs[lobbyId]
        // A second call while the job is still running returns here. Its list does not replace the
        // one being polled, and the sport check is skipped.
        if (runningJob != null && runningJob.isActive) return

        // An empty list starts no job and leaves directJobs untouched.
        if (jackpots.isEmpty()) return

        // For example, a list of two items where one has the Sport category starts the sport
        // session and the polling job. A list with no Sport item starts only the polling job.
        val hasSportJackpot = jackpots.any { it.providerCategory == ProviderCategory.Sport }

        if (hasSportJackpot) {
            observeSportJackpots()
        }

        // The first fetch happens at once, then every 5000 ms. The catch ends the job quietly on
        // failure, and a later loadJackpotWidgets call can start it again.
        directJobs[lobbyId] = flowTick(5000L)
            .flowOn(Dispatchers.IO)
            .onEach {
                // Each tick runs one full collection of the source and discards the values it
                // emits.
                getDirectJackPots(lobbyId, jackpots).collect { _ -> }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    private fun loadRelumJackpot(widgetId: Long, replaceId: Int) {
        // Check if job already running
        val runningJob = relumJobs[widgetId]
        // A finished or cancelled job counts as absent, so it is replaced.
        if (runningJob != null && runningJob.isActive) return

        if (replaceId == 0) return

        // Same polling pattern as the direct jackpots, keyed by widget id and passing the lobby
        // type Casino.
        relumJobs[widgetId] = flowTick(5000L)
            .flowOn(Dispatchers.IO)
            .onEach {
                getRelumJackpots(widgetId, replaceId, LobbyType.Casino).collect { _ -> }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        // Jobs are launched in viewModelScope, which is cancelled anyway. The maps are still
        // emptied here.
        cancelJobs()
        super.onCleared()
    }

    fun cancelJobs() {
        // After clearing, the maps no longer hold these jobs, so the next loadJackpotWidgets
        // starts fresh polling for every jackpot widget.
        if (relumJobs.isNotEmpty()) {
            relumJobs.values.forEach { it.cancel() }
            relumJobs.clear()
        }
        if (directJobs.isNotEmpty()) {
            directJobs.values.forEach { it.cancel() }
            directJobs.clear()
        }
        // sportJob keeps its reference. Cancelling a finished job does nothing, so the next
        // observeSportJackpots call is unaffected.
        sportJob?.cancel()
    }

    fun loadJackpotWidgets() {
        // Goes over the widgets in the list at the moment of the call. The active-job checks in
        // both loaders make repeated calls start nothing new.
        widgetList.filterIsInstance<WidgetContent.RelumJackpots>().map {
            loadRelumJackpot(widgetId = it.id, replaceId = it.setId)
        }
        widgetList.filterIsInstance<WidgetContent.DirectJackpots>().map {
            loadDirectJackpots(lobbyId = it.id, jackpots = it.content)
        }
    }

    /**
     * Updates the current route and page title from the given back stack entry.
     */
    fun onBackStackEntryChanged(backStackEntry: NavBackStackEntry?) {
        // The title comes from the "lobbyPageTitleKey" argument of the entry.
        val route = CasinoInnerRoute.findByRoute(backStackEntry?.destination?.route)
        var title = backStackEntry?.arguments?.getString("lobbyPageTitleKey")

        // Root lobby always uses lobby name
        if (route is CasinoInnerRoute.CasinoHome) {
            // The argument is ignored for the root route. For example, a home entry titled "Promo"
            // still shows the lobby name.
            title = initialState.lobby.name
        } else if (title.isNullOrBlank()) {
            // A null or blank argument, such as "  ", falls back to the route's title, then to an
            // empty string.
            title = route.title ?: ""
        }

        // Leaving error and showLoader at their defaults clears both on every navigation change.
        updateState(
            currentRoute = route,
            currentTitle = title
        )
    }
}

/** Emits at once and then every [periodMillis] until the collector is cancelled. */
private fun flowTick(periodMillis: Long): Flow<Unit> = flow {
    // The loop stops only through cancellation, because delay is cancellable. With 5000, the ticks
    // come at 0 s, 5 s, 10 s and so on, measured from each emit's return.
    while (true) {
        emit(Unit)
        delay(periodMillis)
    }
}
