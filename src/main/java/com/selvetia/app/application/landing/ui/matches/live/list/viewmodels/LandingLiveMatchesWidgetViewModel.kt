/*
 * Drives a landing widget that shows live matches for one sport, through two state flows for the
 * UI: widgetStateFlow for the sports row and matchListFlow for the match rows. initialize starts
 * the chain by loading the live sports and picking the first one. The top match ids for that sport
 * are then fetched, cut to three and subscribed over the socket under message 160, and the base
 * class hands the results to onMatchesLoadedFor, which builds and publishes header and match rows.
 * Socket updates for a shown match, and sport changes made through loadSportMatches, rerun the
 * match load. onCleared drops the subscription and the socket message observer.
 */
package com.selvetia.app.application.landing.ui.matches.live.list.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.local.LandingMatchInfoWrapper
import com.selvetia.app.model.local.TournamentListItem
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.app.model.rest.data.response.home.TopSport
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.markets.MarketGroups
import app.network.request.IntIntListRequest
import app.network.request.IntIntRequest
import app.util4.addIfAbsent
import app.util4.orZero
import app.util4.removeIfPresent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.di3.WebSocketClient
import app.sports.state.MatchListState
import app.sports.state.SportsListState
import com.selvetia.app.model.websocket.data.response.Tournament
import util.collections.ElementList

