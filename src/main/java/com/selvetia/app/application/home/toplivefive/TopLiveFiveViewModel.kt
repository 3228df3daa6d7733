/*
 * Backs a home-screen widget of live matches that runs in one of two modes: a highlight mode
 * showing top or recommended live events, and a sport mode showing at most five matches of the
 * selected sport. In highlight mode, loadLiveEvents or the shared UI-state sources deliver events
 * to onEventsLoaded, which records their ids. Later, onAllMatchesUpdated turns those ids into
 * matches grouped by sport tab. In sport mode, loadSportMatches indexes the sport's championships
 * and tournaments in two maps and subscribes to their matches, and publishLimitedMatches posts a
 * capped list. onUpdateEvent reruns whichever mode is active when a cached live match changes.
 */
package com.selvetia.app.application.home.toplivefive

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.api3.LiveFeedApi
import util.collections.ElementList
import com.selvetia.app.application.home.viewmodel.HomeBaseViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.rest.data.request.BasePayload
import com.selvetia.app.model.rest.data.request.matches.RecommendedLiveMatchPayload
import com.selvetia.app.model.rest.data.response.home.HomeEvent
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Sport
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.sortBaseDataByOrder
import com.selvetia.app.utils.sortMatches
import com.selvetia.app.utils.sortTournaments
import com.selvetia.data.prefs.TranslationsPrefService
import app.flags4.FlavorHelper
import app.match.grouping.MatchGrouping
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.markets.MarketGroups
import androidx.collection.contains

