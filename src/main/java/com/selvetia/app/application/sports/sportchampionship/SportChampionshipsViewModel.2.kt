/*
 * Backs a championships screen by reading championships, outright tournaments and matches from the
 * SocketDataManager singleton, sorting them, flagging favourites and checkbox state, and
 * publishing them through LiveData and StateFlows. Outright data flows selectSport →
 * loadTournaments → buildMatchItems → tournamentsLiveData. Top matches need two
 * applyPreMatchFilter calls: the first fetches into pendingTournaments and the next publishes it
 * to tournamentsState. Selected tournaments live in selectedTournamentsFlow, which is capped at a
 * total of maxSelectableMatches matches; matchLimitFlow reports when a selection would exceed that
 * cap. When multiSelectModeFlow is true, results go through postOrderedSelection or
 * postChampionships, which recompute checkbox flags before posting.
 */
package com.selvetia.app.application.sports.sportchampionship

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.onboarding.OnboardingManager
import com.selvetia.app.application.search.valraro.datamodels.ValraRoRequest
import com.selvetia.app.application.search.valraro.datamodels.ValraRoResponse
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.sort
import com.selvetia.app.utils.sortStakesByOrder
import com.selvetia.casino.domain.entity.bonus.SportBonusGameItemEntity
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.data.source.ResultsDataSource
import app.jalvedor.fragment.StakeGroupData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.websocket.WebSocketClient
import util.collections.ElementList
import app.leagues.ValraRoSource
import obnetro.toDataTransfer
import we.LiveMatchDataManager
import app.util4.convertDateTimeZoneOrDefault
import app.util4.orZero
import app.quatalio.JalveDorLocalSource
import app.quatalio.JalveDorStore

/**
 * ViewModel for Sport Championships screen
 */
