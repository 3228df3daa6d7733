/*
 * Builds the three favorites views of a screen and chooses which of them to show. Favorite match
 * ids drive a match request made under MATCHES_FAVORITE_REQUEST_ID. onMatchesLoaded, which clears
 * that pending request, filters the result, splits it into live and not-live matches and flattens
 * it into tournament headers, each followed by its matches. Favorite tournament ids are resolved
 * through SocketDataManager into sport headers, each followed by its tournament items, and the
 * team list is reloaded each time the user flow emits a non-null value. Every rebuild ends in
 * updateSelectedTab, which reads all three counts and may emit a tab on refreshFlow.
 */
package com.selvetia.app.application.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.ListSortUtils
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import util.collections.ElementList
import app.util4.toList
import app.telvavia.FavoriteListItem
import events.SportTab
import app.quatalio.JalveDorLocalSource
import app.quatalio.JalveDorRepository
import app.quatalio.JalveDorStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.match.grouping.MatchGrouping.getSports
import app.match.grouping.MatchGrouping.getTournaments
import app.websocket.WebSocketClient

/**
 * **FavoriteMatchesViewModel**
 *
 * Responsibilities:
 * Manages the state and business logic for Favorites (Matches, Tournaments and Teams).
 */
class FavoriteMatchesViewModel(
    userSharedObservable: StateFlow<UserShared?>,
    favoriteTeamsUseCase: JalveDorRepository,
    favoriteTournamentUseCase: JalveDorLocalSource,
    favoriteMatchesUseCase: JalveDorStore,
    casinoAnalyticsManager: CasinoAnalyticsManager,
) : BaseMatchUpdateViewModel() {

    /**
     * favoriteMatches supplies the event ids and favoriteTournaments the league ids that
     * updateSelectedTab counts; the team count comes from matchesStateFlow instead.
     */
    private val userShared = userSharedObservable
    private val favoriteTeams = favoriteTeamsUseCase
    private val favoriteTournaments = favoriteTournamentUseCase
    private val favoriteMatches = favoriteMatchesUseCase
    private val casinoAnalytics = casinoAnalyticsManager

    /**
     * Holds null until the first post, so onMatchUpdated does nothing before a match list has been
     * published.
     */
    private val matchesLiveDataHolder by lazy { MutableLiveData<List<BaseData>>() }
    private val favoriteItemsState = MutableStateFlow<List<FavoriteListItem>>(emptyList())

    /**
     * Reactive stream of the user's favorite sports and tournaments.
     */
    val favoriteItems: StateFlow<List<FavoriteListItem>> = favoriteItemsState.asStateFlow()

    /**
     * tryEmit never suspends; with no replay, a tab emitted while nobody collects is not kept, and
     * the single buffer slot holds one tab for a slow collector before later ones are dropped.
     */
    private val refreshTrigger by lazy { MutableSharedFlow<SportTab>(extraBufferCapacity = 1) }
    private val matchesStateFlow = MutableStateFlow<List<Any>>(emptyList())
    private val favoriteEventsState = MutableSharedFlow<Boolean>()
    private val selectionCountLive = MutableLiveData(0)
    /**
     * Stays null until the first match removal, then holds the number of favorite match ids left
     * in the store.
     */
    private val favoritesCountState = MutableStateFlow<Int?>(null)
    /**
     * Set only through setSelectedTab; while it is null, updateSelectedTab always picks a tab by
     * priority.
     */
    private var selectedTab: SportTab? = null

    /**
     * Emits the results of favorite team changes.
     */
    val favoriteEvents: SharedFlow<Boolean>
        get() = favoriteEventsState

    /**
     * Selection count, starting at zero.
     */
    val selectionCount: MutableLiveData<Int>
        get() = selectionCountLive

    /**
     * Favorite matches grouped under their tournaments, live matches first.
     */
    val matches: LiveData<List<BaseData>>
        get() = matchesLiveDataHolder

    /**
     * Observable stream of the user's favorite teams.
     */
    val matchesFlow: StateFlow<List<Any>>
        get() = matchesStateFlow

    /**
     * Emits the tab that should be selected.
     */
    val refreshFlow: SharedFlow<SportTab>
        get() = refreshTrigger

    /**
     * Number of favorite matches, updated after a match is removed.
     */
    val favoritesCount: StateFlow<Int?>
        get() = favoritesCountState

    /**
     * Checks if the user has no favorite teams.
     */
    fun hasNoFavoriteTeams(): Boolean {
        return favoriteTeams.betItems.isEmpty()
    }

    /**
     * Helper to construct the final list combining Tournaments and their grouped matches.
     *
     * Flattens the structure:
     * [Tournament A, Match A1, Match A2, Tournament B, Match B1, ...]
     */
    private fun buildTournamentGroups(data: List<Match>): MutableList<BaseData> {
        // Output order follows getSports, then getTournaments within each sport, and costs one
        // tree lookup per sport and tournament pair. A tournament goes under a sport when the tree
        // node found by its gId has that sport's gId; with no node, or a sport whose gId is null,
        // the tournament and its matches are left out. Example: sports [S1, S2] and tournaments
        // [T1 under S2, T2 under S1] give [T2, T2's matches, T1, T1's matches].
        val finalList = mutableListOf<BaseData>()

        val sports = getSports(data)
        val tournaments = getTournaments(data)

        sports.forEach { sport ->
            tournaments.forEach { tournament ->
                val tree = SocketDataManager.getInstance().getSportByGIdFromTree(tournament.gId)
                if (tree != null && sport.gId != null && sport.gId == tree.gId) {
                    finalList.add(tournament)
                    finalList.addAll(filterMatchesByTournament(data, tournament))
                }
            }
        }
        return finalList
    }

    fun getFavoriteMatches(): List<Int> = favoriteMatches.getBets()

    /**
     * Helper to filter the main list of matches belonging to a specific [Tournament].
     *
     * @param data Full list of matches.
     * @param tournament The tournament to filter by.
     * @return Filtered list sorted by order.
     */
    private fun filterMatchesByTournament(data: List<Match>, tournament: Tournament): List<Match> {
        // A match with a null tournamentId never matches, and the kept matches are returned in
        // sortByOrder order.
        val result = ArrayList<Match>()

        data.forEach { match ->
            match.tournamentId?.takeIf { it == tournament.gId }?.let { result.add(match) }
        }

        return ListSortUtils.sortByOrder(result)
    }

    fun loadFavorites() {
        // With ids, the list is filled later by onMatchesLoaded; with none, the leagues are
        // rebuilt and an empty match list is posted at once.
        val pendingIds = getFavoriteMatches()
        if (pendingIds.isNotEmpty()) {
            requestMatchesDefault(pendingIds, MATCHES_FAVORITE_REQUEST_ID)
        } else {
            rebuildFavoriteTournaments()
            matchesLiveDataHolder.postValue(listOf())
        }
        // This runs before the requested matches arrive, so the tab is chosen again in
        // onMatchesLoaded.
        updateSelectedTab()
    }

    fun observeUserShared() {
        // Each call starts another collector. The collection is launched in viewModelScope itself
        // rather than inside the IO coroutine, so it runs with viewModelScope's context.
        viewModelScope.launch(
            context = Dispatchers.IO +
                    CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
        ) {
            userShared.onEach { userSharedDto ->
                loadFavoriteTeams(userSharedDto = userSharedDto)
            }.launchIn(viewModelScope)
        }
    }

    private suspend fun loadFavoriteTeams(userSharedDto: UserShared?) {
        // A null user leaves the last published team list unchanged.
        if (userSharedDto == null) return
        @Suppress("UNCHECKED_CAST")
        (favoriteTeams.clearBets() as Flow<List<Any>>)
            .catchNetworkError { }
            .collect { teams ->
                publishFavorites(teams)
            }
    }

    private fun publishFavorites(teams: List<Any>) {
        // The team count is one of updateSelectedTab's inputs, so the tab is checked again after
        // each publish.
        matchesStateFlow.value = teams
        updateSelectedTab()
    }

    fun getFavoriteTournamentIds(): List<Int> {
        return favoriteTournaments.activeBets
    }

    fun rebuildFavoriteTournaments() {
        val favoriteGroup = getFavoriteTournamentIds()
        if (favoriteGroup.isEmpty()) {
            favoriteItemsState.value = emptyList()
            updateSelectedTab()
            return
        }

        // Ids with no tournament gId or no pre-match references are dropped without notice.
        val preMatchRequirements = favoriteGroup.mapNotNull { gId ->
            SocketDataManager.getInstance().getTournamentGIdById(gId)?.let { id ->
                SocketDataManager.getInstance().getPreMatchReferences(id)
            }
        }

        // Sports are deduplicated by id in first-seen order, and each one is followed by its
        // tournaments. Example: references (Football, A), (Tennis, B), (Football, C) give
        // [Football, A, C, Tennis, B].
        val sportsFromTournaments = preMatchRequirements
            .map { it.sport }
            .distinctBy { it.id }

        val items = sportsFromTournaments.flatMap { sport ->
            val tournamentsFromSports = preMatchRequirements
                .filter { it.sport.id == sport.id }
                .map { it.tournament }

            tournamentsFromSports.forEach { tournament ->
                tournament.favorite = favoriteTournaments.isPending(tournament.id)
            }

            listOf(FavoriteListItem.SportItem(sport)) +
                    tournamentsFromSports.map {
                        FavoriteListItem.TournamentItem(tournament = it)
                    }
        }

        favoriteItemsState.value = items
        updateSelectedTab()
    }

    fun trackPageOpen(pageName: String) {
        casinoAnalytics.onPageOpenEvent(pageName)
    }

    /**
     * Removes the updated match from the list and from the favorite matches,
     * together with its tournament header when no match of it is left.
     * Updates the favorites count after removal.
     */
    fun onMatchUpdated(updateEvent: UpdateEvent) {
        if (updateEvent.isCreated()) return

        // Works on a copy and posts it back, so observers get a new list.
        val currentList = matchesLiveDataHolder.value?.toMutableList() ?: return
        val matchIndex = currentList.indexOfFirst { it.id == updateEvent.getMatchId() }

        if (matchIndex >= 0) {
            currentList.removeAt(matchIndex)

            // Headers directly precede their matches, so a header followed by another header or by
            // the end has no matches left. Example: removing M1 from [T1, M1, T2, M2] leaves [T1,
            // T2, M2]; T1 is at index 0 and T2 at index 1, so T1 is removed. When the match was at
            // index 0, getOrNull(-1) is null and no header is removed.
            val tournament = currentList.getOrNull(matchIndex - 1)
            val nextItem = currentList.getOrNull(matchIndex)
            if (tournament is Tournament && (nextItem == null || nextItem is Tournament)) {
                currentList.removeAt(matchIndex - 1)
            }
            favoriteMatches.removeBet(updateEvent.getMatchId())
            matchesLiveDataHolder.postValue(currentList)
            // The count is read from the store after removeBet, so it reflects the removal.
            favoritesCountState.value = getFavoriteMatches().size
        }
    }

    /**
     * Keeps only the matches among the user's event ids and publishes them
     * grouped by tournament, live matches before the others.
     */
    override fun onMatchesLoaded(matches: ElementList<*>?) {
        @Suppress("UNCHECKED_CAST")
        val allMatches = matches as? ElementList<Match> ?: ElementList()
        WebSocketClient.getInstance().removePendingRequest(MATCHES_FAVORITE_REQUEST_ID)

        // Drop matches that are not among the user's event ids
        val officialIds = userShared.value?.userSettings?.allEventIds
        // With no event ids on the user, every match is cleared. Otherwise the loop walks from the
        // last index down, so the indices still to be visited stay valid as entries are removed.
        if (!officialIds.isNullOrEmpty()) {
            for (i in allMatches.size() - 1 downTo 0) {
                val match = allMatches.keyAt(i)
                if (!officialIds.contains(match)) {
                    allMatches.remove(match)
                }
            }
        } else {
            allMatches.clear()
        }

        val liveList = allMatches.toList().filterIsInstance<Match>().filter { it.isLiveNow() }
        val lineList = allMatches.toList().filterIsInstance<Match>().filter { !it.isLiveNow() }

        // The live part comes first, so a tournament with both live and not-live matches appears
        // twice, once in each part.
        val result = buildList {
            addAll(buildTournamentGroups(liveList))
            addAll(buildTournamentGroups(lineList))
        }

        subscribeMatchUpdates()
        subscribeStakeUpdates()
        subscribeStakeChanges()
        subscribeStakeRemovals()
        matchesLiveDataHolder.postValue(result)
        updateSelectedTab()
    }

    /**
     * Business Logic: Keeps the current tab while it still has content,
     * otherwise selects by priority: Events > Leagues > Teams > Default (Events).
     * Emits the tab to select.
     */
    private fun updateSelectedTab() {
        val matchesSize = getFavoriteMatches().size
        val tournamentsSize = getFavoriteTournamentIds().size
        val teamsSize = matchesStateFlow.value.size
        // The current tab is kept, and nothing is emitted, while it still has items. Example: with
        // selectedTab EVENTS and counts of 0 matches, 0 tournaments and 3 teams, TEAMS is emitted;
        // with LEAGUES and 2 tournaments, nothing is emitted.
        val shouldSelectEvents = selectedTab == SportTab.EVENTS && matchesSize > 0
        val shouldSelectLeagues = selectedTab == SportTab.LEAGUES && tournamentsSize > 0
        val shouldSelectTeams = selectedTab == SportTab.TEAMS && teamsSize > 0
        if (shouldSelectEvents || shouldSelectLeagues || shouldSelectTeams) return

        val newTab = when {
            matchesSize > 0 -> SportTab.EVENTS
            tournamentsSize > 0 -> SportTab.LEAGUES
            teamsSize > 0 -> SportTab.TEAMS
            else -> SportTab.EVENTS
        }
        refreshTrigger.tryEmit(newTab)
    }

    fun toggleFavoriteTeam(competitorId: Int) {
        viewModelScope.launch(
            context = Dispatchers.IO +
                    CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
        ) {
            @Suppress("UNCHECKED_CAST")
            (favoriteTeams.deleteBet(competitorId) as Flow<Boolean>)
                .catchNetworkError { }
                .collect { isFavorite -> favoriteEventsState.emit(isFavorite) }
        }

    }

    fun removeFavoriteMatch(
        id: Int,
        onDeleted: (Int) -> Unit,
    ) {
        // On Main.immediate, onDeleted runs on the main thread once for every value the store's
        // flow emits, after the id is dropped from matchCache.
        viewModelScope.launch(
            context = Dispatchers.Main.immediate +
                    CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
        ) {
            favoriteMatches.loadBet(id).collect {
                matchCache?.remove(id)
                onDeleted(id)
            }
        }
        // Called right after the launch, without waiting for the store's flow to emit.
        FavoritesNotifier.postUpdate(id)
    }

    /**
     * Removes a tournament from favorites.
     * Action 1: Update the UI list immediately.
     * Action 2: Persist the change, then rebuild the tournament list.
     */
    fun removeFavoriteTournament(tournament: Tournament) {
        // The flag is set before mapping, so the replacement item wraps the already updated
        // tournament and the list changes before anything is persisted.
        tournament.favorite = false
        favoriteItemsState.update { list ->
            list.map { item ->
                if (item is FavoriteListItem.TournamentItem && item.tournament.id == tournament.id) {
                    FavoriteListItem.TournamentItem(tournament)
                } else {
                    item
                }
            }
        }
        viewModelScope.launch(
            context = Dispatchers.IO +
                    CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
        ) {
            // The store is updated first, the shared reference's flag is then cleared, and the
            // rebuild runs last, replacing the optimistic list.
            favoriteTournaments.loadLatest(tournament.id)
            val references = SocketDataManager.getInstance().getReferencesByGId(tournament.gId)
            references?.tournament?.favorite = false
            rebuildFavoriteTournaments()
        }
    }

    fun setSelectedTab(tab: SportTab?) {
        selectedTab = tab
    }

    companion object {

        /**
         * Used both to request the favorite matches and to clear that pending request once they
         * are loaded.
         */
        private const val MATCHES_FAVORITE_REQUEST_ID = 151

    }

}
