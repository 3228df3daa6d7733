/*
 * A view model that loads sport championships, tracks which tournaments the user has picked, and
 * shows whether live events apply to the selected category. At construction it links the category
 * position to selectedCategoryMediatorLiveData and starts loading championships. Picks are stored
 * in selectedTournamentsStateFlow; updateTournamentSelection then flags matching tournaments as
 * multi-selected and posts them to tournamentsLiveData. Searches take up to five event ids and
 * request their matches, combining those updates with the sport event flow. Most work runs on
 * ioScope, and launchCatching prints uncaught errors and passes them to an optional callback.
 */
package com.selvetia.app.application.sports.sportchampionship

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.quatalio.JalveDorStore
import com.selvetia.app.application.search.valraro.datamodels.ValraRoRequest
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Tournament
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.leagues.ValraRoSource
import app.data.source.ResultsDataSource

/**
 * The state holders default to new instances, so each view model has its own unless a caller
 * passes shared ones in.
 */
internal class SportChampionshipsViewModel constructor(
    private val valraRoUseCase: ValraRoSource,
    private val sportsUseCase: Lazy<SportStore>,
    private val topMatchesUseCase: ResultsDataSource,
    private val favoriteMatchesUseCase: JalveDorStore,
    val selectedCategoryMediatorLiveData: MediatorLiveData<Boolean> = MediatorLiveData(),
    private val tournamentsState: MutableStateFlow<List<Tournament>?> = MutableStateFlow(null),
    private val loadingState: MutableStateFlow<Boolean?> = MutableStateFlow(null),
    private val multiSelectModeState: MutableStateFlow<Boolean?> = MutableStateFlow(null),
) : ApiViewModel(), ISportChampionships {

    val tournamentsLiveData: MutableLiveData<List<Tournament>?> = MutableLiveData()
    val sportEventsLiveData: LiveData<List<SportEvent>?> = MutableLiveData()
    val selectedTournamentsStateFlow = MutableStateFlow<List<Tournament>>(emptyList())

    /**
     * For each category flag, maps the shared live status to whether it matches the flag: flag
     * true with LIVE_STATUS gives true, and flag false with ALL_STATUS also gives true (false ==
     * false).
     */
    private val liveStatusLiveData = selectedCategoryMediatorLiveData.switchMap { isLiveEvent ->
        StateSaver.mutableLiveStatusStateFlow.asLiveData().map { liveStatus ->
            @Suppress("KotlinConstantConditions")
            isLiveEvent == when (liveStatus) {
                LiveStatus.LIVE_STATUS -> true
                LiveStatus.ALL_STATUS -> false
            }
        }
    }
    /**
     * Takes the latest value from either source; distinctUntilChanged drops repeated equal values,
     * and a null category flag becomes false.
     */
    private val showLiveEventsLiveData: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            addSource(liveStatusLiveData.distinctUntilChanged()) { value = it }
            addSource(selectedCategoryMediatorLiveData.distinctUntilChanged()) { value = it == true }
        }

    init {

        // A position of zero or more means a category is selected: -1 maps to false, 0 or 3 map to
        // true, and repeated equal results are not re-sent.
        StateSaver.categoryPositionLiveData
            .map { it >= 0 }
            .distinctUntilChanged()
            .also { fromIO ->
                selectedCategoryMediatorLiveData.removeSource(fromIO)
                selectedCategoryMediatorLiveData.addSource(fromIO) {
                    selectedCategoryMediatorLiveData.value = it
                }
            }

        // Runs during construction, so championships start loading as soon as the view model
        // exists.
        fetchChampionships()
    }


    /**
     * The live flag is passed through unchanged; the language and region are read from preferences
     * each time this is called.
     */
    fun getSportEachCountRequest(liveStatus: Boolean): EachCountRequest {
        return EachCountRequest(
            applicationId = BuildConfig.SPORT_APPLICATION_ID,
            internationalMode = false,
            languageId = AppPreferences.languageId,
            regionId = AppPreferences.getRegionId(),
            sourceId = 4,
            live = liveStatus
        )
    }


    /**
     * Emits the event's tournaments only when they are non-null, and shows loading only for top
     * leagues checked with category 0. This overload is separate from the list version of
     * saveChampionships.
     */
    suspend fun saveChampionships(sportEvent: SportEvent) {
        sportEvent.run {
            tournaments?.let { tournamentsList.emit(it) }
            if (BaseData.isTopLeagues(sportId = id, categoryId = 0)) {
                showLoading()
            }

        }
    }

    fun onResume() {

    }

    fun onMatchItemClicked(match: Match?) {
        match?.let {
            loadMatchDetails(match)
        }
    }

    /**
     * Searches the last list emitted into tournamentsState; it returns null if nothing has been
     * loaded yet or no id matches.
     */
    fun getTournamentById(id: Int): Tournament? {
        return tournamentsState.value?.firstOrNull { it.id == id }
    }

    fun onTopEventsItemClicked(event: Match?) {
    }

    fun onErrorHandled() {

    }

    /**
     * collect() with no action runs the flow to completion without using its values.
     */
    private fun loadMatchDetails(match: Match) = launchCatching {
        favoriteMatchesUseCase.loadBet(match.id)
            .collect()
    }

    /**
     * The flag is emitted into multiSelectModeState, not loadingState.
     */
    private fun setLoadingSport(loading: Boolean) {
        launchCatching {
            multiSelectModeState.emit(loading)
        }
    }


    /**
     * Marks the given tournaments that are in the current selection as multi-selected
     */
    fun updateTournamentSelection(tournaments: List<Tournament>?) {
        // First clears every tournament's flag, then sets it again on those whose id is in the
        // current selection. Example: tournaments with ids 1, 2, 3 and a selection of [2] leave
        // only id 2 flagged. The passed objects are changed in place.
        launchCatching {
            val currentList = selectedTournamentsStateFlow.value.toMutableList()

            tournaments?.forEach { tournament ->
                tournament.multiSelectMode = false
            }

            for (i in currentList.indices.reversed()) {
                val item = currentList[i]
                val foundTournament = tournaments?.firstOrNull { it.id == item.id }
                foundTournament?.multiSelectMode = true
            }

            // postValue is used because this runs on ioScope, not on the main thread.
            tournamentsLiveData.postValue(tournaments)
        }
    }


    fun updatePaymentData() {
    }

    fun onPayment() {
    }

    fun selectChampionships(championships: List<Tournament>) {
        ioScope.launch {
            // Emitting first means the selection update reads the new list; since that list is the
            // same one passed in, every tournament in it ends up flagged.
            selectedTournamentsStateFlow.emit(championships)
            updateTournamentSelection(championships)
        }
    }

    fun onTeamClicked(event: Event) {}


    fun onLeagueClicked(id: Int) {}

    fun onRecommendedItemFlagClick() {}

    fun onScoreClicked(eventID: Int) {}



    fun onDateClicked(odc: Event?, headerView: View?) {
    }

    /**
     * Fetch recommended leagues [Tournament]
     */
    private fun fetchForValraRo() {
        // Each list this flow emits replaces tournamentsState, which getTournamentById reads.
        launchCatching {
            valraRoUseCase
                .fetch(
                    ValraRoRequest(
                        languageId = AppPreferences.languageId,
                        sportId = 3000061
                    )
                )
                .catchNetworkError { _, _ -> }
                .collect { tournaments ->
                    tournamentsState.emit(tournaments)
                }
        }
    }

    fun fetchForSearchLeagues(query: String?) {
        // A null query is sent as an empty string.
        val search = query.orEmpty()
        launchCatching {
            topMatchesUseCase.fetchData(search)
                .catchNetworkError { _, _ -> }
                .collect { events ->
                    // Ids of the first five events
                    val ids = ArrayList<Int>()
                    // Stops at five ids: eight events give the first five ids, while three events
                    // give all three.
                    for (event in events) {
                        ids.add(event.id)
                        if (ids.size == 5) {
                            break
                        }
                    }
                    // Runs for every emitted result, so each search emission sets the multi-select
                    // state and starts a new match request.
                    setLoadingSport(true)
                    applySelection(ids, 158)
                }
        }
    }

    fun fetchMBT(query: String?) {
    }

    /**
     * Show loading progress
     */
    private fun onloading() {
        launchCatching {
            loadingState.emit(true)
        }

    }

    /**
     * Show loading progress when [isLoading] is true
     */
    fun showLoadingIf(isLoading: Boolean) {
        launchCatching {
            // Only true is emitted; false leaves the current loading state as it is.
            if (isLoading) {
                loadingState.emit(true)
            }
        }
    }

    private fun fetchChampionships(loading: Boolean = false) {
        // The loading argument becomes the request's onlyBets flag; with the default false, the
        // request is not limited to bets.
        ioScope.launchWithLoading {
            sportsUseCase.value.loadChampionships(getSportAllCountRequest(loading))
                .data()
                .collect()
        }
    }

    /**
     * Launches [block] on [ioScope]; uncaught errors are printed and passed to [onError]
     */
    private fun launchCatching(
        onError: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = ioScope.launch(
        CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            // The handler is attached to the launched coroutine, so a failure inside block is
            // printed and forwarded here.
            onError?.invoke(throwable)
        },
        block = block
    )

    fun updateUserBetsCount() {
        // The count is the number of items currently held in jalveDorStorage.
        setUserBetsCount(getSelectedBetsCount())
    }

    private fun setUserBetsCount(betsCount: Int) {

    }


    fun getSelectedBetsCount(): Int {

        return jalveDorStorage.getItems()
            .size

    }

    fun getItemsSelected(): List<BetItemView> {
        return jalveDorStorage.getItems()
    }

    /**
     * Runs the list version of saveChampionships on ioScope, which hides loading afterwards by
     * default.
     */
    override fun applySelection(tournaments: List<Tournament>) {
        ioScope.launch {
            saveChampionships(tournaments)
        }
    }

    private fun applySelection(ids: List<Int>, sportId: Int) {
        // combine emits again whenever either the match updates or flowSportEvent emits. For
        // CONNECTED and any other status except UPDATE it passes on the latest sport event, and
        // each result goes to SportOrTopEventCollector.
        ioScope.launchWithLoading {
            sportsUseCase.value.loadTableTennisMatches(
                sportId = sportId,
                championshipIds = ids
            ).show(
                showLoading = false,
                hideLiveLoading = false
            ).data()
                .combine(sportsUseCase.value.flowSportEvent) { updates, all ->
                    when (updates.status) {
                        LiveMatchWebSocketEvents.Status.UPDATE -> {
                            liveModeMatchesList.collect()
                        }

                        LiveMatchWebSocketEvents.Status.CONNECTED -> {
                            all
                        }

                        else -> {
                            all
                        }
                    }
                }.collect(SportOrTopEventCollector(this@SportChampionshipsViewModel))
        }
    }

    suspend fun saveChampionships(
        tournaments: List<Tournament>?,
        thenHideLoading: Boolean = true
    ) {

        // A null list leaves both flows untouched; the selection is emitted before
        // tournamentsList.
        if (tournaments != null) {
            selectedTournamentsStateFlow.emit(tournaments)
            tournamentsList.emit(tournaments)
        }

        // Loading is hidden even when the list was null, unless the caller passes false.
        if (thenHideLoading) {
            hideLoading()
        }
    }


    /**
     * Builds the request for all events of the sport
     */
    fun getSportAllCountRequest(onlyBets: Boolean = false): SportAllCountRequest {
        // Paging starts at from = 0, and the page size comes from BuildUtils; the search text is
        // an empty string, and statuses 0, 1 and 2 are all requested.
        return SportAllCountRequest(
            betOfferTypeId = 3000061,
            countryId = 0,
            search = null.orEmpty(),
            leagueId = 0,
            onlyOutrightEvents = false,
            applicationId = BuildConfig.SPORT_APPLICATION_ID,
            languageId = AppPreferences.languageId,
            regionId = AppPreferences.getRegionId(),
            sourceId = 4,
            sportId = BuildUtils.getBetSportId(),
            statuses = arrayOf(0, 1, 2),
            from = 0,
            take = BuildUtils.getSportLeagueEventCount(),
            onlyBets = onlyBets
        )
    }


    inner class SportOrTopEventCollector(private val model: SportChampionshipsViewModel) :
        FlowCollector<SportEvent?> {
        override suspend fun emit(value: SportEvent?) {
        }
    }

}
