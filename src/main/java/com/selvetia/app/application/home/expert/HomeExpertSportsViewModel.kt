/*
 * Loads a sport's expert favourite matches and publishes them grouped by tournament.
 * loadExpertMatches fetches the favourites on the IO dispatcher, stores them in expertMatches and
 * passes them to loadMatches. loadMatches subscribes to the live match feed for their match and
 * stake ids. When the feed delivers, onMatchesLoaded drops the subscription, builds one expert
 * Match for each favourite that came back and posts the tournament groups to the LiveData from
 * getMatches. The favourites must be stored before the feed answers, because the merge reads them
 * from expertMatches.
 */
package com.selvetia.app.application.home.expert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api3.LiveFeedApi
import util.collections.ElementList
import com.selvetia.app.application.home.base.BaseHomeSportViewModel
import com.selvetia.app.model.rest.data.request.matches.ExpertFavoriteMatchesPayload
import com.selvetia.app.model.rest.data.response.home.ExpertFavoriteMatch
import com.selvetia.app.model.rest.data.response.home.ExpertStake
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Sport
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.sortMatches
import app.util4.isNullOrEmpty
import app.match.grouping.MatchGrouping
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeExpertSportsViewModel(
    private val apiLiveFeedService: LiveFeedApi
) : BaseHomeSportViewModel<Any>() {

    /**
     * Starts as null, so observers see null until the first merge posts a result.
     */
    private val matchesLiveData by lazy {
        MutableLiveData<List<List<Match>>?>(null)
    }

    private val mutableMatches: MutableLiveData<List<List<Match>>?>
        get() = matchesLiveData

    /**
     * Favourites from the last successful non-empty response; onMatchesLoaded walks all of them,
     * not only the first ten sent to the feed.
     */
    private var expertMatches: List<ExpertFavoriteMatch> = mutableListOf()

    override fun flattenTournaments(
        data: List<Match>,
        sport: Sport
    ): List<Any> {
        val tournaments = MatchGrouping.getTournaments(data)
        // Each tournament is followed by its sorted matches in one flat list, e.g. T1 with m1 and
        // T2 with m2, m3 give [T1, m1, T2, m2, m3].
        return mutableListOf<Any>().also { result ->
            tournaments.forEach { tournament ->
                result.add(tournament)
                result.addAll(
                    MatchGrouping.filterMatchesByTournament(
                        data,
                        tournament
                    ).sortMatches()
                )
            }
        }
    }

    fun loadMatches(data: List<ExpertFavoriteMatch>) {
        // At most ten favourites are requested; with 25 favourites only indices 0 to 9 are used.
        val count = minOf(data.size, 10)
        val matchIds = ArrayList<Int>(count)
        val stakeIds = ArrayList<Int>(count)
        for (index in 0 until count) {
            val entry = data[index]
            val matchId = entry.id
            // A favourite may refer to a parent event that has to be loaded as well
            if (matchId != entry.eventNumber) {
                // A null event number adds nothing here; the favourite's own id is still added
                // below.
                entry.eventNumber?.let { matchIds.add(it) }
            }
            matchIds.add(entry.id)
            (entry.stakes ?: emptyList()).forEach { stakeIds.add(it.stakeTypeId) }
        }

        matchCache?.clear()
        // distinct() removes repeated ids, such as a parent event shared by two favourites; null
        // matches are dropped before the merge.
        subscribeToMatchList(
            matchIds.distinct(), stakeIds.distinct(), EXPERT_REQUEST_ID
        ) { onMatchesLoaded(it.filterNotNull()) }
    }

    private fun onMatchesLoaded(allMatches: List<Match>) {
        // Dropped on first delivery, so later feed updates do not rebuild the list.
        removeSubscription(EXPERT_REQUEST_ID)

        val mergedMatches = mutableListOf<Match>()
        for (favoriteItem in expertMatches) {
            val nonFavoriteMatch = allMatches.firstOrNull { it.id == favoriteItem.id }
            // Holds the parent event only when the favourite has an event number other than its
            // own id and the feed returned that event; otherwise null.
            val shouldLoadEventNumber = if (
                favoriteItem.id != favoriteItem.eventNumber && favoriteItem.eventNumber != null
            ) {
                allMatches.firstOrNull { it.id == favoriteItem.eventNumber }
            } else {
                null
            }

            // Favourites whose own match is missing from the feed are skipped.
            if (nonFavoriteMatch != null) {
                val match = Match()
                val stakeData = favoriteItem.stakes.first()
                val stake = findMatchingStake(stakeData, nonFavoriteMatch.stakes)
                // A zero argument is stored as positive zero; Kotlin's Float comparison also
                // matches -0.0f against 0f.
                if (stake?.argument == -0.0f) {
                    stake.argument = 0f
                }
                match.isHasLiveTv = nonFavoriteMatch.isHasLiveTv
                if (shouldLoadEventNumber == null) {
                    match.updateFull(nonFavoriteMatch)
                    match.tournamentId = nonFavoriteMatch.tournamentId
                } else {
                    // With a parent, the card takes the parent's data and tournament, and the
                    // stake points to the parent with the child's name as its period name.
                    match.updateFull(shouldLoadEventNumber)
                    match.parentMatchId = shouldLoadEventNumber.id
                    stake?.parentMatchId = shouldLoadEventNumber.id
                    stake?.periodName = nonFavoriteMatch.name
                    match.tournamentId = shouldLoadEventNumber.tournamentId
                }

                // Applied after updateFull, so the match ends up with the favourite's own id.
                match.id = nonFavoriteMatch.id
                match.isExpert = true

                // Holds only the matched stake, or is empty when no stake has the favourite's
                // stake id.
                val stakeList = ArrayList<Stake>()
                stake?.let(stakeList::add)
                match.stakes = stakeList

                mergedMatches.add(match)
            }
        }

        val sortedMatches = mergedMatches.sortMatches()

        val tournamentMap = sortedMatches.groupBy { it.tournamentId }

        val hasSharedTournament = tournamentMap.any { (_, matches) -> matches.size > 1 }

        val flattenedList = mutableListOf<List<Match>>().apply {
            // Groups keep the order in which tournament ids first appear, e.g. tournaments A, B, A
            // give [[m1, m3], [m2]].
            mergedMatches.groupBy { it.tournamentId }.map { (tournamentId, matches) ->
                add(matches)
            }
        }
        // postValue allows the update from a background thread.
        mutableMatches.postValue(flattenedList)
    }

    private fun findMatchingStake(stakeItem: ExpertStake, stakes: List<Stake>): Stake? {
        return stakes.find { it.id == stakeItem.stakeId }
    }

    fun getMatches(): LiveData<List<List<Match>>?> = mutableMatches

    fun loadExpertMatches(sportId: Int) {
        // Creates the cache when absent or empty, then clears it, so a reload starts with no
        // cached elements.
        if (matchCache.isNullOrEmpty()) matchCache = ElementList<Any?>()
        matchCache?.clear()

        // Exceptions in the request are only printed; no error message is posted for them.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable?.printStackTrace()
        } + Dispatchers.IO) {
            apiLiveFeedService.getExpertFavoriteMatches(ExpertFavoriteMatchesPayload(sportId))?.let { response ->
                if (response.isSuccess) {
                    response.data?.takeIf { it.isNotEmpty() }?.let { data ->
                        expertMatches = data
                        loadMatches(data)
                    }
                    // A successful response with a null or empty list stops here, leaving
                    // expertMatches and the LiveData unchanged.
                    return@launch
                }

                // Reached only for an unsuccessful response; a null response posts nothing.
                postErrorMessage(response.message)
            }
        }
    }

    companion object {
        /**
         * The same id is passed to subscribeToMatchList and removeSubscription, which pairs the
         * subscription with its removal.
         */
        private const val EXPERT_REQUEST_ID = 150
    }
}