class TopLiveFiveViewModel(
    private val apiLiveFeedService: LiveFeedApi,
    private val flavorHelper: FlavorHelper,
) : HomeBaseViewModel() {

    val flavorEnabled = flavorHelper.hasTopLiveSportsTypesView()

    companion object {

        // Serves both as the default selectedId and as the gId of the synthetic first tab;
        // loadSportMatches compares selectedId against it to pick the mode.
        private const val HIGHLIGHT_GID = "highlight"

        // Caps the match rows in publishLimitedMatches; tournament header rows are not counted.
        private const val MAX_MATCHES = 5
    }

    /**
     * Stays null until the first onEventsLoaded, and onAllMatchesUpdated does nothing while it is
     * null.
     */
    private var eventIds: List<Int>? = null

    /**
     * Both maps are keyed by gId and rebuilt by collectMatches; if two entries share a gId, the
     * later one wins.
     */
    private val championshipsById = hashMapOf<String, Championship>()
    private val tournamentsById = hashMapOf<String, Tournament>()

    /**
     * Holds the sport tabs, with the synthetic highlight tab first; buildMatchList reads it to
     * order its output by tab.
     */
    private val matchFlow = MutableStateFlow<List<Sport>?>(emptyList())

    /**
     * Carries a mixed list in which Tournament header rows are each followed by their Match rows.
     */
    private val mutableEvents by lazy { MediatorLiveData<List<Any>>() }
    val eventsLiveData: LiveData<List<Any>>
        get() = mutableEvents

    var selectedId = HIGHLIGHT_GID
    var visibleCount = 0
        private set
    var highlightMode = true
        private set

    var switchedOn: Boolean = false
    var recommendedMode: Boolean = false

    val highlightLiveData = matchFlow.asStateFlow().asLiveData()

    /**
     * An empty id list posts an empty list and skips the request. eventIds is set in both cases,
     * so a later onAllMatchesUpdated builds from the new ids.
     */
    private fun onEventsLoaded(data: List<HomeEvent>) {
        val ids = data.map { it.id }
        when {
            ids.isEmpty() -> mutableEvents.postValue(emptyList())
            else -> requestMatchesDefault(ids, 145)
        }
        eventIds = ids
    }

    /**
     * Clears both maps before the null check, so a null input leaves no stale lookups behind.
     * Championships or tournaments with a null gId are skipped along with all their matches.
     * Championships are walked in the HashMap's iteration order, not the input order.
     */
    private fun collectMatches(baseData: List<Championship>?): MutableList<Match>? {
        championshipsById.clear()
        tournamentsById.clear()

        if (baseData == null) return null

        baseData.forEach { championship ->
            if (championship.gId != null) {
                championship.stakes = statusNames
                championship.gId?.let { championshipsById[it] = championship }
            }
        }

        val allMatches = mutableListOf<Match>()
        championshipsById.values.forEach { championship ->
            championship.tournaments
                ?.let { tournaments -> tournaments.sortTournaments() }
                ?.forEach { tournament ->
                    if (tournament.gId != null) {
                        tournament.gId?.let { tournamentsById[it] = tournament }
                        tournament.matches?.let { allMatches.addAll(it) }
                    }
                }
        }
        return allMatches
    }

    /**
     * A tournament with a null gId never matches, because a match with a null tournamentId is
     * excluded first.
     */
    private fun filterMatchesByTournament(
        matches: List<Match>,
        tournament: Tournament,
    ): List<Match> = matches.filter { it.tournamentId != null && it.tournamentId == tournament.gId }

    /**
     * Loops over the sports on the outside, so the rows come out grouped in tab order. Each
     * tournament's sport is resolved through the socket tree. A tournament whose sport is not
     * found, or does not equal a tab, is left out along with its matches.
     */
    private fun buildMatchList(filteredMatches: List<Match>): MutableList<Any> {
        val items: MutableList<Any> = mutableListOf()
        val sports = matchFlow.value ?: emptyList()
        val tournaments = MatchGrouping.getTournamentsList(filteredMatches)

        sports.forEach { sport ->
            tournaments.forEach { tournament ->
                tournament?.let {
                    val childSport = SocketDataManager.getInstance().getSportByGIdFromTree(it.gId)
                    if (childSport != null && sport.gId != null && sport.gId == childSport.gId) {
                        items.add(it)
                        items.addAll(filterMatchesByTournament(filteredMatches, it))
                    }
                }
            }
        }
        return items
    }

    /**
     * First writes each incoming match into its indexed tournament via updateMatch, walking the
     * list from the end.
     */
    private fun publishLimitedMatches(matches: List<Match>) {
        val matchCount = matches.size - 1
        for (i in matchCount downTo 0) {
            val match = matches[i]
            tournamentsById[match.tournamentId]?.updateMatch(match)
        }

        val limitedTournaments = mutableListOf<Tournament>()
        championshipsById.values.forEach { championship ->
            val sortedTournaments =
                championship.tournaments?.let { it.sortTournaments() }.orEmpty()
            limitedTournaments.addAll(sortedTournaments)
        }

        val sortedTournaments = limitedTournaments.sortTournaments()
        val items = mutableListOf<Any>()

        // Example: tournament A has 3 matches and B has 4. The output is A, three matches, B, two
        // matches, and the loop then breaks before C. A tournament with no matches still adds its
        // header while the cap is unmet.
        var added = 0
        for (tournament in sortedTournaments) {
            if (added == MAX_MATCHES) break
            items.add(tournament)
            tournament.matches
                ?.let { it.sortMatches() }
                ?.forEach { item ->
                    if (added != MAX_MATCHES) {
                        items.add(item)
                        added += 1
                    }
                }
        }
        mutableEvents.postValue(items)
        println()
    }

    /**
     * Runs on the IO dispatcher with a handler that has no callback, so a failed request is only
     * printed. The match cache is cleared before the request is made.
     */
    fun loadLiveEvents() {
        matchCache?.clear()
        viewModelScope.launch(
            ErrorHandler(null) + Dispatchers.IO
        ) {
            val response = if (!recommendedMode) {
                apiLiveFeedService.getTopEventsLive(BasePayload())
            } else {
                apiLiveFeedService.getRecommendedLiveEvents(RecommendedLiveMatchPayload())
            }

            var listOfSports = mutableListOf(Sport().apply {
                name = TranslationsPrefService.sportTranslations.liveWidgetHighlights
                gId = HIGHLIGHT_GID
                id = -2
            })
            val data = response.data
            // Adds one tab per event whose match and sport can both be found; events that fail
            // either lookup add nothing. matchFlow is emitted only when data is present.
            if (data != null) {
                data.forEach {
                    val matchSportId =
                        SocketDataManager.getInstance().getMatchById(it.id)?.sportId
                    val sportById =
                        matchSportId?.let { it1 -> SocketDataManager.getInstance().getSportById(it1) }
                    sportById?.let { it1 -> listOfSports.add(it1) }
                }
                matchFlow.emit(listOfSports)
            }

            if (response.isSuccess && data != null) {
                // visibleCount equals the full size here, so the subList passes every event on to
                // onEventsLoaded.
                visibleCount = data.size
                onEventsLoaded(data.subList(0, visibleCount) as MutableList<HomeEvent>)
            }
        }
    }

    /**
     * Each call first removes both sources, because MediatorLiveData rejects re-adding a source
     * with a different observer. Whichever observer first sees the finished flag true and sports
     * data present calls onEventsLoaded. The sportsData observer removes only the flag source, so
     * later sports data emissions load again while the flag stays true.
     */
    fun observeSources() {
        if (highlightMode) {
            observeBaseSources()
            val localSource = UiStateManager.getInstance().eventsLoadFinishedMutableLiveData
            mutableEvents.removeSource(localSource)
            mutableEvents.removeSource(UiStateManager.getInstance().sportsData)
            mutableEvents.addSource(UiStateManager.getInstance().sportsData) { data ->
                if (localSource.value == true) {
                    onEventsLoaded(data as List<HomeEvent>)
                    mutableEvents.removeSource(localSource)
                }
            }
            mutableEvents.addSource(localSource) {
                UiStateManager.getInstance().sportsData.value?.apply {
                    onEventsLoaded(this as List<HomeEvent>)
                    mutableEvents.removeSource(UiStateManager.getInstance().sportsData)
                    mutableEvents.removeSource(localSource)
                }
            }
        }
    }

    /**
     * Sport mode detaches the highlight sources so they cannot overwrite this list. If the
     * selected sport is not found, collectMatches returns null and an empty id list is subscribed.
     */
    fun loadSportMatches() {
        if (selectedId == HIGHLIGHT_GID) {
            highlightMode = true
            observeSources()
        } else {
            highlightMode = false
            mutableEvents.removeSource(UiStateManager.getInstance().sportsData)
            mutableEvents.removeSource(UiStateManager.getInstance().eventsLoadFinishedMutableLiveData)
            val championships =
                (SocketDataManager.getInstance().sportList as List<Sport>).find { it.gId == selectedId }?.championships?.let {
                    it.sortBaseDataByOrder() as List<Championship>
                }
            val allMatches = collectMatches(championships)
            val matches: MutableList<Int> = mutableListOf()
            allMatches?.forEach {
                matches.add(it.id)
            }
            this.matchCache?.clear()
            subscribeToMatchList(
                matches,
                MarketGroups.getFilteredMarketIds() as List<Int?>,
                146
            ) { matchList ->
                this.matchCache?.clear()
                matchList.filterNotNull().forEach {
                    this.matchCache?.put(it.id, it)
                }
                publishLimitedMatches(matchList.filterNotNull())
            }
        }
    }

    /**
     * Reacts only to live, non-created updates for a match held in matchCache. It then reruns the
     * whole active mode rather than patching one row. It does nothing when matchCache is null.
     */
    fun onUpdateEvent(updateEvent: UpdateEvent) {
        matchCache?.let {
            if (updateEvent.isLive && !updateEvent.isCreated) {
                if (it.contains(updateEvent.matchId)) {
                    if (highlightMode) {
                        loadLiveEvents()
                    } else {
                        loadSportMatches()
                    }
                }
            }
        }
    }

    override fun onAllMatchesUpdated(allMatches: ElementList<*>) {
        super.onAllMatchesUpdated(allMatches)
        // Ids missing from allMatches are dropped, so the result can be shorter than eventIds.
        val matches = eventIds?.mapNotNull {
            allMatches.get(it) as Match?
        }
        if (matches != null) {
            mutableEvents.postValue(buildMatchList(matches))
        }
    }

    /**
     * Also removes the owner's observers from eventsLiveData, which the base class does not touch.
     */
    override fun detachObservers(owner: LifecycleOwner) {
        super.detachObservers(owner)
        mutableEvents.removeObservers(owner)
    }

    // Prints coroutine failures and forwards them to the optional handler.
    class ErrorHandler(val handler: ((Throwable) -> Unit)?) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        /**
         * loadLiveEvents passes a null callback, so for that call a failure ends at the stack
         * trace.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            handler?.invoke(exception)
        }
    }
}
