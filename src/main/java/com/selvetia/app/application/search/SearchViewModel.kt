/*
 * Drives a search screen: a query runs an event search and a competition search together, and
 * their paired responses fill LiveData for flat match results, grouped sport and tournament
 * results, loading, empty and error flags, and per-tab counts. Flat results are resolved to socket
 * matches and requested under message id 146. onMatchesLoadedFor receives them, groups them by
 * tournament with live ones first, and publishes them. Selecting a match requests it under 156,
 * which fetches top matches into topMatchesFlow, while loadValraRo fills resultsFlow and
 * combinedTopMatchFlow pairs the two. isSearching and isGroupedSearching hold back publishCounts
 * until both search branches have finished.
 */
package com.selvetia.app.application.search

import android.util.Pair
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.search.fragment.SearchCategory
import com.selvetia.app.application.home.viewmodel.HomeBaseViewModel
import com.selvetia.app.application.search.valraro.datamodels.ValraRoRequest
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.search.SearchResponse
import com.selvetia.app.model.rest.data.response.search.SearchResponseItem
import com.selvetia.app.model.websocket.data.TreeReferences
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.sortMatches
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import search.data.SearchCombiningData
import util.collections.ElementList
import app.quatalio.JalveDorLocalSource
import app.quatalio.JalveDorStore
import app.match.grouping.MatchGrouping
import app.util4.toList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import app.leagues.ValraRoSource
import prematch.feed.LorveBexFetcher
import prematch.feed.LorveBexSource
import app.landing.searchtabs.SearchTabsConfig
import topmatch.TopMatchOfTheDayUseCase

