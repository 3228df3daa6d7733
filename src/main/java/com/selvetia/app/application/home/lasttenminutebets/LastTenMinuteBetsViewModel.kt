/*
 * Loads a random sample of matches for the last-ten-minute list and publishes them grouped by
 * tournament. loadLastMinuteBets fetches candidates on the IO dispatcher, stores their ids and
 * requests those matches under tag 149. When the base class later reports all matches through
 * onAllMatchesUpdated, that tag is removed and the grouped list is posted. matchIds is written
 * before the request and read in the callback, so the callback relies on a load having run first.
 */
package com.selvetia.app.application.home.lasttenminutebets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import util.collections.ElementList
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.application.home.viewmodel.HomeBaseViewModel
import com.selvetia.app.model.rest.data.request.matches.LastMinuteEventRequest
import com.selvetia.app.model.rest.data.response.home.LastMinuteMatch
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Match
import app.match.grouping.MatchGrouping
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LastTenMinuteBetsViewModel (private val lorveBexService: LorveBexService ) :
    HomeBaseViewModel() {

    private lateinit var matchIds: List<Int>
    /**
     * Holds the size of the full server result, not of the sample, so 25 results with count 10
     * leave it at 25.
     */
    private var matchCount: Int = 0

    // Tournaments, each followed by its matches
    private val lastMinuteData by lazy { MutableLiveData<List<Any>?>() }

    fun getMatchCount(): Int {
        return matchCount
    }

    fun getLiveData(): LiveData<List<Any>?> {
        return lastMinuteData
    }

    /**
     * Starts the match and stake updates of the matches it lists (the see-all page calls it first).
     */
    fun loadInitialData() = observeBaseSources()

    /**
     * Clears the shared match cache, then runs the request off the main thread. A null response
     * does nothing, a failed one posts its message, and a null or empty data list posts null.
     * Exceptions are only printed by the handler.
     */
    fun loadLastMinuteBets(sportId: Int, count: Int) {
        if (matchCache == null) {
            matchCache = ElementList<Any?>()
        }
        matchCache?.clear()
        val exceptionHandler = CoroutineExceptionHandler { _, e -> e.printStackTrace() }

        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val responseData = lorveBexService.getTopTenEventsForLastTenMinute(LastMinuteEventRequest(sportId))
            if (responseData != null) {
                if (responseData.isSuccess()) {
                    val result = responseData.data
                    if (!result.isNullOrEmpty()) {
                        matchCount = result.size
                        // Shuffling before cutting gives a random pick: 25 results with count 10
                        // keep 10 random matches, and 4 results keep all 4.
                        extractMatchIds(result.shuffled().subList(0, matchCount.coerceAtMost(count)))
                    } else {
                        lastMinuteData.postValue(null)
                    }
                } else {
                    postErrorMessage(responseData.message)
                }
            }
        }
    }

    override fun onAllMatchesUpdated(allMatches: ElementList<*>) {
        super.onAllMatchesUpdated(allMatches)
        removeSubscription(149)
        // Ids with no entry in allMatches are dropped by mapNotNull, so the posted list can hold
        // fewer matches than were sampled.
        val updated = matchIds.mapNotNull { id -> allMatches.get(id) as Match? }
        lastMinuteData.postValue(groupByTournament(updated))
    }

    /**
     * Each tournament entry is directly followed by its own matches, in the order getTournaments
     * returns the tournaments.
     */
    private fun groupByTournament(data: List<Match>): List<Any> {
        val list = mutableListOf<Any>()
        for (tournament in MatchGrouping.getTournaments(data)) {
            list.add(tournament)
            list.addAll(MatchGrouping.filterMatchesByTournament(data, tournament))
        }
        return list
    }


    private fun extractMatchIds(data: List<LastMinuteMatch>) {
        matchIds = data.map { it.matchId }.toMutableList()
        requestMatchesDefault(matchIds, 149)
    }

}
