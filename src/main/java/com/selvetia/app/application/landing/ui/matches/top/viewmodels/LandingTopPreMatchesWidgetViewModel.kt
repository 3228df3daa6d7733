/*
 * Drives a landing widget that shows a row of top sports and up to three top pre-match games for
 * the selected sport. Sports tab state lives in matchesLiveData, and the match rows live in the
 * uiStateLiveData flow. observeMatchesForCountry waits for the events-loaded flag and the cached
 * top sports list, then selects the first sport after a short delay. loadMatchesForCountry fetches
 * match ids, keeps three, and requests them under TOP_MATCHES_MESSAGE_ID, and onMatchesLoadedFor
 * turns the response into tournament headers and match rows. initialize must be called to start
 * the socket and message subscriptions, and onCleared removes the ones registered here.
 */
package com.selvetia.app.application.landing.ui.matches.top.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.local.LandingMatchInfoWrapper
import com.selvetia.app.model.local.TournamentListItem
import com.selvetia.app.model.rest.data.request.matches.GetTopSportRequest
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.app.model.rest.data.response.home.TopSport
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.util4.addIfAbsent
import app.util4.orZero
import app.util4.removeIfPresent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.markets.MarketGroups
import util.collections.ElementList
import app.network.request.IntIntStringListRequest
import app.sports.api.TopSportsService
import app.di3.WebSocketClient
import app.sports.state.MatchListState
import app.sports.state.SportsListState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LandingTopPreMatchesWidgetViewModel(
    private val getTopMatchesPrematch: IntIntStringListRequest,
    private val userShared: StateFlow<UserShared?>,
    private val telvaViaData: TelvaViaData,
    private val sharedPrefs: SharedPrefs,
    private val getTopSports: TopSportsService
) : BaseMatchUpdateViewModel() {

    /**
     * TOP_MATCHES_MESSAGE_ID tags the match request whose responses onMatchesLoadedFor accepts;
     * the two limits cap the match ids kept and the sports posted to the tabs.
     */
    private companion object {
        const val TOP_MATCHES_MESSAGE_ID = 159
        const val MAX_TOP_MATCHES = 3
        const val MAX_TOP_SPORTS = 5
    }

    /**
     * The flow is created on first access and starts in the loading state, with a null list and no
     * error.
     */
    private val stateFlowLazy = lazy { createStateFlow() }
    val uiStateLiveData: MutableStateFlow<MatchListState>
        get() = stateFlowLazy.value

    /**
     * This mediator only relays socket update events into onSocketUpdate and its own value is
     * never read here; like any MediatorLiveData, it listens to its sources only while it has an
     * active observer.
     */
    private val matchesMediator = MediatorLiveData<Any>()

    /**
     * The sports state starts with showLoading true, and its isMaintenance is copied from the
     * socket connection flag when the mediator is first created.
     */
    private val matchesLiveDataLazy = lazy { createMatchesLiveData() }
    val matchesLiveData: LiveData<SportsListState>
        get() = matchesLiveDataLazy.value
    val matchesMediatorLiveData: MediatorLiveData<Any>
        get() = matchesMediator

    lateinit var lorveBexService: LorveBexService

    /**
     * Holds the ids from the last successful load, at most three, in server order;
     * onMatchesLoadedFor walks this list, so rows follow it and not the order of the payload.
     */
    private var matchIds: List<Int> = emptyList()
    /**
     * Compose state, so UI that reads selectedSport recomposes when selectSport changes it.
     */
    private val selectedSportState: MutableState<TopSport?> = mutableStateOf(null)
    val selectedSport: TopSport?
        get() = selectedSportState.value

    /**
     * Each socket message flag replaces the sports list with an empty one and sets isMaintenance
     * to the flag. It is registered with observeForever, so onCleared must remove it or it keeps
     * this view model alive.
     */
    private val messageObserver = Observer<Boolean> { isMaintenance ->
        matchesLiveDataLazy.value.postValue(
            currentStateOf().copy(
                showLoading = false,
                isMaintenance = isMaintenance,
                sportsList = emptyList()
            )
        )
    }

    /**
     * Waits delayMs (100 ms by default) inside viewModelScope, then selects the sport and loads
     * its matches; a null sport does nothing after the wait, and any thrown exception is only
     * printed by the handler.
     */
    fun selectSportWithDelay(isoCode: String, sport: TopSport?, delayMs: Long = 100L) {
        viewModelScope.launch(context = SelectSportErrorHandler()) {
            delay(delayMs)
            sport?.let {
                selectSport(it)
                loadMatchesForCountry(isoCode)
            }
        }
    }

    /**
     * Posts a loading state, then re-registers both sources. Each call builds new lambdas that
     * capture isoCode, and MediatorLiveData.addSource throws if the same source is already
     * attached with a different observer, so removeSource must come first.
     */
    fun observeMatchesForCountry(isoCode: String) {
        matchesLiveDataLazy.value.postValue(
            currentStateOf().copy(sportsList = emptyList(), showLoading = true))
        val eventsLoaded = UiStateManager.getInstance().getEventsLoadFinishedMutableLiveData()
        matchesLiveDataLazy.value.removeSource(eventsLoaded)
        matchesLiveDataLazy.value.addSource(eventsLoaded) { onEventsLoaded(eventsLoaded, isoCode, it) }

        topSportsLiveData().apply {
            matchesLiveDataLazy.value.removeSource(this)
            matchesLiveDataLazy.value.addSource(this) { onSportsLoaded(eventsLoaded, it) }
        }
    }

    /**
     * A non-empty cached list returns at once; a null or empty cache starts a fetch on the IO
     * dispatcher, and each emission is posted with postValue because it arrives off the main
     * thread.
     */
    fun loadTopSportsIfNeeded() {
        topSportsLiveData().value?.let {
            if (it.isNotEmpty()) return
        }

        viewModelScope.launch(context = TopSportsErrorHandler() + Dispatchers.IO) {
            getTopSports
                .loadTopSports(GetTopSportRequest())
                .collect { topSportsLiveData().postValue(it as List<TopSport>?) }
        }
    }

    fun showLoading() {
        matchesLiveDataLazy.value.postValue(
            currentStateOf().copy(sportsList = emptyList(), showLoading = true))
    }

    /**
     * Starts the base class subscriptions, then registers the forever message observer and the
     * socket update relay; onCleared undoes the last two.
     */
    fun initialize() {
        subscribeStakeChanges()
        subscribeMatchUpdates()
        subscribeStakeUpdates()
        subscribeStakeRemovals()
        observeMessages()
        observeSocketUpdates()
    }

    /**
     * isFavorite is the current state, so true removes the match and false adds it.
     */
    fun toggleFavorite(isFavorite: Boolean, matchId: Int) {
        if (isFavorite) {
            removeFavoriteMatch(matchId)
        } else {
            addFavoriteMatch(matchId)
        }
    }

    /**
     * Drops the TOP_MATCHES_MESSAGE_ID subscription and the forever observer before the base class
     * clears its own state.
     */
    override fun onCleared() {
        removeSubscription(TOP_MATCHES_MESSAGE_ID)
        WebSocketClient.getInstance().getObserveMessage().removeObserver(messageObserver)
        super.onCleared()
    }

    override fun onMatchesLoadedFor(allMatches: ElementList<*>?, messageId: Int) {
        if (messageId == TOP_MATCHES_MESSAGE_ID) {
            // A null or empty payload replaces the list with an error; messages with other ids are
            // ignored.
            if (allMatches == null || allMatches.isEmpty()) {
                showError()
            } else {
                // A header row is added whenever the tournament id differs from the previous
                // match's. For ids [7, 8, 9] in tournaments A, A, B the list is header A, match 7,
                // match 8, header B, match 9. Because this starts as null, a first match with no
                // tournament gets no header.
                var championshipId: Int? = null
                val items = mutableStateListOf<TournamentListItem>()
                matchIds.forEach { matchId ->
                    val match = allMatches.get(matchId) as Match? ?: return@forEach
                    val tournamentInfo = SocketDataManager.getInstance()
                        .getTournamentByItemId(match.id)
                    val championshipInfo = SocketDataManager.getInstance()
                        .getChampionshipByGId(tournamentInfo?.gId)

                    if (championshipId != tournamentInfo?.id) {
                        championshipId = tournamentInfo?.id
                        items.add(
                            TournamentListItem.TournamentItem(
                                tournamentId = tournamentInfo?.id,
                                tournamentName = tournamentInfo?.name,
                                countryLogoId = championshipInfo?.logoId,
                                matchId = match.id,
                                defaultLanguageId = championshipInfo?.defaultLanguageId
                            )
                        )
                    }

                    // Each stake type gets promotion info for this match; a null tournament id is
                    // sent as 0, and while no promotion data is loaded the item is set to null.
                    match.stakeTypes
                        ?.forEach { stakeType ->
                            stakeType.setPromotionInfoItem(
                                telvaViaData.promotionInfoItem.value?.getPromotionInfoItem(
                                    tournamentId = tournamentInfo?.id.orZero(),
                                    stakeType = stakeType.id,
                                    matchId = match.id,
                                    homeCompetitorId = match.homeTeamCompetitorId,
                                    awayCompetitorId = match.awayTeamCompetitorId,
                                    isLive = match.isLiveNow,
                                    sportID = match.sportId
                                )
                            )
                        }

                    // The favorite flag is read from user settings when the rows are built.
                    val isFavorite: Boolean = isFavorite(match.id)

                    items.add(
                        TournamentListItem.MatchItem(
                            LandingMatchInfoWrapper(
                                match = match,
                                defaultLanguageId = championshipInfo?.defaultLanguageId,
                                championshipName = tournamentInfo?.name,
                                logoId = championshipInfo?.logoId,
                                countryLogoId = championshipInfo?.logoId,
                                tournamentId = tournamentInfo?.id,
                                sportId = championshipInfo?.sportIId,
                                isFavorite = isFavorite
                            )
                        )
                    )
                }
                setMatchesList(items)
            }
        }
    }

    /**
     * False when there is no user, no settings or no id list.
     */
    fun isFavorite(matchId: Int) = userShared.value?.userSettings?.allEventIds
        ?.contains(matchId) == true

    /**
     * The local id list is updated first, and only when it is a MutableList, before the server
     * call runs on IO. lorveBexService must be assigned before this runs.
     */
    private fun addFavoriteMatch(id: Int) {
        (userShared.value?.userSettings?.allEventIds as? MutableList<Int>)?.addIfAbsent(id)
        viewModelScope.launch(
            context = AddFavoriteErrorHandler() + Dispatchers.IO) {
            lorveBexService.addFavoriteMatch(id)
        }
    }

    private fun removeFavoriteMatch(id: Int) {
        (userShared.value?.userSettings?.allEventIds as? MutableList<Int>)?.removeIfPresent(id)
        viewModelScope.launch(
            context = RemoveFavoriteErrorHandler() + Dispatchers.IO) {
            lorveBexService.removeFavoriteMatch(id)
        }
    }

    /**
     * Clearing the matches here means resubscribing through the base class subscribeAllMatches.
     */
    override fun clearMatches() {
        subscribeAllMatches()
    }

    /**
     * Shows the built rows and clears any error and the loading flag.
     */
    private fun setMatchesList(matchesList: SnapshotStateList<TournamentListItem>?) {
        uiStateLiveData.value = uiStateLiveData.value.copy(
            matchesList = matchesList,
            error = null,
            showLoading = false,
            showSeeAll = false
        )
    }

    private fun createStateFlow(): MutableStateFlow<MatchListState> {
        return MutableStateFlow(createLoadingState())
    }

    private fun createLoadingState(): MatchListState = MatchListState(
        showSeeAll = false,
        matchesList = null,
        showLoading = true,
        error = null
    )

    private fun createMatchesLiveData(): MediatorLiveData<SportsListState> =
        MediatorLiveData(createEmptyState())

    private fun createEmptyState(): SportsListState {
        return SportsListState(
            showLoading = true,
            error = null,
            isMaintenance = WebSocketClient.getInstance().isConnected,
            sportsList = emptyList()
        )
    }

    /**
     * Falls back to a fresh empty state when the mediator has no value. Because updates go through
     * postValue, the value read here can lag behind a post not yet delivered to the main thread.
     */
    private fun currentStateOf() = matchesLiveDataLazy.value.value ?: createEmptyState()

    /**
     * Acts only once the events-loaded flag is true, reading the flag from the LiveData rather
     * than the delivered value. It then collects the cached top sports list as a flow; each
     * emission selects the first sport after the delay and posts up to MAX_TOP_SPORTS sports.
     */
    private fun onEventsLoaded(
        observer: LiveData<Boolean>,
        isoCode: String,
        b: Boolean?
    ) {
        if (observer.value == true) {
            viewModelScope.launch(
                context = ToggleLoadErrorHandler() + Dispatchers.IO
            ) {
                topSportsLiveData()
                    .asFlow()
                    .collect {
                        selectSportWithDelay(isoCode = isoCode, sport = it?.firstOrNull())
                        val sportsList = it.orEmpty().take(MAX_TOP_SPORTS)
                        matchesLiveDataLazy.value.postValue(
                            currentStateOf().copy(
                                error = null,
                                showLoading = false,
                                sportsList = sportsList
                            )
                        )
                    }
            }
        }
        if (observer.value == true) {
            // An empty cache at this point becomes an error state with an empty message and no
            // sports.
            if (topSportsLiveData().value.isNullOrEmpty()) {
                matchesLiveDataLazy.value.postValue(currentStateOf().copy(sportsList = emptyList(),
                    showLoading = false, error = ""))
            }
            // Removing the flag source makes this handler run at most once per
            // observeMatchesForCountry call.
            matchesLiveDataLazy.value.removeSource(observer)
        }
    }

    // observer is the events-loaded flag, not the top sports source
    private fun onSportsLoaded(
        observer: LiveData<Boolean>,
        list: List<TopSport>?
    ) {
        // Does nothing until events are loaded, so the source stays attached and fires again on
        // the next sports update. It then posts the cached list trimmed to five, not the delivered
        // list, and detaches the sports source.
        if (observer.value == true) {
            val sportsList = topSportsLiveData().value?.take(
                MAX_TOP_SPORTS
            )
            if (sportsList != null) {
                matchesLiveDataLazy.value.postValue(
                    currentStateOf().copy(
                        error = null,
                        showLoading = false,
                        sportsList = sportsList
                    )
                )
            }
            matchesLiveDataLazy.value.removeSource(topSportsLiveData())
        }
    }
    
    /**
     * Without a selected sport nothing happens. Otherwise the state goes back to loading with no
     * list, matches are resubscribed, and the top ids are fetched for the sport, language, country
     * code and all market groups.
     */
    private fun loadMatchesForCountry(isoCode: String) {
        val sport = selectedSport ?: return
        clearError()
        clearMatches()

        viewModelScope.launch(context = SportSelectErrorHandler()) {
            (getTopMatchesPrematch.execute(
                sport.id,
                AppPreferences.languageId,
                isoCode,
                MarketGroups.getAllMarkets()
            ) as Flow<ResponseData<*>>).catchNetworkError { error ->
                showError(error.errorMessage)
            }.collect {
                // The base class match cache is cleared before each response is handled.
                matchCache?.clear()
                // A response fails only when both success flags are false.
                if (!it.isSuccess && !it.isSuccessPlatform) {
                    showError()
                } else if (!(it.data as List<Int>?).isNullOrEmpty()) {
                    // Only the first three ids are kept, and they are subscribed under
                    // TOP_MATCHES_MESSAGE_ID, so their updates come back through onMatchesLoadedFor.
                    matchIds = topMatchIds(it.data as List<Int>? ?: emptyList())
                    requestMatchesWithFilter(
                        matchIds,
                        MarketGroups.getAllMarkets(),
                        TOP_MATCHES_MESSAGE_ID)
                } else {
                    clearMatches()
                    showError()
                }
            }
        }
    }

    /**
     * Despite its name, this resets the view to the loading state with no list.
     */
    private fun clearError() {
        uiStateLiveData.value = uiStateLiveData.value.copy(
            matchesList = null,
            error = null,
            showLoading = true,
            showSeeAll = false
        )
    }

    /**
     * Sets an empty list instead of null, with the message defaulting to an empty string.
     */
    private fun showError(error: String = "") {
        uiStateLiveData.value = uiStateLiveData.value.copy(
            matchesList = mutableStateListOf(),
            error = error,
            showLoading = false,
            showSeeAll = false
        )
    }

    /** The top sports list, cached in UiStateManager's result as the home screen stores it. */
    private fun topSportsLiveData(): MutableLiveData<List<TopSport>?> =
        UiStateManager.getInstance().result as MutableLiveData<List<TopSport>?>

    private fun selectSport(sport: TopSport) {
        selectedSportState.value = sport
    }

    /**
     * Keeps the first MAX_TOP_MATCHES ids; [4, 9, 2, 7] becomes [4, 9, 2].
     */
    private fun topMatchIds(ids: List<Int>): List<Int> = ids.take(MAX_TOP_MATCHES)

    private fun observeMessages() {
        WebSocketClient.getInstance().getObserveMessage().observeForever(messageObserver)
    }

    /**
     * Removing before adding keeps repeated initialize calls from throwing on the same source.
     */
    private fun observeSocketUpdates() {
        matchesMediator.apply {
            removeSource(SocketDataManager.getInstance().getUpdateEvents())
            addSource(SocketDataManager.getInstance().getUpdateEvents()) {
                onSocketUpdate(it as UpdateEvent)
            }
        }
    }

    /**
     * Created events are ignored. For any other update whose matchId matches a shown match row,
     * the whole list is reloaded, passing sharedPrefs.languageCode as the code.
     */
    private fun onSocketUpdate(update: UpdateEvent) {
        if (!update.isCreated()) {
            val isExist = uiStateLiveData.value.matchesList?.firstNotNullOfOrNull {
                if (it is TournamentListItem.MatchItem && it.matchWrapper.match.id
                    == update.matchId)
                    it
                else
                    null
            } != null

            if (isExist) {
                loadMatchesForCountry(sharedPrefs.languageCode)
            }
        }
    }

    /**
     * Each handler prints the stack trace and then calls the optional callback; no callback is
     * passed anywhere here, so errors are only printed.
     */
    private class ToggleLoadErrorHandler(
        private val function: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }

    /**
     * Same behavior as ToggleLoadErrorHandler; it is attached to the match id request in
     * loadMatchesForCountry.
     */
    private class SportSelectErrorHandler(
        private val function: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }

    private class SelectSportErrorHandler(
        private val function: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }

    private class AddFavoriteErrorHandler(
        private val function: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }

    private class RemoveFavoriteErrorHandler(
        private val function: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }

    private class TopSportsErrorHandler(
        private val function: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }
}
