/*
 * Gathers live e-sport championships from SocketDataManager for every id in Constants.eSportGids,
 * sorts them, turns them into filter items with match counts and indexes the championships and
 * tournaments picked by the current filter by gId. reload() drives the flow: load, sort, build
 * filters, filter and subscribe to the filtered matches, then start the base class stake and match
 * subscriptions. Match callbacks and the socket update methods merge changes into the objects held
 * in championshipsById and tournamentsById and post the results to LiveData. Most update handlers
 * return early while those maps are empty, so they do nothing before reload() or after
 * detachObservers() clears the maps.
 */
package com.selvetia.app.application.esport.live.viewmodel

import android.util.Pair
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.quatalio.JalveDorStore
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.sort
import com.selvetia.app.utils.sortChampionships
import com.selvetia.app.utils.sortChampionshipsByMatch
import com.selvetia.app.utils.sortTournaments
import com.selvetia.app.utils.ListSortUtils
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.constants.Constants
import com.selvetia.data.prefs.TranslationsPrefService
import esport.ESportGameItem
import app.util4.isNullOrZero
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import session.AppSessionHolder
import util.collections.ElementList

class ESportLiveNewViewModel(
    private val favoriteMatchesUseCase: JalveDorStore,
    private val casinoAnalyticsManager: CasinoAnalyticsManager
) : BaseMatchUpdateViewModel() {

    /**
     * Created lazily by getChampionshipsLiveData(); every post here goes through ?., so values
     * posted before any caller has asked for the LiveData are dropped.
     */
    private var championshipsLiveData: MutableLiveData<List<Championship>>? = null
    private var championshipLiveData: MutableLiveData<Championship>? = null
    /**
     * Unfiltered championships from all e-sport ids, re-sorted in place by
     * updateLiveChampionships(); filterChampionships() always reads from this list.
     */
    private val allChampionships = mutableListOf<Championship>()
    private val filterItemsLiveData = MutableLiveData<List<ESportGameItem>>()
    /**
     * A null filter, or one with a blank gId, selects every championship in filterChampionships().
     */
    private var selectedFilter: ESportGameItem? = null
    private var selectedFilterPosition = 0

    /**
     * Keyed by gId in the order of the list last given to processChampionships(); only non-null
     * keys are ever put in by the shown code.
     */
    private var championshipsById = LinkedHashMap<String?, Championship>()
    private var tournamentsById = LinkedHashMap<String?, Tournament>()
    private var matchesById = ElementList<Match>()

    init {
        init()
    }

    /**
     * Posts the new state to the session holder first, then starts the store call on
     * Dispatchers.IO, where collect() only drains the flow. The cached Match flag is set right
     * away, before the call ends, and stays set even if the call fails, because the handler only
     * logs.
     */
    private fun updateFavoriteMatch(isFavorite: Boolean, matchId: Int) {
        AppSessionHolder.getInstance().post(Pair(isFavorite, matchId))

        if (isFavorite) {
            viewModelScope.launch(AddFavoriteErrorHandler() + Dispatchers.IO) {
                favoriteMatchesUseCase.loadBetSummary(matchId).collect()
            }
        } else {
            viewModelScope.launch(RemoveFavoriteErrorHandler() + Dispatchers.IO) {
                favoriteMatchesUseCase.loadBet(matchId).collect()
            }
        }
        (matchCache?.get(matchId) as Match?)?.isFavorite = isFavorite
    }

    /**
     * Detaches each championship's child list before the map is emptied.
     */
    private fun clearData() {
        if (championshipsById.isNotEmpty()) {
            for (championship in championshipsById.values) {
                championship.setChildList(null)
            }
            championshipsById.clear()
        }
        tournamentsById.clear()
        matchesById.clear()
    }

    /**
     * Rebuilds both indexes from the given list and returns its matches as one flat list. A
     * championship without a gId is skipped along with its tournaments, and a tournament without a
     * gId contributes no matches. Example: two indexed championships whose tournaments hold 3 and
     * 1 matches return 4 matches. A null list posts an empty list and returns null, while an empty
     * list returns an empty list and posts nothing.
     */
    private fun processChampionships(liveChampionshipsData: List<Championship>?): List<Match>? {
        championshipsById.clear()
        // championshipsById is emptied in place but tournamentsById is replaced with a fresh map.
        tournamentsById = LinkedHashMap()
        liveChampionshipsData?.let { championshipsData ->
            championshipsData.forEach {
                if (it.gId != null) {
                    it.stakes = statusNames
                    championshipsById[it.gId] = it
                }
            }

            val matches = mutableListOf<Match>()
            championshipsById.values.forEach { championship ->
                championship.tournaments?.forEach {
                    if (it.gId != null) {
                        tournamentsById[it.gId] = it
                        if (it.matches != null) {
                            matches.addAll(it.matches!!)
                        }
                    }
                }
            }

            return matches
        }
        championshipsLiveData?.postValue(ArrayList())
        return null
    }

    /**
     * Ids for which the socket manager returns null are skipped. updateLiveChampionships() has to
     * run before filtering, because it re-sorts allChampionships, which filterChampionships()
     * reads.
     */
    private fun loadEsportChampionships() {
        allChampionships.clear()
        for (i in Constants.eSportGids.indices) {
            val games =
                SocketDataManager.getInstance().getLiveChampionships(Constants.eSportGids[i])
            if (games != null) {
                @Suppress("UNCHECKED_CAST")
                allChampionships.addAll(games as List<Championship>)
            }
        }

        updateLiveChampionships()

        filterChampionships()
    }

    /**
     * Drops every current match subscription before re-indexing, so matches from the previous
     * filter do not stay subscribed. With a filter set, only championships whose gId equals the
     * filter gId are kept.
     */
    private fun filterChampionships() {
        unsubscribeAllMatches()
        val matches = if (selectedFilter?.gId.isNullOrBlank()) {
            processChampionships(allChampionships.toList())
        } else {
            val filteredChampionships = allChampionships.filter {
                it.gId == selectedFilter?.gId
            }
            processChampionships(filteredChampionships)
        }

        matches?.let {
            subscribeToMatches(it, 146)
        }
    }

    /**
     * The gId is blank, so selecting this item takes the unfiltered branch of
     * filterChampionships().
     */
    private fun createAllGamesFilter(allGamesCount: Int): ESportGameItem {
        return ESportGameItem(
            gamesCounts = allGamesCount,
            title = TranslationsPrefService.general.all,
            gId = "",
            defaultLanguageId = -1,
            logoId = null
        )
    }

    /**
     * Counts every match in every tournament and returns an empty list when the total is zero.
     * Otherwise "All" comes first, followed by one item per championship with a non-zero count, in
     * list order. Example: A with tournaments of 2 and 1 matches and B with none gives All(3),
     * A(3).
     */
    private fun buildFilterItems(liveChampionshipsData: List<Championship>): MutableList<ESportGameItem> {
        val filterItems = mutableListOf<ESportGameItem>()

        var totalGamesCount = 0
        liveChampionshipsData.forEach { championship ->
            totalGamesCount += championship.tournaments?.sumOf { it.matches?.size ?: 0 } ?: 0
        }

        if (totalGamesCount > 0) {
            filterItems.add(createAllGamesFilter(totalGamesCount))

            liveChampionshipsData.map { championship ->
                val championshipGamesCount =
                    championship.tournaments?.sumOf { it.matches?.size ?: 0 }

                if (!championshipGamesCount.isNullOrZero()) {
                    filterItems.add(
                        ESportGameItem(
                            gamesCounts = championship.tournaments?.sumOf { it.matches?.size ?: 0 } ?: 0,
                            title = championship.name ?: "",
                            gId = championship.gId ?: "",
                            defaultLanguageId = championship.defaultLanguageId,
                            logoId = championship.logoId
                        )
                    )
                }
            }
        }
        return filterItems
    }

    /**
     * Starts the base class stake and match subscriptions; reload() calls this after the
     * championships are loaded.
     */
    private fun refreshAll() {
        subscribeStakeChanges()
        subscribeMatchUpdates()
        subscribeStakeUpdates()
        subscribeStakeRemovals()
    }

    private fun init() {

    }

    fun setFavoriteMatch(isFavorite: Boolean, matchId: Int) {
        updateFavoriteMatch(isFavorite, matchId)
    }

    /**
     * Re-puts the first tournament of the event's championship whose gId matches the event's
     * tournament id, so the index holds the championship's own instance. The return exits the
     * whole method, so later tournaments are not checked.
     */
    fun updateTournament(updateEvent: UpdateEvent) {
        if (championshipsById.isEmpty() || tournamentsById.isEmpty()) {
            return
        }

        championshipsById[updateEvent.chempId]?.let { championship ->
            championship.tournaments?.let { tournaments ->
                tournaments.forEach { tournament ->
                    if (tournament.gId != null) {
                        if (tournament.gId == updateEvent.tournamentId) {
                            tournamentsById[tournament.gId] = tournament
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * The tournament removal and the post of the sorted remaining championships happen only when
     * tournamentsById is non-empty.
     */
    fun removeChampionship(updateEvent: UpdateEvent) {
        if (championshipsById.isEmpty()) {
            return
        }

        championshipsById.remove(updateEvent.chempId)

        if (!tournamentsById.isEmpty()) {
            tournamentsById.remove(updateEvent.tournamentId)
            championshipsLiveData?.postValue(
                championshipsById.values.toList().sort()
            )
        }
    }

    /**
     * Removes only the first child match with the event's id. If the championship is not indexed,
     * the method returns before touching matchCache; if championshipsById is empty, the cache
     * entry is still removed.
     */
    fun removeMatch(updateEvent: UpdateEvent) {
        if (championshipsById.isNotEmpty()) {
            val championship = championshipsById[updateEvent.chempId] ?: return
            val iterator = (championship.childList as MutableList<*>).iterator()
            while (iterator.hasNext()) {
                val child = iterator.next()
                if ((child as? Match)?.id == updateEvent.matchId) {
                    iterator.remove()
                    break
                }
            }
        }
        matchCache?.remove(updateEvent.matchId)
    }

    /**
     * Removes only the index entry, then has the championship rebuild its child list.
     */
    fun removeTournament(updateEvent: UpdateEvent) {
        if (tournamentsById.isEmpty()) {
            return
        }

        tournamentsById.remove(updateEvent.tournamentId)

        if (!championshipsById.isEmpty()) {
            championshipsById[updateEvent.chempId]?.updateChildList()
        }
    }

    fun getChampionshipLiveData(): MutableLiveData<Championship> {
        if (championshipLiveData == null) {
            championshipLiveData = MutableLiveData()
        }
        return championshipLiveData as MutableLiveData<Championship>
    }

    /**
     * Rebuilds the data from the socket manager's current championships, then resubscribes.
     */
    fun reload() {
        loadEsportChampionships()
        refreshAll()
    }

    fun publishSocketData() {
        SocketDataManager.getInstance().sportListLiveData.postValue(SocketDataManager.getInstance().sportsForDisplay)
    }

    override fun loadMatch(matchId: Int) {
        requestMatches(listOf(matchId), 1145, false, true, true, true)
    }

    fun getFilterItemsLiveData(): MutableLiveData<List<ESportGameItem>> {
        return filterItemsLiveData
    }

    /**
     * Ignores anything that is not an ElementList and does nothing while no tournaments are
     * indexed. In live TV mode, only matches that have live TV are merged into their tournaments.
     * Then every tournament's matches are sorted by start, each championship's tournaments are
     * sorted, child lists are rebuilt and the sorted championships are posted.
     */
    override fun onMatchesLoaded(matches: ElementList<*>?) {
        @Suppress("UNCHECKED_CAST")
        val allMatches = matches as? ElementList<Match> ?: return
        if (tournamentsById.isEmpty()) {
            return
        }

        for (i in allMatches.size() - 1 downTo 0) {
            val match = allMatches.valueAt(i)
            tournamentsById[match.tournamentId]?.let { tournament ->
                if (SocketDataManager.getInstance().isLiveTvMode) {
                    if (match.isHasLiveTv) {
                        tournament.updateMatch(match)
                    }
                } else {
                    tournament.updateMatch(match)
                }
            }
        }

        // Snapshot of the indexed championships, so the loop and the posted list use the same
        // objects.
        val championships = championshipsById.values.toList()
        championships.forEach { championship ->
            championship.tournaments?.let { tournaments ->
                if (tournaments.isNotEmpty()) {
                    tournaments.forEach { tournament ->
                        tournament.matches?.let { matches ->
                            if (matches.isNotEmpty()) {
                                ListSortUtils.sortMatchesByStart(matches)
                            }
                        }
                    }
                    championship.tournaments =
                        championship.tournaments?.sortTournaments()
                }
            }
            championship.updateChildList()
        }
        championshipsLiveData?.postValue(championships.sortChampionships())
    }

    /**
     * The getters create the LiveData objects if they do not exist yet. Clearing the indexes makes
     * later update events no-ops until reload().
     */
    override fun detachObservers(owner: LifecycleOwner) {
        super.detachObservers(owner)
        getChampionshipsLiveData().removeObservers(owner)
        getChampionshipLiveData().removeObservers(owner)
        unsubscribeAllMatches()

        clearData()
    }

    /**
     * Unlike onMatchesLoaded, this applies no live TV check and posts only the affected
     * championship, to the single-championship LiveData.
     */
    override fun onMatchLoaded(match: Match) {
        if (!tournamentsById.isEmpty()) {
            tournamentsById[match.tournamentId]?.let { tournament ->
                tournament.updateMatch(match)
                championshipsById[tournament.championshipId]?.let { championship ->
                    championship.updateTournaments(tournament, statusNames)
                    getChampionshipLiveData().postValue(championship)
                }
            }
        }
    }

    /**
     * Exposed as read-only LiveData, though the object held is the mutable one posted to
     * internally.
     */
    fun getChampionshipsLiveData(): LiveData<List<Championship>> {
        if (championshipsLiveData == null) {
            championshipsLiveData = MutableLiveData()
        }
        return championshipsLiveData as MutableLiveData<List<Championship>>
    }

    fun getSelectedFilter(): ESportGameItem? = selectedFilter

    fun getSelectedFilterPosition(): Int = selectedFilterPosition

    fun trackPageOpen(pageName: String) {
        casinoAnalyticsManager.onPageOpenEvent(pageName)
    }

    /**
     * Re-filters immediately. The stored position is not changed here, so callers set it
     * separately with setSelectedFilterPosition().
     */
    fun setSelectedFilter(selectedFilterItem: ESportGameItem) {
        selectedFilter = selectedFilterItem
        filterChampionships()
    }

    fun setSelectedFilterPosition(position: Int) {
        selectedFilterPosition = position
    }

    /**
     * Copies, clears and refills allChampionships with the sorted copy. When there are no matches,
     * no filter items are posted and observers keep the previous ones.
     */
    @Synchronized
    fun updateLiveChampionships() {
        val liveChampionshipsData = allChampionships.toMutableList()
        allChampionships.clear()
        allChampionships.addAll(liveChampionshipsData.sortChampionshipsByMatch())
        val filterItems = buildFilterItems(allChampionships)
        if (filterItems.isNotEmpty()) filterItemsLiveData.postValue(filterItems)
    }

    /**
     * Fetches a fresh sorted list for the event's sport id. The first championship whose gId
     * matches the event replaces the indexed one and gets statusNames as its stakes.
     * updateTournament() then re-indexes the tournament from that new object, and the method
     * returns. If no championship matches, nothing changes.
     */
    fun updateChampionship(updateEvent: UpdateEvent) {
        if (championshipsById.isEmpty()) {
            return
        }
        val updateChampionships =
            SocketDataManager.getInstance()
                .getLiveChampionships(updateEvent.sportId)
                ?.let { @Suppress("UNCHECKED_CAST") (it as List<Championship>).sortChampionships() }
        updateChampionships?.forEach {
            if (it.gId != null) {
                if (it.gId == updateEvent.chempId) {
                    it.stakes = statusNames
                    championshipsById[it.gId] = it
                    updateTournament(updateEvent)
                    return
                }
            }
        }
    }

    /**
     * Exception handlers attached to the favorite coroutines: they print the stack trace and then
     * call onError, which the shown code never supplies.
     */
    companion object {

        /**
         * Registered under the CoroutineExceptionHandler key, so launch routes uncaught exceptions
         * from the add coroutine here.
         */
        private class AddFavoriteErrorHandler(
            private val onError: ((Throwable) -> Unit)? = null
        ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
                onError?.invoke(exception)
            }
        }

        /**
         * Same behavior as AddFavoriteErrorHandler, used for the remove coroutine.
         */
        private class RemoveFavoriteErrorHandler(
            private val onError: ((Throwable) -> Unit)? = null
        ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
                onError?.invoke(exception)
            }
        }
    }
}