class SearchViewModel(
    private val valraRoUseCase: ValraRoSource,
    private val search: LorveBexSource,
    private val searchChampionships: LorveBexFetcher,
    private val topMatchOfTheDayUseCase: TopMatchOfTheDayUseCase,
    private val favoriteTournamentUseCase: JalveDorLocalSource,
    private val favoriteMatchesUseCase: JalveDorStore,
    val sharedPrefs: SharedPrefs
) : HomeBaseViewModel() {

    private var lastSearchText: String? = null
    /**
     * Starts at 0 until selectMatch stores an id; the 156 branch looks for a match with this id
     * before using its fallback.
     */
    private var selectedMatchId: Int = 0

    /**
     * Last published tab state; publishCounts replaces it through copy, so the base value only
     * sets the initial selectTab.
     */
    private var counts = SearchTabsConfig(SearchCategory.EVENTS, 0, 0)
    /**
     * Each flag stays true while its search branch is pending; publishCounts returns early while
     * either is set, so counts post once, after both branches finish.
     */
    private var isSearching = false
    private var isGroupedSearching = false
    private var eventCount = 0
    private var leagueCount = 0

    /**
     * The same instance is exposed as countsLiveDataPublic, so observers see exactly what
     * publishCounts and onMatchUpdated post.
     */
    private val countsLiveData: MutableLiveData<SearchTabsConfig?> by lazy { MutableLiveData() }
    val countsLiveDataPublic = countsLiveData
    /**
     * The second element is a flat list of tournament headers, each followed by its matches; the
     * first element is posted as "" everywhere except onMatchUpdated, which keeps the previous
     * value.
     */
    private val resultsLiveData: MutableLiveData<Pair<String?, List<BaseData>?>> by lazy { MutableLiveData() }
    private val groupedResultsLiveData: MutableLiveData<List<BaseData>?> by lazy { MutableLiveData() }
    private val loadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    private val emptyResultsLiveData: MutableLiveData<Boolean?> by lazy { MutableLiveData() }
    private val groupedEmptyLiveData: MutableLiveData<Boolean?> by lazy { MutableLiveData() }
    private val errorLiveData: MutableLiveData<Boolean?> by lazy { MutableLiveData() }

    // Recommended leagues (replays the latest value) and top matches of the day
    private val resultsFlow = MutableSharedFlow<List<Any>>(1)
    /**
     * Has no replay, so a value emitted while nothing collects is lost, and combinedTopMatchFlow
     * cannot emit until a value arrives here while it is collecting.
     */
    private val topMatchesFlow: MutableSharedFlow<List<Any>> = MutableSharedFlow()

    init {
        observeBaseSources()
    }

    fun observeLoadingPublic(): LiveData<Boolean> = loadingLiveData
    fun observeResultsPublic(): LiveData<Pair<String?, List<BaseData>?>> = resultsLiveData
    fun observeGroupedResultsPublic(): LiveData<List<BaseData>?> = groupedResultsLiveData
    fun observeEmptyResultsPublic(): LiveData<Boolean?> = emptyResultsLiveData
    fun observeGroupedEmptyPublic(): LiveData<Boolean?> = groupedEmptyLiveData
    fun observeErrorsPublic(): LiveData<Boolean?> = errorLiveData

    /**
     * Called back with loaded matches keyed by request id: 146 comes from loadMatchesByIds and 156
     * from selectMatch; any other id is ignored.
     */
    override fun onMatchesLoadedFor(allMatches: ElementList<*>, messageId: Int) {
        when (messageId) {
            146 -> {
                // sortedWith is stable, so live matches move to the front and keep their relative
                // order. For example, [A, B(live), C] becomes [B, A, C] before grouping.
                val matches = groupByTournaments((allMatches.toList() as List<Match>).sortedWith { m1, m2 ->
                    val aName = (m1 as Match).isLiveNow
                    val bName = (m2 as Match).isLiveNow
                    if (aName == bName) 0 else if (aName) -1 else 1
                })

                resultsLiveData.postValue(Pair("", matches))

                loadingLiveData.postValue(false)

                // Update and publish search counts
                eventCount = allMatches.size()
                // The event search ends here, once match data has arrived, rather than when the
                // ids came back. eventCount counts matches only, not tournament headers.
                isSearching = false
                publishCounts()
            }

            156 -> {
                // Runs on the IO dispatcher; any exception is only printed.
                viewModelScope.launch(
                    CoroutineExceptionHandler { _, exception ->
                        exception.printStackTrace()
                    } + Dispatchers.IO
                ) {
                    // If the selected id is absent, the first match that is neither outright nor
                    // live and has matchType 0 is used. If there is none, an empty list is
                    // emitted.
                    val matches = allMatches.toList() as List<Match>
                    // Resolve target match either by selected id or fallback to available match
                    val match = matches.find { it.getId() == selectedMatchId }
                        ?: matches.find { !it.isOutRight && !it.isLiveNow && it.matchType == 0 }

                    // Sync favorite status from local store
                    if (match != null) {
                        // The favorite flag is refreshed from the local store before the match is
                        // passed on.
                        match.setFavorite(favoriteMatchesUseCase.getBets().contains(match.getId()))
                    }

                    // Fetch or emit empty depending on match availability
                    if (match != null) {
                        // On a network error the error and loading flags are posted and an empty
                        // list is emitted, so collectors of topMatchesFlow still receive a value.
                        topMatchOfTheDayUseCase.getTopMatches(match)
                            .catchNetworkError {
                                // Report the error and publish an empty list
                                errorLiveData.postValue(true)
                                loadingLiveData.postValue(false)
                                topMatchesFlow.emit(emptyList())
                            }
                            .collect { topMatchesOfTheDayWithCategory ->
                                topMatchesFlow.emit(topMatchesOfTheDayWithCategory)
                            }
                    } else {
                        // Emitting an empty list instead of nothing lets collectors of
                        // topMatchesFlow still see this selection.
                        topMatchesFlow.emit(emptyList())
                    }
                }
            }
        }
    }

    /**
     * Apply the flat/event search result to LiveData.
     */
    private fun applyFlatSearchResult(response: ResponseData<*>) {
        // Live results come first, then prematch results, in response order. A failed response and
        // an empty success reset the flat state in the same way.
        val matchesIds = mutableListOf<SearchResponseItem>()

        // Either success flag counts as success.
        if (response.isSuccess || response.isSuccessPlatform) {
            val data = response.data as SearchResponse?

            // Merge live and prematch results
            val liveResults = data?.liveResults.orEmpty()
            val preMatchResults = data?.preMatchResults.orEmpty()
            matchesIds.addAll(liveResults)
            matchesIds.addAll(preMatchResults)

            // When ids are found, isSearching stays true; it is cleared only when message 146
            // comes back or when none of the ids resolve to a match.
            if (matchesIds.isNotEmpty()) {
                emptyResultsLiveData.postValue(false)
                loadMatchesByIds(matchesIds)
            } else {
                isSearching = false
                eventCount = 0
                loadingLiveData.postValue(false)
                emptyResultsLiveData.postValue(true)
                resultsLiveData.postValue(Pair("", emptyList()))
            }
        } else {
            isSearching = false
            eventCount = 0
            loadingLiveData.postValue(false)
            emptyResultsLiveData.postValue(true)
            resultsLiveData.postValue(Pair("", emptyList()))
        }
    }

    /**
     * Apply the grouped/competition search result to LiveData.
     */
    private fun applyGroupedSearchResult(response: ResponseData<*>) {
        // Treats each item id as a tournament id, resolves it to tree references through its gId
        // and drops ids with no reference. The result is a list of sport headers ordered by
        // getOrder, each followed by its tournaments in id order. For example, ids [7, 9] in
        // football and [12] in tennis, with football ordered first, give [Football, T7, T9,
        // Tennis, T12].
        val matchesIds = mutableListOf<SearchResponseItem>()
        val tournamentIds = mutableListOf<Int>()

        if (response.isSuccess || response.isSuccessPlatform) {
            val baseDataList = mutableListOf<BaseData>()
            // Shadows the parameter; from here on, response means the SearchResponse.
            val response = response.data as SearchResponse?

            // Merge live and prematch results
            val liveResults = response?.liveResults.orEmpty()
            val preMatchResults = response?.preMatchResults.orEmpty()
            matchesIds.addAll(liveResults)
            matchesIds.addAll(preMatchResults)

            // Collect the ids of all found tournaments
            matchesIds.forEach {
                tournamentIds.add(it.getId())
            }

            if (tournamentIds.isNotEmpty()) {
                val sports = tournamentIds.mapNotNull { id ->
                    SocketDataManager.getInstance().getReferencesByGId(
                        SocketDataManager.getInstance().getTournamentGIdById(id)
                    )?.sport
                }.distinct().sortedWith { o1, o2 -> compareValues(o1.getOrder(), o2.getOrder()) }
                val tournamentReferences: List<TreeReferences> = tournamentIds.mapNotNull { id ->
                    SocketDataManager.getInstance().getReferencesByGId(
                        SocketDataManager.getInstance().getTournamentGIdById(id)
                    )
                }.distinct()
                // Counts references after distinct(), so two ids that resolve to an equal
                // reference count once.
                leagueCount = tournamentReferences.size

                if (sports.isNotEmpty()) {
                    groupedEmptyLiveData.postValue(false)
                    sports.forEach { sport ->
                        baseDataList.add(sport)
                        val sportTournament =
                            tournamentReferences.filter { it.sport.getId() == sport.getId() }
                                .map { it.tournament }.onEach {
                                    // A tournament's favorite flag comes from isPending on the
                                    // local tournament store.
                                    it.setFavorite(favoriteTournamentUseCase.isPending(it.getId()))
                                }.toList()
                        baseDataList.addAll(sportTournament)
                    }
                    groupedResultsLiveData.postValue(baseDataList)
                } else {
                    // References exist but none has a sport; this branch returns before
                    // publishCounts.
                    isGroupedSearching = false
                    loadingLiveData.postValue(false)
                    groupedEmptyLiveData.postValue(true)
                    return
                }
            } else {
                isGroupedSearching = false
                leagueCount = 0
                loadingLiveData.postValue(false)
                groupedEmptyLiveData.postValue(true)
                publishCounts()
                return
            }
        } else {
            isGroupedSearching = false
            eventCount = 0
            loadingLiveData.postValue(false)
            groupedEmptyLiveData.postValue(true)
            return
        }

        // Reached only when at least one sport was found and grouped results were posted.
        isGroupedSearching = false
        publishCounts()
    }

    /**
     * Load the matches for the given ids and request their data.
     */
    private fun loadMatchesByIds(matchesIds: List<SearchResponseItem>) {
        // Clears the base match cache first, so only matches from this search are cached. Ids with
        // no socket match are skipped. Each kept match gets its head-to-head id and a favorite
        // flag from the match store.
        val matches = mutableListOf<Match>()
        matchCache?.clear()

        matchesIds.forEach { idData ->
            // Attach the head-to-head id to each known match
            SocketDataManager.getInstance().getMatchById(idData.getId())?.let { match ->
                match.setHeadToHeadId(idData.getmeadToHeadId())
                val matchesWithAdditionalInfo = getOrAddMatch(match)
                matchesWithAdditionalInfo.setFavorite(
                    favoriteMatchesUseCase.containsBet(matchesWithAdditionalInfo.getId())
                )
                matches += matchesWithAdditionalInfo
            }
        }

        // Results come back asynchronously through onMatchesLoadedFor with id 146.
        if (matches.isNotEmpty()) {
            requestMatchesByIds(matches, 146)
        } else {
            // None of the ids resolved to a match, so the search ends empty and counts are
            // published now.
            eventCount = 0
            isSearching = false
            loadingLiveData.postValue(false)
            emptyResultsLiveData.postValue(true)
            resultsLiveData.postValue(Pair("", emptyList()))

            // Update and publish search counts
            publishCounts()
        }
    }

    /**
     * Filter matches by tournament ID and sort them.
     */
    private fun filterMatchesByTournament(matches: List<Match>, tournament: Tournament): List<Match> {
        // Matches with a null tournamentId are excluded. The remaining matches are compared
        // against the tournament's gId and ordered by sortMatches.
        return matches.filter { it.tournamentId != null && it.tournamentId == tournament.getGId() }
            .let { it.sortMatches() }
    }

    /**
     * Group matches by sports and tournaments, putting tournaments with live matches first.
     */
    private fun groupByTournaments(matches: List<Match>): List<BaseData> {
        // Walks every sport against every tournament and keeps a tournament under the sport whose
        // gId matches the tree sport for that tournament. Tournaments with no tree sport are
        // dropped, and no sport headers are added. Blocks that contain a live match go first. For
        // example, A (not live) and B (live) give [B, B's matches, A, A's matches].
        val finalMatches = mutableListOf<BaseData>()
        val finalMatchesLive = mutableListOf<BaseData>()
        val sports = MatchGrouping.getSports(matches)
        val tournaments = MatchGrouping.getTournaments(matches)

        sports.forEach { sport ->
            tournaments.forEach { tournament ->
                val reference =
                    SocketDataManager.getInstance().getSportByGIdFromTree(tournament.getGId())
                reference?.let {
                    if (sport.gId != null && sport.gId == it.gId) {
                        val tournamentMatches = filterMatchesByTournament(matches, tournament)
                        val isLiveNow = tournamentMatches.any { match -> match.isLiveNow }
                        if (isLiveNow) {
                            finalMatchesLive.add(tournament)
                            finalMatchesLive += tournamentMatches
                        } else {
                            finalMatches.add(tournament)
                            finalMatches += tournamentMatches
                        }
                    }
                }
            }
        }

        // Non-live blocks follow the live ones, each group keeping sport order and then tournament
        // order.
        finalMatchesLive += finalMatches
        return finalMatchesLive
    }

    /**
     * Perform search using combined calls for flat and grouped searches.
     */
    private suspend fun performSearch(text: String) {
        // Both flags are set before fetching so publishCounts stays silent until both apply
        // functions have run.
        isGroupedSearching = true
        isSearching = true
        lastSearchText = text

        val competitionSearch = searchChampionships.fetch(text, AppPreferences.languageId, 3000061)

        val eventSearch = search.fetch(text, AppPreferences.languageId, 3000061)

        // zip pairs the two responses by position. Each pair is applied flat first, then grouped,
        // so the grouped branch's publishCounts sees the flat branch's state.
        eventSearch.zip(competitionSearch) { searchResponse, groupSearchResponse ->
            Pair(searchResponse, groupSearchResponse)
        }.catchNetworkError {
            errorLiveData.postValue(true)
            loadingLiveData.postValue(false)
        }
            .collect { responses ->
                applyFlatSearchResult(responses.first)
                applyGroupedSearchResult(responses.second)
            }
    }

    /**
     * Add match to favorites.
     */
    private fun favoriteMatch(match: Match) {
        // The store call runs on IO and is collected only so that it executes. The flag is set
        // right away, without waiting for the call to finish.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        } + Dispatchers.IO) {
            favoriteMatchesUseCase.loadBetSummary(match.getId()).collect()
        }
        match.setFavorite(true)
    }

    /**
     * Remove match from favorites.
     */
    private fun unfavoriteMatch(match: Match) {
        // Mirrors favoriteMatch with loadBet and clears the flag right away.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        } + Dispatchers.IO) {
            favoriteMatchesUseCase.loadBet(match.getId()).collect()
        }
        match.setFavorite(false)
    }

    /**
     * Removes the updated match from the results unless the event is a creation.
     */
    fun onMatchUpdated(updateEvent: UpdateEvent) {
        // Removes the updated match. If its tournament header is left with nothing below it, or
        // with another tournament below it, the header is removed too. For example, [T1, M1, T2,
        // M2] without M1 becomes [T2, M2]. Creation events leave the list unchanged.
        if (updateEvent.isCreated) return
        // Reads .value, which does not include postValue calls still waiting to run on the main
        // thread.
        val current = resultsLiveData.value?.second ?: return
        val updatedList = current.toMutableList()
        val index = updatedList.indexOfFirst { it.getId() == updateEvent.matchId }

        if (index >= 0) {
            updatedList.removeAt(index)

            val above = updatedList.getOrNull(index - 1)
            val below = updatedList.getOrNull(index)
            if (above is Tournament && (below == null || below is Tournament)) {
                updatedList.removeAt(index - 1)
            }

            // The count copy is built from the current value, so it stays null if counts were
            // never published.
            resultsLiveData.postValue(
                Pair(
                    resultsLiveData.value?.first,
                    updatedList
                )
            )

            // Update and publish search counts
            countsLiveData.postValue(
                countsLiveData.value?.copy(
                    eventsSize = updatedList.filterIsInstance<Match>().size
                )
            )

            // Only an empty list changes the empty flag; a non-empty list leaves it as it is.
            if (updatedList.isEmpty()) {
                emptyResultsLiveData.postValue(true)
            }
            return
        }
    }

    /**
     * Toggles the favorite state of a match depending on the view's selection.
     */
    fun onFavoriteClicked(view: View, match: Match) {
        // The view's selected state is taken as the match's current favorite state.
        if (view.isSelected) {
            unfavoriteMatch(match)
            return
        }
        favoriteMatch(match)
    }

    /**
     * Stores the favorite state of a tournament.
     */
    fun updateTournamentFavorite(updatedTournament: Tournament) {
        // Uses the favorite flag the caller has already set: true calls loadHistory and false
        // calls loadLatest, on IO.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        } + Dispatchers.IO) {
            if (updatedTournament.favorite) {
                favoriteTournamentUseCase.loadHistory(updatedTournament.getId())
            } else {
                favoriteTournamentUseCase.loadLatest(updatedTournament.getId())
            }
        }
    }

    /**
     * Resets the search state and clears all live data.
     */
    fun resetSearch() {
        // Both flags are cleared before publishCounts so it is not held back; with both counts at
        // 0, the published tab is UNDEFINED.
        loadingLiveData.postValue(false)
        emptyResultsLiveData.postValue(false)
        groupedEmptyLiveData.postValue(false)
        resultsLiveData.postValue(Pair("", emptyList()))
        groupedResultsLiveData.postValue(emptyList())

        // Reset search counts
        eventCount = 0
        leagueCount = 0
        isSearching = false
        isGroupedSearching = false
        publishCounts()
    }

    /**
     * The id is stored before the request so the 156 branch can find the match.
     */
    fun selectMatch(matchId: Int) {
        selectedMatchId = matchId
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        } + Dispatchers.IO) {
            requestMatchesDefault(mutableListOf(matchId), 156)
        }
    }

    /**
     * Suspends until the zipped search flow completes; loading is shown first.
     */
    suspend fun search(searchText: String) {
        loadingLiveData.postValue(true)
        performSearch(searchText)
    }

    /**
     * resultsFlow replays one value, so a later collector of combinedTopMatchFlow still gets the
     * latest list. On error, an empty list is emitted so combine can proceed.
     */
    fun loadValraRo() {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        } + Dispatchers.IO) {
            valraRoUseCase.fetch(
                ValraRoRequest(
                    AppPreferences.languageId,
                    3000061
                )
            ).catchNetworkError {
                errorLiveData.postValue(true)
                loadingLiveData.postValue(false)
                resultsFlow.emit(emptyList())
            }
                .collect { resultsFlow.emit(it) }
        }
    }

    /**
     * Emits once both flows have produced a value, and again on every later value. Network and
     * other errors end the flow without emitting.
     */
    fun combinedTopMatchFlow() = resultsFlow.combine(topMatchesFlow) { valraRo, topMatches ->
        SearchCombiningData(valraRo, topMatches)
    }.catchNetworkError { }
        .catch { }

    /**
     * Publishes latest search counts.
     */
    private fun publishCounts() {
        // Picks the tab from the counts: 0 events and 3 leagues give LEAGUES, 4 events and 0
        // leagues give EVENTS, and both positive or both zero give UNDEFINED.
        if (isGroupedSearching || isSearching) {
            return
        }
        val type = when {
            eventCount == 0 && leagueCount > 0 -> SearchCategory.LEAGUES
            leagueCount == 0 && eventCount > 0 -> SearchCategory.EVENTS
            else -> SearchCategory.UNDEFINED
        }
        counts = counts.copy(
            selectTab = type,
            eventsSize = eventCount,
            leaguesSize = leagueCount
        )
        countsLiveData.postValue(counts)
    }

    /**
     * Besides the base observers, only the results and loading LiveData are detached here.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        resultsLiveData.removeObservers(owner)
        loadingLiveData.removeObservers(owner)
    }
}
