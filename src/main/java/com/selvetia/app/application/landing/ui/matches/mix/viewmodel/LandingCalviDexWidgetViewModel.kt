package com.selvetia.app.application.landing.ui.matches.mix.viewmodel

import app.util4.orZero
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import util.collections.ElementList
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.local.LandingMatchInfoWrapper
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.sortMatchesByIds
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.util4.addIfAbsent
import app.util4.removeIfPresent
import app.util4.toList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.markets.MarketGroups
import app.network.request.IntStringListRequest
import app.calvidex.CalviDexState
import app.di3.WebSocketClient

/**
 * ViewModel for the Mix Matches composable widget.
 * Fetches, manages, and exposes a list of mixed matches
 * for a country, while keeping track of real-time updates,
 * favorites, and markets data.
 */
class LandingCalviDexWidgetViewModel(
    private val getCalviDex: IntStringListRequest,
    private val userShared: StateFlow<UserShared?>,
    private val telvaViaData: TelvaViaData,
    private val sharedPrefs: SharedPrefs,
) : BaseMatchUpdateViewModel() {

    /**
     * Field injection happens after construction, so toggling a favorite before it is injected
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var lorveBexService: LorveBexService

    // Cache of currently loaded matches
    private var matches = listOf<Match>()

    // Observer for controlling the maintenance state
    private val messageObserver = Observer<Boolean> { isShowLoading ->
        updateLoading(isShowLoading)
    }

    // Lazily initialized state flow holding the mix matches UI state
    private val stateFlowLazy: Lazy<MutableStateFlow<CalviDexState>> = lazy {
        // Created on first access, so the initial maintenance flag reflects the connection at that
        // moment.
        createStateFlow()
    }

    // Mediator relaying socket update events
    private val mediatorLiveData = MediatorLiveData<UpdateEvent>()

    init {
        // Set up real-time subscriptions and listeners
        subscribeStakeChanges()
        subscribeMatchUpdates()
        subscribeStakeUpdates()
        subscribeStakeRemovals()

        // Register message listeners for socket updates and maintenance state
        observeMessages()
        // MediatorLiveData only forwards source events while it has an active observer, so
        // onUpdateEvent runs only while getMediatorLiveData() is observed.
        observeSocketEvents()
    }

    /**
     * Creates the initial state flow.
     */
    private fun createStateFlow(): MutableStateFlow<CalviDexState> {
        return MutableStateFlow(createInitialState())
    }

    /**
     * Adds a match to favorites both locally and remotely.
     */
    private fun addFavorite(itemId: Int) {
        // Update local user settings
        (userShared.value?.userSettings?.allEventIds as? MutableList<Int>)?.addIfAbsent(itemId)

        // Add on the server
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

        // The local list is already changed at this point; a failed server call is only printed
        // and the local change is not undone.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            lorveBexService.addFavoriteMatch(itemId)
        }
    }

    /**
     * Converts a Match object into a LandingMatchInfoWrapper with additional metadata.
     */
    private fun createMatchInfo(
        match: Match,
        tournament: Tournament?,
        championship: Championship?,
    ): LandingMatchInfoWrapper {
        return LandingMatchInfoWrapper(
            match = match,
            defaultLanguageId = championship?.defaultLanguageId,
            championshipName = tournament?.name.orEmpty(),
            logoId = championship?.logoId,
            tournamentId = tournament?.id,
            sportId = championship?.sportIId,
            isFavorite = isFavorite(match.id),
        )
    }

    /**
     * Builds [LandingMatchInfoWrapper] objects for the first matches,
     * subscribing to each of them and attaching promotion info to their stake types.
     */
    private fun buildMatchInfos(matches: List<Match>): List<LandingMatchInfoWrapper> =
        takeFirstThree(matches).map { match ->
            subscribeMatchDefault(match.id)

            // Both lookups may return null, which leaves the related wrapper fields null and uses
            // 0 as the promotion tournament id.
            val tournament = SocketDataManager.getInstance().getTournamentByItemId(match.id)
            val championship = SocketDataManager.getInstance().getChampionshipByItemId(match.id)

            // Process stake type promotions
            match.stakeTypes?.forEach { stakeType ->
                stakeType.promotionInfoItem = telvaViaData.promotionInfoItem.value?.getPromotionInfoItem(
                    tournament?.id.orZero(),
                    stakeType.id,
                    match.id,
                    match.homeTeamCompetitorId,
                    match.awayTeamCompetitorId,
                    match.isLiveNow(),
                    match.sportId
                )
            }

            // Create the final wrapper for UI
            createMatchInfo(match, tournament, championship)
        }


    /**
     * Returns fewer than ITEM_COUNT items when the list is shorter, e.g. two matches give two.
     */
    private fun takeFirstThree(matches: List<Match>) = matches.take(ITEM_COUNT)

    /**
     * Current UI state flow.
     */
    private fun getStateFlow(): MutableStateFlow<CalviDexState> {
        return stateFlowLazy.value
    }

    /**
     * Default initial state for the ViewModel.
     */
    private fun createInitialState(): CalviDexState {
        return CalviDexState(
            data = mutableStateListOf(),
            showMaintenance = WebSocketClient.getInstance().isConnected,
            showLoading = false,
            error = null,
        )
    }

    /**
     * Stores the given matches and subscribes to their updates.
     */
    private fun showMatches(matches: List<Match>) {
        if (matches.isNotEmpty()) {
            clearMatches()
            // The cache is replaced only for a non-empty result; an empty result keeps the
            // previous cache but still clears the widget state.
            this.matches = matches

            // Subscribe to live updates for the first subset of matches
            requestMatchesWithFilter(
                takeFirstThree(matches).map { it.id },
                MarketGroups.getAllMarkets(),
                MIX_MATCHES_MESSAGE_ID,
            )
            // Returns so the state is left as it is until onMessage delivers the subscribed
            // matches.
            return
        }

        // No matches available - update UI state
        updateState()
    }

    /**
     * Callback when matches have been successfully loaded.
     */
    private fun handleMatchesLoaded(allMatches: ElementList<*>) {
        // Orders the subscription result by the order of the cached list from showMatches, which
        // must be stored before subscribing.
        val sortedMatches = allMatches.toList().filterIsInstance<Match>().sortMatchesByIds(matches.map { it.id })
        val data = mutableStateListOf<LandingMatchInfoWrapper>()
        data.addAll(buildMatchInfos(sortedMatches))

        updateState(data = data, showLoading = false)
    }

    /**
     * Updates the maintenance state.
     */
    private fun updateLoading(isShowLoading: Boolean) {
        updateState(showMaintenance = isShowLoading)
    }

    /**
     * Removes a match from favorites both locally and remotely.
     */
    private fun removeFavorite(itemId: Int) {
        // Update local user settings
        (userShared.value?.userSettings?.allEventIds as? MutableList<Int>)?.removeIfPresent(itemId)

        // Remove on the server
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            lorveBexService.removeFavoriteMatch(itemId)
        }
    }

    /**
     * Registers the message observer for maintenance state updates.
     */
    private fun observeMessages() {
        WebSocketClient.getInstance().observeMessage.observeForever(messageObserver)
    }

    /**
     * Registers the socket event listener for real-time updates.
     */
    private fun observeSocketEvents() {
        // Clear any existing source to avoid duplicates
        mediatorLiveData.removeSource(SocketDataManager.getInstance().updateEvents)

        // Listen to socket events and update state as needed
        mediatorLiveData.addSource(SocketDataManager.getInstance().updateEvents) { event ->
            onUpdateEvent(event as UpdateEvent)
        }
    }

    /**
     * Handles update events from the socket service.
     */
    private fun onUpdateEvent(event: UpdateEvent) {
        // Only updated or removed events reload, and only when the match is currently shown;
        // created events never do.
        if (!event.isCreated) {
            // Event updated/removed - refresh if the event is in our current list
            val isEventInState = getStateFlow().value.data.any { it.match.id == event.matchId }
            if (isEventInState) {
                // The stored language code is passed as the country code argument.
                loadMatchesForCountry(sharedPrefs.languageCode)
            }
        }
    }

    /**
     * Switches the UI state to loading.
     */
    fun refresh() {
        updateState(showLoading = true)
    }

    /**
     * Updates the UI state with new data.
     */
    internal fun updateState(
        data: SnapshotStateList<LandingMatchInfoWrapper> = mutableStateListOf(),
        showLoading: Boolean = false,
        showMaintenance: Boolean = WebSocketClient.getInstance().isConnected,
        error: String? = null,
    ) {
        // Every argument not passed falls back to its default, so any call without data also
        // empties the list; updateLoading and refresh therefore clear the shown matches.
        getStateFlow().apply {
            var currentState: CalviDexState
            var newState: CalviDexState

            // Use CAS loop to ensure thread-safe state update
            do {
                // compareAndSet compares by equality and fails if another thread replaced the
                // value after it was read, so the copy is rebuilt from the fresh value and retried
                // until it sticks.
                currentState = value
                newState = currentState.copy(
                    data = data,
                    showMaintenance = showMaintenance,
                    showLoading = showLoading,
                    error = error,
                )
            } while (!compareAndSet(currentState, newState))
        }
    }

    /**
     * Loads matches for a specific country.
     */
    fun loadMatchesForCountry(countryCode: String) {
        // Loading is shown before the request starts; this also clears the current data.
        updateState(showLoading = true)

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

        // No dispatcher is given, so collection and the state updates run on the ViewModel's main
        // dispatcher.
        viewModelScope.launch(exceptionHandler) {
            (getCalviDex.execute(
                AppPreferences.languageId, countryCode,
                MarketGroups.getAllMarkets()
            ) as Flow<List<Match>>).catchNetworkError {
                // On a network error the state falls back to defaults: no data, not loading, no
                // error text.
                updateState()
            }.collect { matches ->
                showMatches(matches = matches)
            }
        }
    }

    /**
     * Exposes the socket update events.
     */
    fun getMediatorLiveData() = mediatorLiveData

    /**
     * Exposes the current UI state as a read-only flow.
     */
    fun getUiState(): StateFlow<CalviDexState> = getStateFlow().asStateFlow()

    /**
     * Checks if a match is marked as a favorite.
     */
    fun isFavorite(matchId: Int): Boolean {
        // A missing user, settings or id list counts as not favorite.
        return userShared.value?.userSettings?.allEventIds?.contains(matchId) == true
    }

    /**
     * Toggles the favorite status of a match.
     */
    fun toggleFavorite(isFavorite: Boolean, matchId: Int) {
        // The flag is the current status, so true removes the favorite and false adds it.
        if (isFavorite) removeFavorite(matchId) else addFavorite(matchId)
    }

    companion object {
        // Number of matches shown in the widget
        private const val ITEM_COUNT = 3

        // Message id of the mix matches subscription
        private const val MIX_MATCHES_MESSAGE_ID = 161
    }

    /**
     * observeForever in observeMessages keeps this ViewModel referenced until the observer is
     * removed here.
     */
    override fun onCleared() {
        // Unsubscribe from remote updates
        unsubscribeAllMatches()
        // Uses the same id the subscription was made with in showMatches.
        removeSubscription(MIX_MATCHES_MESSAGE_ID)

        // Remove observers
        WebSocketClient.getInstance().observeMessage.removeObserver(messageObserver)

        super.onCleared()
    }

    /**
     * Callback when matches for a subscription are received.
     */
    override fun onMatchesLoadedFor(elementList: ElementList<*>?, messageId: Int) {
        // Messages for other subscriptions are ignored here.
        if (messageId == MIX_MATCHES_MESSAGE_ID) {
            // A null or empty list from the subscription clears the widget rather than keeping
            // stale rows.
            if (elementList != null && !elementList.isEmpty()) {
                handleMatchesLoaded(elementList)
            } else {
                updateState()
            }
        }
    }
}
