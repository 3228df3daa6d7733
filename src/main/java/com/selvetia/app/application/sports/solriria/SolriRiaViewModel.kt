/*
 * Shows the tournaments chosen in the session as a league selector, a list of regular matches
 * grouped by league, and a list of outright tournaments with stake groups. Creation builds the
 * selector entries and requests the chosen tournaments' matches under message id 163, while
 * setSportGid requests the sport's outright matches under id 223. Both replies arrive in
 * onMatchesLoadedFor, which branches on the id: 223 fills filteredTournaments and
 * displayedTournaments and emits them on tournamentsEvents, and any other id rebuilds
 * selectedMatches and matchesFlow. selectLeague and removeLeague then filter or prune those cached
 * lists and update the selector, loading and empty flags.
 */
package com.selvetia.app.application.sports.solriria

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.jalvedor.fragment.StakeGroupData
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.sortMatches
import com.selvetia.app.utils.sortStakesByOrder
import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.toList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.pelvomex.SelectedLeagueData
import obnetro.toDataTransfer
import session.AppSessionHolder
import util.collections.ElementList
import app.websocket.WebSocketClient

class SolriRiaViewModel : BaseMatchUpdateViewModel() {

    private var sportGid: String? = null
    /**
     * Outright tournaments of the current sport that are also in solriRia; the 223 reply reads it
     * with !!, so loadTournamentsForSport must have run before that reply is handled.
     */
    private var filteredTournaments: List<Tournament>? = null
    /**
     * Mutable copy of filteredTournaments made on each 223 reply; removeLeague prunes it and
     * selectLeague emits from it.
     */
    private var displayedTournaments: MutableList<Tournament> = ArrayList()
    /**
     * Tournament header rows mixed with their Match rows, built by the latest non-223 reply.
     */
    private var selectedMatches: MutableList<BaseData> = ArrayList()

