/*
 * Builds the match list for one esports championship from live socket data and keeps it current as
 * update events and loaded matches arrive. loadChampionship finds the championship under every
 * esport sport id and indexes championships by gId and tournaments in a second map. It then
 * subscribes to their matches and starts the base class's stake and match update subscriptions.
 * Loaded matches are merged into the indexed tournaments, then filtered, sorted and posted as a
 * flattened list on tournamentLiveData. A single loaded match instead posts its championship on
 * championshipLiveData. The update and removal handlers skip their map work while the maps are
 * empty, and detachObservers unsubscribes and empties them.
 */
package com.selvetia.app.application.esport.esports.gamepage

import android.util.Pair
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.ListSortUtils
import com.selvetia.app.utils.sort
import com.selvetia.app.utils.sortMatches
import com.selvetia.data.constants.Constants
import esport.ESportGameItem
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import util.collections.ElementList
import session.AppSessionHolder
import app.quatalio.JalveDorLocalSource
import app.quatalio.JalveDorStore

/**
 * favoriteTournamentUseCase serves tournament favorites and is also handed out raw by
 * getFavoriteTournamentUseCase; favoriteMatchesUseCase supplies the flows collected when a match
 * favorite changes.
 */
class ESportGamePageViewModel(
    private val favoriteTournamentUseCase: JalveDorLocalSource,
    private val favoriteMatchesUseCase: JalveDorStore,
) : BaseMatchUpdateViewModel() {

    /**
     * Carries one championship each time onMatchLoaded merges a single match into it.
     */
    private val championshipLiveData by lazy { MutableLiveData<Championship>() }

    /**
     * Holds one of three values: the flattened, sorted championship list from onMatchesLoaded, the
     * sorted championships left after removeChampionship, or an empty list when collectMatches
     * gets null.
     */
    private val tournamentLiveData by lazy { MutableLiveData<List<*>>() }

    /**
     * collectChampionshipsById only appends to this list, so repeated loads accumulate here.
     */
    private val championshipList by lazy { mutableListOf<Championship>() }

    /**
     * Championships keyed by gId, rebuilt by collectMatches and replaced entry by entry by
     * onChampionshipUpdate.
     */
    private val championshipMap by lazy { mutableMapOf<String, Championship>() }

    /**
     * Tournaments keyed by gId and filled as a side effect of collectMatches; match merges look
     * tournaments up here by the match's tournamentId, so matches of unknown tournaments are
     * ignored.
     */
    private val tournamentMap by lazy { mutableMapOf<String, Tournament>() }

    private val matchBuffer by lazy { ElementList<Match>() }

    /**
     * While this is null or has a blank gId, refreshChampionships uses every collected
     * championship.
     */
    private var filter: ESportGameItem? = null

    // Failures of background work are only printed.
    private fun printingExceptionHandler() =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
            }
        }

    /**
     * Publishes the change as an (isFavorite, id) pair on the session holder, starts a background
     * collection of the matching flow, and sets the flag on the cached match.
     */
    private fun updateFavoriteState(
        isFavorite: Boolean,
        id: Int,
    ) {
        AppSessionHolder.getInstance().post(Pair(isFavorite, id))

        if (isFavorite) {
            // The flows are collected only for their effects; collect() with no action discards
            // every emitted value.
            viewModelScope.launch(printingExceptionHandler() + Dispatchers.IO) {
                favoriteMatchesUseCase
                    .loadBetSummary(id)
                    .collect()
            }
        } else {
            viewModelScope.launch(printingExceptionHandler() + Dispatchers.IO) {
                favoriteMatchesUseCase
                    .loadBet(id)
                    .collect()
            }
        }

        // An absent or empty cache is skipped; otherwise the entry for id is cast to Match before
        // its flag is set.
        matchCache?.takeIf { !it.isEmpty() }?.get(id)?.let {
            (it as Match).isFavorite = isFavorite
        }
    }

    private fun clearData() {
        // Each championship's child list is set to null before the map itself is cleared.
        if (championshipMap.isNotEmpty()) {
            championshipMap.values.forEach {
                it.setChildList(null)
            }
            championshipMap.clear()
        }
        tournamentMap.clear()
        matchBuffer.clear()
        filter = null
    }

    /**
     * Re-indexes the given championships and returns all their matches. Championships without a
     * gId are skipped, and a later duplicate gId replaces an earlier one. Each kept championship
     * gets the current statusNames as its stakes. Example: one championship with two tournaments
     * of three matches each yields six matches and two tournamentMap entries. tournamentMap is not
     * cleared here, so entries from earlier calls stay. A null list posts an empty list and
     * returns null, so no subscription follows.
     */
    private fun collectMatches(itemList: List<Championship>?): List<Match>? {
        championshipMap.clear()
        itemList?.run {
            forEach {
                if (it.gId != null) {
                    it.stakes = statusNames
                    championshipMap[it.gId] = it
                }
            }

            return championshipMap.values.flatMap { championship ->
                championship.tournaments.orEmpty().flatMap { tournament ->
                    tournamentMap[tournament.gId] = tournament
                    tournament.matches.orEmpty().map { it }
                }
            }
        }
        tournamentLiveData.postValue(arrayListOf<Any?>())

        return null
    }

    /**
     * Cancels current match subscriptions, then scans the live children of every esport sport id
     * for championships whose id equals the requested one, appends them and rebuilds the index.
     */
    private fun collectChampionshipsById(id: Int) {
        unsubscribeAllMatches()
        for (sportId in Constants.eSportGids) {
            @Suppress("UNCHECKED_CAST")
            (SocketDataManager.getInstance().getLiveChildrenOfSport(sportId) as List<Championship>?)?.let {
                championshipList.addAll(it.filter { championship ->
                    championship.id == id
                })
            }
        }
        refreshChampionships()
    }

    /**
     * With a non-blank filter gId only championships of that gId are indexed, otherwise all
     * collected ones; a non-null match list is then subscribed.
     */
    private fun refreshChampionships() {
        val items = filter?.gId.takeIf {
            !it.isNullOrBlank()
        }?.let { gId ->
            collectMatches(championshipList.filter { it.gId == gId })
        } ?: collectMatches(itemList = championshipList)
        items?.let {
            subscribeToMatches(it, 146)
        }
    }

    /**
     * Replaces the indexed championship named by chempId with its current live copy from the
     * event's sport, then refreshes the named tournament. Nothing happens before the index is
     * built or when the sport has no live championship with that gId.
     */
    fun onChampionshipUpdate(updateEvent: UpdateEvent) {
        if (championshipMap.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            (SocketDataManager.getInstance().getLiveChampionships(updateEvent.sportId) as List<Championship>?)?.run {
                firstOrNull {
                    it.gId != null && it.gId == updateEvent.chempId
                }?.let {
                    it.stakes = statusNames
                    championshipMap[it.gId] = it
                    updateTournament(updateEvent)
                }
            }
        }
    }

    /**
     * Swaps in the tournament object found inside the indexed championship, so later match merges
     * reach the current object; a missing championship or tournament leaves the map unchanged.
     */
    fun updateTournament(updateEvent: UpdateEvent) {
        if (championshipMap.isNotEmpty() && tournamentMap.isNotEmpty()) {
            championshipMap[updateEvent.chempId]?.tournaments?.run {
                firstOrNull {
                    it.gId != null && it.gId == updateEvent.tournamentId
                }?.let {
                    tournamentMap[it.gId] = it
                }
            }
        }
    }

    /**
     * The sorted remaining championships are posted only when tournamentMap is non-empty.
     */
    fun removeChampionship(
        updateEvent: UpdateEvent
    ) {
        if (championshipMap.isNotEmpty()) {
            championshipMap.remove(updateEvent.chempId)
            if (tournamentMap.isNotEmpty()) {
                tournamentMap.remove(updateEvent.tournamentId)
                tournamentLiveData.postValue(championshipMap.values.sort())
            }
        }
    }

    /**
     * Removes the tournament from the index, then calls updateChildList on the championship named
     * by chempId if that championship is indexed.
     */
    fun removeTournament(
        updateEvent: UpdateEvent
    ) {
        if (tournamentMap.isNotEmpty()) {
            tournamentMap.remove(updateEvent.tournamentId)
            if (championshipMap.isNotEmpty()) {
                championshipMap[updateEvent.chempId]?.updateChildList()
            }
        }
    }

    /**
     * The match leaves the championship's child list only when that championship is indexed, but
     * the match cache entry is removed in every case.
     */
    fun removeMatch(updateEvent: UpdateEvent) {
        if (championshipMap.isNotEmpty()) {
            val championship = championshipMap[updateEvent.chempId] ?: return
            val childList = championship.childList
            childList.firstOrNull {
                it is Match && it.id == updateEvent.matchId
            }?.let {
                @Suppress("UNCHECKED_CAST")
                (childList as MutableList<Any?>).remove(it)
            }
        }
        matchCache?.remove(updateEvent.matchId)
    }

    fun getChampionshipLiveData(): LiveData<Championship> = championshipLiveData

    fun getTournamentLiveData(): LiveData<List<*>> = tournamentLiveData

    fun getFavoriteTournamentUseCase() = favoriteTournamentUseCase

    /**
     * The championship index and match subscription are set up first, then reloadData adds the
     * base class's update subscriptions.
     */
    fun loadChampionship(championshipId: Int) {
        collectChampionshipsById(id = championshipId)
        reloadData()
    }

    /**
     * Runs loadSettled on the IO dispatcher; nothing is posted back.
     */
    fun toggleTournamentFavorite(tournamentId: Int) {
        viewModelScope.launch(printingExceptionHandler() + Dispatchers.IO) {
            favoriteTournamentUseCase
                .loadSettled(tournamentId)
        }
    }

    fun setFavorite(
        isFavorite: Boolean,
        id: Int,
    ) = updateFavoriteState(isFavorite, id)

    /**
     * Reposts the current display sports on the socket manager's sport list LiveData, so its
     * observers receive them again.
     */
    fun resendSocketData() {
        SocketDataManager.getInstance().sportListLiveData.postValue(SocketDataManager.getInstance().getSportsForDisplay())
    }

    fun reloadData() {
        subscribeStakeChanges()
        subscribeMatchUpdates()
        subscribeStakeUpdates()
        subscribeStakeRemovals()
    }

    /**
     * Base observers go first, then this class's LiveData observers, then match subscriptions, and
     * finally the cached championships and indexes are dropped.
     */
    override fun detachObservers(owner: LifecycleOwner) {
        super.detachObservers(owner)
        tournamentLiveData.removeObservers(owner)
        championshipLiveData.removeObservers(owner)
        unsubscribeAllMatches()
        clearData()
    }

    override fun loadMatch(matchId: Int) {
        requestMatches(listOf(matchId), 1145, false, true, true, true)
    }

    /**
     * Merges a batch of loaded matches, tidies every indexed championship and posts the flattened
     * result. Matches are walked from the last index to the first and reach only tournaments
     * already in tournamentMap. In live TV mode, matches without live TV are skipped.
     */
    override fun onMatchesLoaded(allMatches: ElementList<*>?) {
        if (allMatches == null) return
        if (tournamentMap.isNotEmpty()) {
            for (index in allMatches.size() - 1 downTo 0) {
                val match = allMatches.valueAt(index) as Match
                tournamentMap[match.tournamentId]?.let { tournament ->
                    if (SocketDataManager.getInstance().isLiveTvMode) {
                        if (match.isHasLiveTv) {
                            tournament.updateMatch(match)
                        }
                    } else {
                        tournament.updateMatch(match)
                    }
                }
            }

            // Works on a snapshot of the championship values; getOrNull(index) on that same list
            // returns the championship itself, so its own tournaments are filtered.
            championshipMap.values.toList().run {
                forEachIndexed { index, championship ->
                    val tournaments = this.getOrNull(index)?.tournaments
                    if (!tournaments.isNullOrEmpty()) {
                        tournaments.forEach {
                            // Example: a tournament with matches A (home name set) and B (empty
                            // home name) keeps only A. A tournament left with no matches is
                            // dropped, and championships with no tournaments skip this step but
                            // still call updateChildList.
                            it.matches = it.matches?.filter { match ->
                                !match.homeCompetitorName.isNullOrEmpty()
                            }?.sortMatches()
                        }
                        championship.tournaments = championship.tournaments?.filter { tournament ->
                            !tournament.matches.isNullOrEmpty()
                        }?.sort()
                    }
                    championship.updateChildList()
                }
                tournamentLiveData.postValue(ListSortUtils.flattenChampionships(this.sort()))
            }
        }
    }

    /**
     * Single-match counterpart of onMatchesLoaded with no filtering, sorting or live TV check. It
     * merges the match into its tournament, updates the owning championship with that tournament
     * and statusNames, and posts only that championship.
     */
    override fun onMatchLoaded(match: Match) {
        if (tournamentMap.isNotEmpty()) {
            tournamentMap[match.tournamentId]?.let { tournament ->
                tournament.updateMatch(match)
                if (championshipMap.isNotEmpty()) {
                    championshipMap[tournament.championshipId]?.let { championship ->
                        championship.updateTournaments(tournament, statusNames)
                        championshipLiveData.postValue(championship)
                    }
                }
            }
        }
    }
}