class LandingLiveMatchesWidgetViewModel(
    private val getLiveFeedSports: IntIntRequest,
    private val getTopMatchesBySport: IntIntListRequest,
    private val telvaViaData: TelvaViaData,
    private val userShared: StateFlow<UserShared?>,
    private val sharedPrefs: SharedPrefs
) : BaseMatchUpdateViewModel() {

    /**
     * Must be assigned before addFavorite or removeFavorite launch their coroutines; an unassigned
     * read throws inside the coroutine and is only printed by its handler.
     */
    lateinit var lorveBexService: LorveBexService
    /**
     * Ids of the top matches for the selected sport, at most three, in server order;
     * onMatchesLoadedFor walks them in this order, so the rows follow it.
     */
    private var matchIds: List<Int> = emptyList()
    /**
     * Compose state, so the UI recomposes when loadSportMatches or loadMatchesAfterDelay changes
     * the sport.
     */
    var selectedSport: TopSport? by mutableStateOf(null)
        private set
    /**
     * Lazy, so isMaintenance holds the socket connection state at the moment of first access, not
     * at construction.
     */
    val widgetStateFlow: MutableStateFlow<SportsListState> by lazy {
        MutableStateFlow(createInitialWidgetState())
    }

    val matchListFlow: MutableStateFlow<MatchListState> by lazy {
        MutableStateFlow(createEmptyListState())
    }

    /**
     * Kept as a field so the same instance given to observeForever can be removed in onCleared; a
     * new lambda there would leave this one registered.
     */
    private val messageObserver = Observer<Boolean> {
        updateLoadingFlag(it)
    }

    /**
     * Relays the socket manager's update events to handleMatchUpdate; by LiveData rules its source
     * is observed only while the mediator itself has an active observer.
     */
    val liveDataMediator = MediatorLiveData<UpdateEvent>()

    /**
     * Holds no list and no error; the third flag is set here as in resetMatchList, and
     * publishMatches and showError clear it.
     */
    private fun createEmptyListState() = MatchListState(false, null, true, null)

    private fun createInitialWidgetState() = SportsListState(
        showLoading = true,
        error = null,
        isMaintenance = WebSocketClient.getInstance().isConnected(),
        sportsList = emptyList()
    )

    /**
     * The socket message flag is written into isMaintenance; showLoading is left untouched.
     */
    private fun updateLoadingFlag(isLoading: Boolean) {
        widgetStateFlow.update {
            it.copy(isMaintenance = isLoading)
        }
    }

    /**
     * Removes the message-160 subscription and the forever observer before the base class clears,
     * since observeForever is not tied to any lifecycle.
     */
    override fun onCleared() {
        // 160 is the message id of this widget's match subscription
        removeSubscription(160)
        WebSocketClient.getInstance().observeMessage.removeObserver(messageObserver)
        super.onCleared()
    }

    /**
     * Only message 160 is handled and other ids are ignored. Headers are inserted whenever a
     * match's tournament differs from the one before it: matches A, B, C in tournaments 5, 5, 7
     * give header 5, A, B, header 7, C.
     */
    override fun onMatchesLoadedFor(allMatches: ElementList<*>?, messageId: Int) {
        when (messageId) {
            160 -> {
                // No data for the subscription shows the empty-list error with an empty message.
                if (allMatches == null || allMatches.isEmpty()) {
                    showError()
                    return
                }

                val matchesList: SnapshotStateList<TournamentListItem> = mutableStateListOf()

                // Starts at null, so a first match whose tournament lookup gives null gets no
                // header.
                var uniqChId: Int? = null
                matchIds.forEach { matchId: Int ->
                    (allMatches.get(matchId) as? Match)?.let { match: Match ->
                        val baseData: Tournament? =
                            SocketDataManager.getInstance().getTournamentByItemId(match.id)

                        val champ: Championship? =
                            SocketDataManager.getInstance().getChampionshipByItemId(match.id)

                        if (uniqChId != baseData?.id) {
                            uniqChId = baseData?.id
                            matchesList.add(
                                TournamentListItem.TournamentItem(
                                    tournamentId = baseData?.id,
                                    tournamentName = baseData?.name,
                                    countryLogoId = champ?.logoId,
                                    matchId = match.id,
                                    defaultLanguageId = champ?.defaultLanguageId
                                )
                            )
                        }

                        // Each stake type gets its promotion info before the row is built; a
                        // missing tournament id is passed as 0.
                        match.stakeTypes?.forEach { stakeType ->
                            stakeType.promotionInfoItem =
                                telvaViaData.promotionInfoItem.value?.getPromotionInfoItem(
                                    tournamentId = baseData?.id.orZero(),
                                    stakeType = stakeType.id,
                                    matchId = match.id,
                                    homeCompetitorId = match.homeTeamCompetitorId,
                                    awayCompetitorId = match.awayTeamCompetitorId,
                                    isLive = match.isLiveNow,
                                    sportID = match.sportId
                                )
                        }

                        // isFavorite is read once here, so later toggles show in this row only
                        // after the list is rebuilt.
                        matchesList.add(
                            TournamentListItem.MatchItem(
                                LandingMatchInfoWrapper(
                                    match = match,
                                    defaultLanguageId = champ?.defaultLanguageId,
                                    championshipName = baseData?.name,
                                    logoId = champ?.logoId,
                                    countryLogoId = champ?.logoId,
                                    tournamentId = baseData?.id,
                                    sportId = champ?.sportIId,
                                    isFavorite = isFavorite(match.id)
                                )
                            )
                        )
                    }
                }

                publishMatches(matchesList)
            }
        }

    }

    /**
     * Clears any earlier error and the third flag while publishing the rows.
     */
    private fun publishMatches(matchesList: SnapshotStateList<TournamentListItem>) {
        matchListFlow.value = matchListFlow.value.copy(false, matchesList, false, null)
    }

    /**
     * The local list is updated first so isFavorite reflects the change at once; it changes only
     * if the settings list is mutable at runtime. A failed server call is printed, and the local
     * change stays.
     */
    private fun addFavorite(matchId: Int) {
        (userShared.value?.userSettings?.allEventIds as? MutableList<Int>)?.addIfAbsent(matchId)
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        } + Dispatchers.IO) {
            lorveBexService.addFavoriteMatch(matchId)
        }
    }

    private fun removeFavorite(matchId: Int) {
        (userShared.value?.userSettings?.allEventIds as? MutableList<Int>)?.removeIfPresent(matchId)
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        } + Dispatchers.IO) {
            lorveBexService.removeFavoriteMatch(matchId)
        }
    }

    /**
     * isFavorite is the current state, so true removes the match and false adds it.
     */
    fun toggleFavorite(isFavorite: Boolean, matchId: Int) {
        if (isFavorite) {
            removeFavorite(matchId)
            return
        }
        addFavorite(matchId)
    }

    fun isFavorite(matchId: Int): Boolean {
        // Returns false when there is no user, no settings or no id list.
        return userShared.value?.userSettings?.allEventIds?.contains(matchId) == true
    }

    /**
     * Clears only the widget's loading flag and leaves the sports list and error as they are.
     */
    private fun hideLoadingFor() = widgetStateFlow.update { it.copy(showLoading = false) }

    /**
     * Reruns the load for the current sport after the delay, in milliseconds; nothing happens
     * while no sport is selected.
     */
    fun loadMatchesAfterDelay(delay: Long = 100L) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            delay(delay)
            if (selectedSport != null) {
                selectedSport = selectedSport
                loadLiveMatches()
            }
        }
    }

    /**
     * The sports fetch is launched first, and the base class subscriptions and both observers are
     * registered right after it, before that fetch returns.
     */
    fun initialize() {
        startLiveLoading()
        subscribeAllMatches()
        subscribeMatchUpdates()
        subscribeStakeUpdates()
        subscribeStakeRemovals()
        observeMessages()
        observeSocketUpdates()
    }

    private fun observeMessages() {
        WebSocketClient.getInstance().observeMessage.observeForever(messageObserver)
    }

    private fun observeSocketUpdates() {
        // Removing the source first makes a repeat call safe, since MediatorLiveData rejects
        // adding the same source again with a different observer.
        liveDataMediator.removeSource(SocketDataManager.getInstance().updateEvents)
        liveDataMediator.addSource(SocketDataManager.getInstance().updateEvents) { event ->
            handleMatchUpdate(event as UpdateEvent)
        }
    }

    /**
     * Created events are ignored; an update to any match among the current rows reloads the whole
     * list.
     */
    private fun handleMatchUpdate(updateEvent: UpdateEvent) {
        if (!updateEvent.isCreated) {
            val currentSubscribedMatch = matchListFlow.value.matchesList?.firstOrNull { item ->
                item is TournamentListItem.MatchItem && item.matchWrapper.match.id == updateEvent.matchId
            }
            if (currentSubscribedMatch != null)
                loadLiveMatches()
        }
    }

    /**
     * Resets the sports row to loading and fetches on the IO dispatcher.
     */
    private fun startLiveLoading() {
        widgetStateFlow.value = widgetStateFlow.value.copy(showLoading = true, sportsList = emptyList())
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            (getLiveFeedSports.execute(AppPreferences.languageId, 3000061) as Flow<List<TopSport>?>)
                .catchNetworkError { apiError ->
                    widgetStateFlow.emit(
                        widgetStateFlow.value.copy(
                            error = apiError.errorMessage,
                            showLoading = false,
                            sportsList = emptyList()
                        )
                    )
                    // A network error clears the match rows as well, so both flows show it.
                    showError(apiError.errorMessage)
                }
                .collect { topSports ->
                    if (!topSports.isNullOrEmpty()) {
                        widgetStateFlow.emit(
                            widgetStateFlow.value.copy(
                                showLoading = false,
                                error = null,
                                sportsList = topSports
                            )
                        )
                        // The first sport is selected automatically, which starts its match load.
                        loadSportMatches(topSports.firstOrNull())
                    } else {
                        widgetStateFlow.emit(
                            widgetStateFlow.value.copy(
                                showLoading = false,
                                sportsList = emptyList()
                            )
                        )
                        // An empty or null sports list shows the match error with an empty
                        // message.
                        showError()
                    }
                }
        }
    }

    /**
     * The parameter shadows the property, which is why the assignment needs the qualified this; a
     * null sport is ignored.
     */
    fun loadSportMatches(selectedSport: TopSport?, delay: Long = 100L) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            delay(delay)
            if (selectedSport != null) {
                this@LandingLiveMatchesWidgetViewModel.selectedSport = selectedSport
                loadLiveMatches()
            }
        }
    }

    /**
     * Publishes an empty list rather than null together with the message.
     */
    private fun showError(errorMessage: String = "") {
        matchListFlow.value = matchListFlow.value.copy(false, mutableStateListOf(), false, errorMessage)
    }

    /**
     * Returns the list to its initial state with no rows and no error before a new load.
     */
    private fun resetMatchList() {
        matchListFlow.value = matchListFlow.value.copy(false, null, true, null)
    }

    /**
     * The sport is read into a local once, so the request keeps using the same id even if the
     * selection changes while it runs.
     */
    private fun loadLiveMatches() {
        val sport = selectedSport
        resetMatchList()
        sport?.let {
            hideLoadingFor()

            viewModelScope.launch(
                CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                (getTopMatchesBySport.execute(
                    sport.id,
                    AppPreferences.languageId,
                    MarketGroups.getFilteredMarketIds()
                ) as Flow<List<Int>?>)
                    .catchNetworkError { apiError ->
                        showError(apiError.errorMessage)
                    }
                    .collect { matches ->
                        matchCache?.clear()
                        // The match cache is cleared on each emission before the new ids are
                        // subscribed; for ids 11, 12, 13, 14 only 11, 12 and 13 are kept.
                        if (!matches.isNullOrEmpty()) {
                            hideLoadingFor()
                            // only the first three matches are shown
                            matchIds = matches.take(3)
                            // The ids are subscribed under message 160. Results come back through
                            // onMatchesLoadedFor with that id.
                            requestMatchesWithFilter(
                                matchIds, MarketGroups.getFilteredMarketIds(),
                                160
                            )
                        } else {
                            // No ids for the sport ends in the empty-list error after the widget's
                            // loading flag is cleared.
                            hideLoadingFor()
                            showError()
                        }
                    }
            }
        }
    }

    /**
     * Also empties the sports list, as startLiveLoading does.
     */
    fun showLoading() {
        widgetStateFlow.value = widgetStateFlow.value.copy(showLoading = true, sportsList = emptyList())
    }

    /**
     * A non-null user value is treated as logged in.
     */
    fun isUserLoggedIn(): Boolean {
        return userShared.value != null
    }
}