class SportChampionshipsViewModel(
    private val valraRoUseCase: ValraRoSource,
    internal val topMatchesUseCase: ResultsDataSource,
    private val jalveDorManager: JalveDorManager2,
    private val onboardingManager: OnboardingManager,
    private val favoriteTournamentUseCase: JalveDorLocalSource,
    private val favoriteMatchesUseCase: JalveDorStore,
    private val sharedPrefs: SharedPrefs,
    private val userShared: StateFlow<*>
) : BaseMatchUpdateViewModel() {
    private var sportGid: String? = null
    private var tournamentId: String? = null
    /**
     * Guards loadTopMatches against starting another fetch while one is running. It is set and
     * cleared inside the fetch coroutine.
     */
    private var isLoadingSport: Boolean = false
    /**
     * Chooses which tab LiveData getFilterTypeLiveData returns. Only setLiveFilter changes it, so
     * call setLiveFilter before getting that LiveData.
     */
    private var isLiveFilter = false

    // Championships -----------------------------------------------------------------------------

    private var championships: List<Championship>? = null

    // Tournaments -----------------------------------------------------------------------------

    private var tournaments: List<Tournament>? = null

    /**
     * Receives outright tournaments from buildMatchItems, postOrderedSelection and
     * setMultiSelectMode. It receives an empty list when the socket has none for the sport.
     */
    val tournamentsLiveData = MutableLiveData<List<Tournament>>()

    /**
     * Overwritten with every list the fetch in loadValraRo emits. It stays empty until the first
     * result arrives.
     */
    private var championshipsFlow: MutableStateFlow<List<ValraRoResponse>> = MutableStateFlow(emptyList())

    /**
     * Written only by applyPreMatchFilter, which copies pendingTournaments into it.
     */
    internal val tournamentsState: MutableStateFlow<List<Match>> = MutableStateFlow(emptyList())

    /** The sport's top pre-match events, as the socket's matches. */
    internal var pendingTournaments: List<Match> = emptyList()

    // Selected Tournaments ----------------------------------------------------------------------

    /** Upper limit for the total number of matches in the selected tournaments. */
    private val maxSelectableMatches = 200

    /**
     * Tournaments checked in multi-select mode. setTournamentsChecked and clearSelection replace
     * the whole list, and it is kept unique by gId. The sum of its tournaments' match counts is
     * the base for the maxSelectableMatches checks.
     */
    internal val selectedTournamentsFlow: MutableStateFlow<List<Tournament>> by lazy {
        createSelectedTournamentsFlow()
    }

    /**
     * A SharedFlow with no replay, so a value emitted while nothing collects
     * getLeagueLimitReachedFlow is dropped.
     */
    private val matchLimitFlow: MutableSharedFlow<Boolean> by lazy { createMatchLimitFlow() }

    // Multi-Select Mode -------------------------------------------------------------------------

    private val _multiSelectModeFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * buildMatchItems, loadSportChampionships and applyBonusFilter read its current value to
     * decide whether checkbox flags are recomputed before posting.
     */
    val multiSelectModeFlow: StateFlow<Boolean> = _multiSelectModeFlow.asStateFlow()

    /**
     * Holds the sorted championships last posted. clearSelection walks its current value to reset
     * checkbox flags.
     */
    val championshipsLiveData: MutableLiveData<List<Championship>?> by lazy {
        createChampionshipsLiveData()
    }

    val selectedCountLiveData = MutableLiveData(0)

    /**
     * Mirrors the socket manager's update events. As a StateFlow it skips a value equal to the one
     * it already holds.
     */
    val updateEventFlow: MutableStateFlow<UpdateEvent?> = MutableStateFlow(null)

    /**
     * Runs after the property initializers above it, so championshipsFlow and updateEventFlow
     * already exist when these coroutines start.
     */
    init {
        loadValraRo()
        @Suppress("UNCHECKED_CAST")
        val data = SocketDataManager.getInstance().updateEvents as LiveData<UpdateEvent?>
        // Copies each event the socket LiveData emits into updateEventFlow until viewModelScope is
        // cancelled when the ViewModel is cleared.
        data.asFlow()
            .onEach { updateEvent -> updateEventFlow.value = updateEvent }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)
    }

    /**
     * Each read returns a new read-only view of the same flow, so every collector sees the same
     * values.
     */
    val championshipsStateFlow: StateFlow<List<ValraRoResponse>>
        get() = championshipsFlow.asStateFlow()

    val tournamentsStateFlow: StateFlow<List<Match>>
        get() = tournamentsState.asStateFlow()

    val selectedTournamentsStateFlow: StateFlow<List<Tournament>>
        get() = selectedTournamentsFlow.asStateFlow()

    /**
     * Callers receive the read-only side of matchLimitFlow. Only checkMatchLimit and
     * getTournamentSelection emit into it.
     */
    fun getLeagueLimitReachedFlow(): SharedFlow<Boolean> = matchLimitFlow.asSharedFlow()

    private fun createMatchLimitFlow() = MutableSharedFlow<Boolean>()

    private fun createSelectedTournamentsFlow(): MutableStateFlow<List<Tournament>> =
        MutableStateFlow(ArrayList())

    private fun createChampionshipsLiveData(): MutableLiveData<List<Championship>?> {
        return MutableLiveData()
    }

    /**
     * Runs on Main and reads the selection when the coroutine runs, not when it is launched.
     * Example: selected gIds {a, c} and sorted [a, b, c] give flags true, false, true. The list is
     * then set directly, which the main thread allows.
     */
    private fun postOrderedSelection(sorted: List<Tournament>) {
        // The empty handler means any exception in this block is dropped without further handling.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.Main) {
            val selected = selectedTournamentsFlow.value
            sorted.forEach { tournament ->
                tournament.multiSelectMode = selected.any { it.gId == tournament.gId }
            }
            tournamentsLiveData.value = sorted
        }
    }

    /**
     * Parent checkbox flags are derived from the tournaments' flags on Main before the list is
     * set, so observers never see stale parent state.
     */
    private fun postChampionships(list: List<Championship>?) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.Main) {
            updateMultiSelectFromList(list)
            championshipsLiveData.value = list
        }
    }

    /**
     * A championship is fully selected when all of its tournaments are selected and
     * indeterminate when only some of them are.
     */
    internal fun updateMultiSelectFromList(championships: List<Championship>?) {
        // A null list changes nothing. Null tournament entries count as unchecked. Example: flags
        // [true, null, false] give multiSelectMode false and indeterminateMode true. An empty
        // tournaments list gives multiSelectMode true, because all() on an empty collection is
        // true.
        championships?.forEach { championship ->
            val tournaments = championship.tournaments
            if (tournaments != null) {
                val allSelected = tournaments.all { it?.multiSelectMode == true }
                val anySelected = tournaments.any { it?.multiSelectMode == true }
                championship.multiSelectMode = allSelected
                championship.indeterminateMode = !allSelected && anySelected
            } else {
                championship.multiSelectMode = false
                championship.indeterminateMode = false
            }
        }
    }

    /**
     * Replaces the tournaments field synchronously and collects every match id of every
     * tournament. It then resolves each id through getMatchById on IO, dropping ids the socket
     * does not know, before building the rows.
     */
    private fun loadTournaments(
        sportGId: String,
        tournamentId: String?
    ) {
        @Suppress("UNCHECKED_CAST")
        tournaments = SocketDataManager.getInstance().getOutrightTournaments(sportGId, tournamentId) as List<Tournament>?
        val matchIds = mutableListOf<Int>()
        // A null result and an empty result both post an empty list.
        if (tournaments.orEmpty().isNotEmpty()) {
            tournaments?.forEach {
                it.matches?.apply {
                    if (isNotEmpty()) {
                        forEach { match -> matchIds.add(match.id) }
                    }
                }
            }
            // buildMatchItems reads the tournaments field when it runs, so a newer selectSport
            // call made meanwhile decides which tournaments receive the rows.
            viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
                buildMatchItems(matchIds.mapNotNull { SocketDataManager.getInstance().getMatchById(it) })
            }
        } else {
            tournamentsLiveData.postValue(emptyList())
        }
    }

    /**
     * Each match becomes a header row (viewType 1, home competitor name) followed by one row per
     * stake type. Those rows are attached to the tournament whose gId equals the match's
     * tournamentId. Example: a match with stakes of types 5, 5 and 7 yields three rows: the
     * header, a group of two stakes and a group of one.
     */
    internal fun buildMatchItems(matches: List<Match>) {
        // Clearing first leaves tournaments without a match in this batch with no rows, instead of
        // rows from an earlier build.
        tournaments?.forEach {
            it.orderedStakesForOutRight.clear()
        }
        for (match in matches) {
            val mParentStake = StakeGroupData().apply {
                name = match.homeCompetitorName
                viewType = 1
                startDate = match.startDate
                matchId = match.id
                matchData = match.toDataTransfer()
            }

            val items = mutableListOf<StakeGroupData>()
            items.add(mParentStake)

            // groupBy keeps first-appearance order, so the groups follow the order
            // sortStakesByOrder produced.
            val stakeMap = match.stakes.sortStakesByOrder()
                .groupBy { stake -> stake.stakeTypeId }

            stakeMap.forEach {
                val stakes = it.value
                StakeGroupData().apply {
                    setStakes(stakes, false)
                    // groupBy never creates an empty group, so index 0 always exists.
                    stakeTypeName = stakes[0].stakeTypeName
                    startDate = match.startDate
                    matchId = match.id
                    matchData = match.toDataTransfer()
                    items.add(this)
                }
            }

            // Each match assigns the list rather than appending, so a later match with the same
            // tournamentId replaces the rows set by an earlier one.
            tournaments!!.forEach { tournament ->
                if (match.tournamentId == tournament.gId) {
                    // The rows are shared objects, so the label set here is the comments of the
                    // last tournament that matched.
                    tournament.orderedStakesForOutRight = items.map { value ->
                        value.label = tournament.comments
                        value
                    }
                }
            }
        }
        // Collapses every row first, so after the next block only the first tournament's first
        // stake group is open.
        tournaments?.forEach {
            it.orderedStakesForOutRight.forEach { i -> i.isExpanded = false }
        }

        // Opens the first tournament and its first stake group, skipping the viewType 1 header.
        tournaments?.firstOrNull()?.apply {
            isExpandedTournament = true
            orderedStakesForOutRight.firstOrNull { it.viewType != 1 }?.isExpanded = true
        }

        // In multi-select mode the list goes through postOrderedSelection so checkbox flags follow
        // the selection. Otherwise it is posted as is, with postValue because this runs off the
        // main thread.
        if (_multiSelectModeFlow.value) {
            tournaments?.let { postOrderedSelection(it.toMutableList()) }
        } else {
            tournamentsLiveData.postValue(tournaments ?: emptyList())
        }
    }

    fun getJalveDorManager() = jalveDorManager

    fun getFavoriteTournamentUseCase() = favoriteTournamentUseCase

    /**
     * Starts a fetch with the current languageId for every user value. The StateFlow delivers its
     * current value at once, then later changes. The inner collect must finish before the next
     * user value is handled, and intermediate user values in between are conflated away.
     */
    private fun loadValraRo() {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            userShared.collect {
                valraRoUseCase.fetch(ValraRoRequest(AppPreferences.languageId, 3000061))
                    .catchNetworkError { }
                    .collect { leagues -> championshipsFlow.value = leagues }
            }
        }
    }

    /**
     * tournamentId is stored only when non-null, so a null call keeps the previous one. Both
     * branches pass the argument itself to loadTournaments.
     */
    fun selectSport(sportGid: String, tournamentId: String?) {
        if (tournamentId != null) {
            this.tournamentId = tournamentId
            this.sportGid = sportGid
            loadTournaments(sportGid, tournamentId)
        } else {
            this.sportGid = sportGid
            loadTournaments(sportGid, null)
        }
    }

    /**
     * Drops the pending socket request first, then flags favourites off the main thread.
     */
    override fun onMatchesLoaded(allMatches: ElementList<*>?) {
        WebSocketClient.getInstance().removePendingRequest(158)
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            markFavoriteMatches(allMatches)
        }
    }

    /** Flags each loaded match that the player keeps among the favourites. */
    private fun markFavoriteMatches(allMatches: ElementList<*>?) {
        // A null list gives a size of 0 and skips the loop. Entries that are not a Match are
        // ignored.
        for (i in 0 until (allMatches?.size() ?: 0)) {
            (allMatches?.valueAt(i) as? Match)?.let { it.isFavorite = favoriteMatchesUseCase.containsBet(it.id) }
        }
    }

    fun hasSelectedTournaments(): Boolean {
        return selectedTournamentsStateFlow.value.isNotEmpty()
    }

    /**
     * The isLiveFilter value is read at call time. A later setLiveFilter does not affect a
     * LiveData already returned.
     */
    @Suppress("UNCHECKED_CAST")
    fun getFilterTypeLiveData() = SocketDataManager.getInstance().getTabLiveData(isLiveFilter) as LiveData<Int>

    fun isLiveFilter() = isLiveFilter

    fun setLiveFilter(isLiveFilter: Boolean) {
        this.isLiveFilter = isLiveFilter
    }

    /**
     * The filter always goes to the socket manager first. pendingTournaments is assigned only by
     * loadTopMatches, so once it is filled, every later call republishes it whatever sportGid is
     * passed. Example: the first call with an empty list starts a fetch and publishes nothing; the
     * next call publishes the fetched matches.
     */
    fun applyPreMatchFilter(preMatchFilterType: List<Any?>, sportGid: String?) {
        SocketDataManager.getInstance().updateSports(preMatchFilterType)
        if (pendingTournaments.isNotEmpty()) {
            viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
                tournamentsState.value = pendingTournaments
            }
            return
        }
        if (sportGid != null) {
            loadTopMatches(sportGid)
        }
    }

    /**
     * Takes only the first emission of fetchData and maps each event id to the socket's Match,
     * dropping ids the socket does not hold.
     */
    private fun loadTopMatches(sportGId: String) {
        if (!isLoadingSport) {
            viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
                isLoadingSport = true
                // The result only becomes visible on a later applyPreMatchFilter call, through
                // pendingTournaments.
                pendingTournaments = topMatchesUseCase.fetchData(sportGId).first()
                    .mapNotNull { event -> SocketDataManager.getInstance().getMatchById(event.id) }
                isLoadingSport = false
            }
        }
    }

    /**
     * The flag changes at once on the caller's thread, before the background call runs.
     */
    private fun removeTournamentFromFavorites(tournament: Tournament) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            favoriteTournamentUseCase.loadLatest(tournament.id)
        }
        tournament.favorite = false
    }

    /**
     * collect() runs the returned flow to completion on IO. The flag is set immediately, without
     * waiting for it.
     */
    private fun removeMatchFromFavorites(match: Match) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            favoriteMatchesUseCase.loadBet(match.id).collect()
        }
        match.isFavorite = false
    }

    /**
     * Refreshes the cached championships, then sorts them and each one's tournaments, keeping the
     * first championship per id. An empty or missing list posts an empty list.
     */
    fun loadSportChampionships(sportGid: String) {
        loadChampionships(sportGid, false)
        if (championships.orEmpty().isNotEmpty()) {
            val sortedChampionships = championships?.sort()?.map {
                it.tournaments = it.tournaments?.sort()
                return@map it
            }?.distinctBy {
                it.id
            }?.toMutableList()
            if (_multiSelectModeFlow.value) {
                postChampionships(sortedChampionships)
            } else {
                championshipsLiveData.postValue(sortedChampionships)
            }
        } else {
            championshipsLiveData.postValue(mutableListOf())
        }
    }

    /**
     * Works like loadSportChampionships, but narrows tournaments to the bonus's ids and then drops
     * championships with none left. Example: allowed {10, 12} keeps tournament 10 of a
     * championship holding 10 and 11, and removes a championship holding only 11. With no bonus
     * tournaments, only empty championships are dropped.
     */
    fun applyBonusFilter(
        sportGid: String,
        sportBonusGameItemEntity: SportBonusGameItemEntity
    ) {
        loadChampionships(sportGid, true)
        if (championships.orEmpty().isNotEmpty()) {
            val sortedChampionships = championships?.sort()?.map {
                it.tournaments = it.tournaments?.sort()
                return@map it
            }

            //Tournament filter
            if (sportBonusGameItemEntity.tournaments.orEmpty().isNotEmpty()) {
                // Null tournament ids are discarded. The Set gives constant-time membership checks
                // in the filter below.
                val allowedTournamentIds = sportBonusGameItemEntity.tournaments.orEmpty().map { tournament ->
                    tournament.tournamentId
                }.filterNotNull().toSet()

                sortedChampionships?.forEach { championship ->
                    championship.tournaments =
                        (championship.tournaments?.filter { tournament ->
                            allowedTournamentIds.contains(tournament.id.toLong())
                        } ?: emptyList()).toMutableList()
                }
            }

            // Unlike loadSportChampionships, duplicates are removed here by gId rather than by id.
            val finalChampionships = sortedChampionships
                ?.distinctBy { it.gId }
                ?.filter {
                    it.tournaments.orEmpty().isNotEmpty()
                }
                ?.toMutableList()
            if (_multiSelectModeFlow.value) {
                postChampionships(finalChampionships)
            } else {
                championshipsLiveData.postValue(finalChampionships)
            }
        } else {
            championshipsLiveData.postValue(mutableListOf())
        }
    }

    /**
     * Replaces the championships field from the socket. A non-empty result then has favourites
     * flagged and is sorted in place. Nothing is posted here, so callers decide what reaches the
     * screen.
     */
    private fun loadChampionships(sportGid: String, isBonusFlow: Boolean) {
        @Suppress("UNCHECKED_CAST")
        championships =
            if (isBonusFlow) SocketDataManager.getInstance().getLiveChildrenOfSport(sportGid) as List<Championship>? else SocketDataManager.getInstance().getLiveChildrenOfSport(
                sportGid
            ) as List<Championship>?
        val sortedChampionships = championships
        if (!sortedChampionships.isNullOrEmpty()) {
            markFavoriteTournaments()
            sortedChampionships.sort()
            sortedChampionships.forEach { champ ->
                if (champ.tournaments.orEmpty().isNotEmpty()) {
                    champ.tournaments?.sort()
                    champ.childList.sort()
                }
            }
        }
    }

    /**
     * Reloads only when championships were loaded before. The refreshed list stays unposted until
     * the next loadSportChampionships or applyBonusFilter call.
     */
    fun onUpdateEvent(updateEvent: UpdateEvent) {
        if (championships.orEmpty().isNotEmpty()) {
            loadChampionships(updateEvent.sportId, false)
        }
    }

    /**
     * This function resets selected tournaments and deselect all tournaments from adapter
     * */
    fun clearSelection() {
        // Flags are reset to null rather than false. Because updateMultiSelectFromList compares
        // with == true, null counts as unchecked there.
        championshipsLiveData.value?.forEach { championship ->
            championship.apply {
                multiSelectMode = null
                tournaments?.forEach { tournament ->
                    tournament.multiSelectMode = null
                }
            }
        }
        LiveMatchDataManager.getInstance().setNavigated(null)
        selectedTournamentsFlow.value = emptyList()
    }

    /**
     * emit on a MutableStateFlow never suspends. Emitting the value it already holds does not
     * notify collectors.
     */
    fun setAllChecked(checked: Boolean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            _multiSelectModeFlow.emit(checked)
        }
    }

    /**
     * Emits and returns whether the selected matches plus the new ones would exceed
     * maxSelectableMatches. Example: 150 selected plus 60 new is 210, which exceeds 200, so the
     * result is true. Exactly 200 still passes. A null list adds 0.
     */
    fun checkMatchLimit(tournamentList: List<Tournament?>?): Boolean {
        val selectedCount = selectedTournamentsFlow.value.sumOf {
            it.matches?.size.orZero()
        }
        val nextCount = tournamentList?.sumOf {
            it?.matches?.size.orZero()
        }
        val counterExceeded = selectedCount + nextCount.orZero() > maxSelectableMatches
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            matchLimitFlow.emit(counterExceeded)
        }
        return counterExceeded
    }

    /**
     * Picks tournaments greedily in order and stops at the first one that would exceed the cap,
     * without trying later, smaller ones. Example: with 180 selected and sizes 15, 10, 3, only the
     * first is returned and true is emitted. The picked tournaments are flagged here, but
     * selectedTournamentsFlow is left unchanged.
     */
    fun getTournamentSelection(
        championship: Championship,
        isFromIndeterminate: Boolean,
    ): MutableList<Tournament> {
        val result = mutableListOf<Tournament>()
        // Coming from the indeterminate state returns an empty list and flags nothing.
        if (isFromIndeterminate) {
            return result
        } else {
            var selectedCount = selectedTournamentsFlow
                .value
                .sumOf { tournament ->
                    tournament.matches?.size.orZero()
                }
            val availableTournaments: List<Tournament> = championship.tournaments.orEmpty().toList()
            for (tournament in availableTournaments) {
                val candidateSize = tournament.matches?.size.orZero()
                if (selectedCount + candidateSize <= maxSelectableMatches) {
                    selectedCount += candidateSize
                    tournament.multiSelectMode = true
                    result.add(tournament)
                } else {
                    viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
                        matchLimitFlow.emit(true)
                    }
                    return result
                }
            }
            return result
        }
    }

    /**
     * Applied on Main against the selection as it stands when the coroutine runs. Removal matches
     * by Tournament equality, while deduplication keeps the first entry per gId.
     */
    fun setTournamentsChecked(
        tournamentList: List<Tournament>,
        isChecked: Boolean
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.Main) {
            val current = selectedTournamentsFlow.value.toMutableList()
            if (isChecked) {
                current.addAll(tournamentList)
            } else {
                current.removeAll(tournamentList)
            }
            selectedTournamentsFlow.value = current.distinctBy {
                it.gId
            }
        }
    }

    private fun addFavoriteTournament(
        view: View,
        tournament: Tournament,
        sportName: String
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            favoriteTournamentUseCase.loadHistory(tournament.id)
        }
        tournament.favorite = true
    }

    /**
     * A selected view means the tournament is already a favourite, so a tap removes it. Otherwise
     * the tap adds it.
     */
    fun toggleTournamentFavorite(
        view: View,
        tournament: Tournament,
        sportName: String
    ) {
        if (view.isSelected) {
            removeTournamentFromFavorites(tournament)
        } else {
            addFavoriteTournament(view, tournament, sportName)
        }
    }

    private fun addFavoriteMatch(match: Match) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            favoriteMatchesUseCase.loadBetSummary(match.id).collect()
        }
        match.isFavorite = true
    }

    /**
     * isSelected is the current favourite state, so true removes the match and false adds it.
     */
    fun toggleMatchFavorite(isSelected: Boolean, match: Match) {
        if (isSelected) {
            removeMatchFromFavorites(match)
        } else {
            addFavoriteMatch(match)
        }
    }

    fun getTournamentStartTime(): String =
        Config.tournamentStartTime.convertDateTimeZoneOrDefault()

    /**
     * Flags every socket tournament whose gId is stored as a favourite. Stored ids with no socket
     * reference are skipped. It runs on the caller's thread.
     */
    private fun markFavoriteTournaments() {
        getFavoriteTournamentIds().forEach { localFavoriteId ->
            val reference = SocketDataManager.getInstance().getReferencesByGId(localFavoriteId)
            reference?.also {
                it.tournament.favorite = true
            }
        }
    }

    /**
     * Posts the results of clone rather than the cached tournaments, so the cached objects' flags
     * are not changed by this call.
     */
    fun setMultiSelectMode(isSelectedMode: Boolean?) {
        tournamentsLiveData.postValue(tournaments?.map { it.clone(isSelectedMode) } ?: emptyList())
    }

    /** Unchecks every selected tournament that is not contained in [selectedTournaments]. */
    fun deselectTournaments(selectedTournaments: List<Tournament>) {
        // Example: with a, b and c selected, passing [a] unchecks b and c. The change lands later,
        // on Main, through setTournamentsChecked.
        val current = selectedTournamentsFlow.value
        setTournamentsChecked(
            tournamentList = current.filterNot { it in selectedTournaments },
            isChecked = false,
        )
    }

    fun isJalveDorOpen() = jalveDorManager.isJalveDorOpened

    fun getOnboardingManager(): OnboardingManager = onboardingManager

    fun getSharedPrefs(): SharedPrefs = sharedPrefs

    /**
     * Called from removeObservers after championship observers are detached. It clears each cached
     * championship's child list.
     */
    private fun clearChildLists() {
        if (championships.orEmpty().isNotEmpty()) {
            championships!!.forEach { champ ->
                champ.setChildList(null)
            }
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        championshipsLiveData.removeObservers(owner)
        clearChildLists()
    }

    /**
     * Each call returns a new LiveData, filled once on IO. It does not follow later changes to the
     * favourites.
     */
    fun getFavoriteTournamentsLiveData(): LiveData<List<String>> {
        val liveData = MutableLiveData<List<String>>()
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            liveData.postValue(getFavoriteTournamentIds())
        }
        return liveData
    }

    /** The gIds of the tournaments the player keeps among the favourites. */
    private fun getFavoriteTournamentIds(): List<String> = favoriteTournamentUseCase.historyBets
}