    /**
     * replay = 1 lets a collector that subscribes later still receive the last emitted list.
     */
    private val tournamentsEmitter: MutableSharedFlow<List<Tournament>> by lazy {
        MutableSharedFlow<List<Tournament>>(replay = 1)
    }
    private val tournamentsState: MutableStateFlow<List<SelectedLeagueData>> by lazy {
        MutableStateFlow<List<SelectedLeagueData>>(ArrayList())
    }
    /**
     * Null until the first match reply, which separates "not loaded yet" from an empty result.
     */
    private val matchesState: MutableStateFlow<List<BaseData>?> by lazy {
        MutableStateFlow<List<BaseData>?>(null)
    }
    private val emptyState: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(false)
    }
    /**
     * Set true by selectLeague, removeLeague and refreshMatchIds; set false by emitLeagueMatches
     * and at the end of every reply.
     */
    private val loadingState: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(false)
    }

    val selectedCount = MutableLiveData<Int>(0)

    /**
     * Both calls read solriRia when they start, so the selector and the match request reflect the
     * session as it is at creation.
     */
    init {
        loadLeagueItems()
        refreshMatchIds()
    }

    val tournamentsEvents: SharedFlow<List<Tournament>>
        get() = tournamentsEmitter.asSharedFlow()

    val loadingFlow: StateFlow<Boolean>
        get() = loadingState.asStateFlow()

    val tournamentsStateFlow: StateFlow<List<SelectedLeagueData>>
        get() = tournamentsState.asStateFlow()

    val emptyStateFlow: StateFlow<Boolean>
        get() = emptyState.asStateFlow()

    val selectedCountState: MutableLiveData<Int>
        get() = selectedCount

    val matchesFlow: StateFlow<List<BaseData>?>
        get() = matchesState.asStateFlow()

    fun getSportGid(): String? = sportGid

    /**
     * The 223 request id is the key that onMatchesLoadedFor uses to send the reply down the
     * outright branch.
     */
    fun loadTournamentsForSport(sportGid: String) {
        this.filteredTournaments =
            SocketDataManager
                .getInstance()
                .getOutrightTournaments(sportGid, null)
                .filterIsInstance<Tournament>()
                .filter { tournament -> solriRia.any { it.gId == tournament.gId } }
        val tournamentsToFetch: MutableList<Match> = mutableListOf()
        // Gathers every match of every filtered tournament. A tournament whose matches are null or
        // empty adds nothing, so tournaments with 3 and 0 matches give 3.
        this.filteredTournaments?.forEach { tournament ->
            if (!tournament.matches.isNullOrEmpty()) {
                tournament.matches!!.forEach { match ->
                    tournamentsToFetch.add(match)
                }
            }
        }
        requestMatchesByIds(tournamentsToFetch, 223)
    }

    /**
     * Uses the same filter as loadTournamentsForSport but stores nothing. It is true when at least
     * one outright tournament of the sport is among the session's chosen tournaments.
     */
    fun hasSolriRia(sportGid: String): Boolean =
        SocketDataManager
            .getInstance()
            .getOutrightTournaments(sportGid, null)
                .filterIsInstance<Tournament>()
            .filter { tournament -> solriRia.any { it.gId == tournament.gId } }
            .isNotEmpty()

    fun setSportGid(id: String) {
        this.sportGid = id
        loadTournamentsForSport(id)
    }

    /**
     * Loading is switched on first. The two coroutines then run on IO, and only emitLeagueMatches
     * switches loading back off.
     */
    fun selectLeague(selectedLeagueData: SelectedLeagueData) {
        loadingState.value = true
        updateSelectedFlags(selectedLeagueData)
        emitLeagueMatches(selectedLeagueData)
        emitSelectedTournament(selectedLeagueData)
    }

    private fun updateSelectedFlags(selectedLeagueData: SelectedLeagueData) {
        // Marks only the entry whose id equals the chosen one. The entry with id 0 is the "all"
        // entry that loadLeagueItems adds.
        val updated = tournamentsStateFlow.value.map {
            it.copy(isSelected = it.id == selectedLeagueData.id)
        }
        tournamentsState.value = updated
    }

    private fun emitSelectedTournament(selectedLeagueData: SelectedLeagueData) {
        viewModelScope.launch(
            context =
                CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                } + Dispatchers.IO,
        ) {
            if (selectedLeagueData.id == 0) {
                tournamentsEmitter.emit(displayedTournaments)
            } else {
                val tournament = displayedTournaments.find {
                    it.id == selectedLeagueData.id
                }
                if (tournament != null) {
                    tournamentsEmitter.emit(listOf(tournament))
                } else {
                    // The chosen league has no outright tournament left in displayedTournaments.
                    tournamentsEmitter.emit(emptyList())
                }
            }
        }
    }

    private fun emitLeagueMatches(selectedLeagueData: SelectedLeagueData) {
        viewModelScope.launch(
            context =
                CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                } + Dispatchers.IO,
        ) {
            // For a single league, only Match rows of that league are kept, and Tournament header
            // rows are dropped because they are not Match. For example, [B, b1, b2] with B chosen
            // gives [b1, b2], while id 0 keeps the full list, headers included.
            if (selectedLeagueData.id != 0) {
                matchesState.emit(
                    selectedMatches.filter {
                        it is Match && it.tournamentId == selectedLeagueData.tournamentGId
                    }.toList(),
                )
            } else {
                matchesState.emit(selectedMatches.toList())
            }
            loadingState.emit(false)
        }
    }

    /**
     * Order of steps: the session list is updated, loading is switched on, the league's matches
     * are removed and requested again, its outright tournament is dropped, and finally the
     * selector is updated.
     */
    fun removeLeague(selectedLeague: SelectedLeagueData) {
        // Edits a copy and hands it back through setSolriRia.
        val leagues = solriRia.toMutableList()
        leagues.removeAll {
            it.gId == selectedLeague.tournamentGId
        }
        // Saved before refreshMatchIds runs, because that reads solriRia back from the
        // manager. The removed league's match ids are therefore not requested again.
        AppSessionHolder.getInstance().selectedTournaments = leagues
        loadingState.value = true
        removeMatchesOf(selectedLeague)
        removeTournamentAndRefresh(selectedLeague)
        updateSelectionState(selectedLeague)
    }

    private fun removeMatchesOf(selectedLeague: SelectedLeagueData) {
        // Only Match rows go; the league's Tournament header row stays until the reply to the new
        // request replaces the whole list.
        selectedMatches.removeIf {
            it is Match && it.tournamentId == selectedLeague.tournamentGId
        }
        refreshMatchIds()
    }

    /**
     * Clears the base class matchCache, then requests every match id of the chosen tournaments
     * under id 163, whose reply takes the non-223 branch. Tournaments with matches [1, 2] and null
     * give ids [1, 2].
     */
    private fun refreshMatchIds() {
        loadingState.value = true
        matchCache?.clear()
        viewModelScope.launch(
            context =
                CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                } + Dispatchers.IO,
        ) {
            val ids =
                solriRia
                    .flatMap {
                        it.matches?.map { match -> match.id } ?: emptyList()
                    }
            requestMatchesDefault(ids, 163)
        }
    }

    private fun removeTournamentAndRefresh(selectedLeague: SelectedLeagueData) {
        // Drops the outright tournament by gId. The list is emitted again only if the "all" entry
        // is selected or the removed league was the one shown; otherwise the single tournament
        // being shown is unaffected.
        displayedTournaments.removeIf { it.gId == selectedLeague.tournamentGId }
        val isAllSelected = tournamentsStateFlow.value.find { it.id == 0 }?.isSelected == true
        if (isAllSelected || selectedLeague.isSelected) {
            viewModelScope.launch(
                context =
                    CoroutineExceptionHandler { _, throwable ->
                        throwable.printStackTrace()
                    } + Dispatchers.IO,
            ) {
                tournamentsEmitter.emit(displayedTournaments.toList())
            }
        }
    }

    private fun updateSelectionState(selectedLeague: SelectedLeagueData) {
        tournamentsState.update { current ->
            val updatedMatches = current.toMutableList()
            // remove matches by equals, so the passed entry must equal the one held in state,
            // isSelected flag included.
            updatedMatches.remove(selectedLeague)
            // Only the "all" entry and one league remain: drop the "all" entry
            if (updatedMatches.size == 2) {
                updatedMatches.removeIf { it.id == 0 }
            }
            // The first remaining entry is selected, either "all" or the sole league. For example,
            // [all, A, B] minus B gives [all, A], which has size 2, so "all" is dropped and A is
            // selected.
            if (updatedMatches.isNotEmpty()) {
                updatedMatches[0] = updatedMatches[0].copy(isSelected = true)
            }
            updatedMatches
        }
        // True once the last league has been removed.
        emptyState.value = tournamentsState.value.isEmpty()
    }

    private fun loadLeagueItems() {
        viewModelScope.launch(
            context =
                CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                } + Dispatchers.IO,
        ) {
            val result = mutableListOf<SelectedLeagueData>()
            // Builds one entry per chosen tournament, taking the flag and logo from the
            // championship with the same gId. The logo falls back to "" when no championship is
            // found.
            solriRia.mapIndexed { index, selectedLeague ->
                val championship =
                    SocketDataManager.getInstance().getChampionshipByGId(selectedLeague.gId)
                val defaultLanguageId = championship?.defaultLanguageId
                // An entry is preselected only when there is a single chosen tournament; with more
                // than one, the "all" entry inserted below takes the selection.
                val isSelected = (solriRia.size <= 1) && index == 0
                result.add(
                    SelectedLeagueData(
                        id = selectedLeague.id,
                        tournamentGId = selectedLeague.gId,
                        flag = defaultLanguageId,
                        title = selectedLeague.name,
                        isSelected = isSelected,
                        logoId = championship?.logoId ?: "",
                        defaultLanguageId = championship?.defaultLanguageId,
                    ),
                )
            }

            // With two or more leagues, an "all" entry with id 0 and a translated title is put
            // first and selected.
            if (solriRia.size > 1) {
                result.add(
                    0,
                    SelectedLeagueData(
                        id = 0,
                        title = TranslationsPrefService.sportTranslations.sportsAll,
                        isSelected = true,
                    ),
                )
            }
            tournamentsState.emit(result)
        }
    }

    /**
     * Read from the session on every access, so the list that removeLeague saves is seen by later
     * reads; a null session list gives an empty list.
     */
    private val solriRia: List<Tournament>
        get() = AppSessionHolder.getInstance().selectedTournaments.orEmpty()

    override fun onMatchesLoadedFor(
        allMatches: ElementList<*>,
        messageId: Int,
    ) {
        // Subscribes to all matches before branching, so both reply types do it.
        super.subscribeAllMatches()
        // 223 answers the request sent by loadTournamentsForSport
        if (messageId == 223) {
            // The outright branch keeps only outright matches from the reply.
            val matches =
                allMatches.toList().filterIsInstance<Match>().filter { match -> match.isOutRight }
            matches?.forEach { match ->
                val stakeGroupData =
                    StakeGroupData().apply {
                        name = match.homeCompetitorName
                        setViewType(1)
                        startDate = match.startDate
                        matchId = match.id
                        setMatchData(match.toDataTransfer())
                    }
                val stakes = ArrayList<StakeGroupData>()
                stakes.add(stakeGroupData)
                match.stakes
                    .sortStakesByOrder()
                    .groupBy {
                        it.stakeTypeId
                    }.values
                    .forEach {
                        stakes.add(
                            StakeGroupData().apply {
                                setStakes(it, false)
                                stakeTypeName = it[0].stakeTypeName
                                startDate = match.startDate
                                matchId = match.id
                                setMatchData(match.toDataTransfer())
                            },
                        )
                    }
                // The match's groups go to every filtered tournament whose gId equals the match's
                // tournamentId, each labelled with that tournament's comments.
                filteredTournaments!!.forEach { tournament ->
                    if (match.tournamentId == tournament.gId) {
                        tournament.setOrderedStakesForOutRight(
                            stakes.map {
                                it.setLabel(tournament.comments)
                                it
                            },
                        )
                    }
                }
            }
            // Opens the first tournament and its first stake group that has children, so the list
            // starts with one outright open.
            filteredTournaments?.firstOrNull()?.apply {
                setExpandedTournament(true)
                orderedStakesForOutRight.firstOrNull {
                    !it.childList.isNullOrEmpty()
                }?.setExpanded(true)
            }
            val tournaments = filteredTournaments
            if (tournaments != null) {
                // A separate copy, so removeLeague can prune it without changing
                // filteredTournaments.
                displayedTournaments = tournaments.toMutableList()
                // The emitter replays its last list to the outrights tab, which may start
                // collecting after this reply. runBlocking holds the calling thread until every
                // current collector has taken this list.
                runBlocking {
                    tournamentsEmitter.emit(tournaments)
                }
            }
        } else {
            // Clears the pending 163 request that refreshMatchIds registered.
            WebSocketClient.getInstance().removePendingRequest(163)
            // Only non-outright matches are kept for the league list.
            val matches =
                mutableListOf<Match>().apply {
                    addAll(allMatches.toList().filterIsInstance<Match>())
                }.filterNot {
                    it.isOutRight
                }.toMutableList()
            // The list holds each selected league's Tournament row followed by its ordered
            // matches, in solriRia order. For example, leagues A and B with matches only in
            // B give [B, b1, b2]. Leagues with no matches get no row.
            val mutable: MutableList<BaseData> =
                mutableListOf<BaseData>().also { newList ->
                    matches.toList().groupBy {
                        it.tournamentId
                    }.also { groupData ->
                        solriRia.forEach {
                            val leagueMatches = groupData[it.gId] ?: emptyList()
                            if (leagueMatches.isNotEmpty()) {
                                newList.add(it)
                                newList.addAll(leagueMatches.sortMatches())
                            }
                        }
                    }
                }

            viewModelScope.launch(
                context =
                    CoroutineExceptionHandler { _, throwable ->
                        throwable.printStackTrace()
                    } + Dispatchers.IO,
            ) {
                // selectedMatches is replaced inside the coroutine, so a selectLeague call made
                // before this runs still filters the previous list.
                selectedMatches = mutable
                matchesState.emit(selectedMatches.toList())
            }
        }

        // Loading is cleared for both branches in its own coroutine, which has no set order
        // relative to the matches emission above.
        viewModelScope.launch(
            context =
                CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                } + Dispatchers.IO,
        ) {
            loadingState.emit(false)
        }
    }
}
