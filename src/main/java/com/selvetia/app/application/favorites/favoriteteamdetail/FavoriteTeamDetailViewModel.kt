/*
 * Loads a competitor's completed and active matches, merges them into one list of detail items and
 * publishes it through a shared flow, and also toggles favorite matches. reloadTeamMatches starts
 * the path: each result from the team repository goes to processMatches, which adds completed
 * events and either emits at once or requests the active events over the socket under request code
 * 228. When that response arrives in onMatchesLoaded, active matches are placed ahead of the
 * completed ones, favorite flags are refreshed from the match store, the list is emitted and
 * update subscriptions start. teamMatches is the shared state these steps add to.
 */
package com.selvetia.app.application.favorites.favoriteteamdetail

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvetia.app.application.favorites.models.GetFavoriteTeamAllMatches
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.sortMatches
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.websocket.WebSocketClient
import util.collections.ElementList
import app.favorites.navigation.toCompletedDetailItems
import app.favorites.navigation.toDetailItems
import favoriteteam.FavoriteTeamDetailBaseData
import app.util4.toList
import app.quatalio.JalveDorRepository
import app.quatalio.JalveDorStore

class FavoriteTeamDetailViewModel(
    private val favoriteTeamsUseCase: JalveDorRepository,
    private val favoriteMatchesUseCase: JalveDorStore,
    val telvaViaData: TelvaViaData,
    val sharedPrefs: SharedPrefs
) : BaseMatchUpdateViewModel() {
    /**
     * Created with no replay and no buffer, so emit suspends until current collectors take the
     * list, and a list emitted while nothing collects is lost; collectors have to subscribe before
     * reloadTeamMatches runs to receive it.
     */
    private val updates = MutableSharedFlow<List<FavoriteTeamDetailBaseData>>()
    val updateFlow: SharedFlow<List<FavoriteTeamDetailBaseData>>
        get() = updates

    /**
     * Replaced rather than cleared on each reload; processMatches appends completed items and
     * onMatchesLoaded inserts active items at its front.
     */
    private var teamMatches = mutableListOf<FavoriteTeamDetailBaseData>()

    val selectedTeamId = MutableLiveData(0)

    fun loadTeamData(competitorId: Int) {
        // The handler prints uncaught exceptions, so a failing flow ends its coroutine without
        // crashing the app; adding Dispatchers.IO runs the block off the main thread.
        val exceptionHandler =
            CoroutineExceptionHandler { context, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        // The flow is collected only to run it; no emitted value is kept here.
        viewModelScope.launch(exceptionHandler) {
            (favoriteTeamsUseCase.loadBetItem(competitorId) as Flow<*>)
                .catchNetworkError { }
                .collect {
                }
        }
    }

    private fun addFavorite(match: Match) {
        val exceptionHandler =
            CoroutineExceptionHandler { context, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        viewModelScope.launch(exceptionHandler) {
            favoriteMatchesUseCase.loadBetSummary(match.id).collect()
        }
        // Set right after launch without waiting for the store call, so the match shows its new
        // state at once.
        match.isFavorite = true
    }

    private fun removeFavorite(match: Match) {
        val exceptionHandler =
            CoroutineExceptionHandler { context, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        viewModelScope.launch(exceptionHandler) {
            favoriteMatchesUseCase.loadBet(match.id).collect()
        }
        match.isFavorite = false
    }

    /**
     * isSelected is the current state: true removes the favorite and false adds it.
     */
    fun toggleFavorite(isSelected: Boolean, match: Match) {
        if (isSelected) {
            removeFavorite(match)
        } else {
            addFavorite(match)
        }
    }

    fun reloadTeamMatches(competitorId: Int) {
        // A fresh list drops items from an earlier load before the new results are added.
        teamMatches = mutableListOf()

        val exceptionHandler =
            CoroutineExceptionHandler { context, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        viewModelScope.launch(exceptionHandler) {
            // Only the Flow type is checked at runtime; an element of another type fails when
            // passed to processMatches, and the handler above prints it.
            @Suppress("UNCHECKED_CAST")
            (favoriteTeamsUseCase.updateBet(competitorId) as Flow<GetFavoriteTeamAllMatches>)
                .catchNetworkError { }
                .collect {
                    processMatches(it)
                }
        }
    }

    /**
     * Completed events are added first. If there are no active events, the sorted list is emitted
     * right away. Otherwise onMatchesLoaded emits the list once the match response arrives.
     */
    private suspend fun processMatches(matches: GetFavoriteTeamAllMatches) {
        if (matches.completedEvents.isNotEmpty())
            teamMatches.addAll(matches.completedEvents.toCompletedDetailItems())
        if (matches.activeEvents.isEmpty()) {
            // getBets is queried once per item; an item with no match is left untouched.
            teamMatches.forEach { it.match?.isFavorite = favoriteMatchesUseCase.getBets().contains(it.match?.id) }
            // Sorted by match order, then by start date, with nulls last for both keys; orders 2,
            // null, 1 come out as 1, 2, null, and two items of order 1 with start dates 500 and
            // 300 come out with 300 first.
            updates.emit(teamMatches.sortedWith(
                FavoriteTeamDetailViewModel.StartDateComparator(
                    FavoriteTeamDetailViewModel.OrderComparator(
                        nullsLast(naturalOrder<Int>())
                    ),
                    nullsLast(naturalOrder<Long>())
                )
            ))
        }
        // This runs even when activeEvents is empty, so in that case the request is sent with an
        // empty id list.
        val eventIds = matches.activeEvents.map { it.eventId }
        // 228 is the request code also removed in onMatchesLoaded
        requestMatchesDefault(eventIds, 228)
        Log.e("getCompetitorAllMatches", matches.toString())
    }

    override fun onMatchesLoaded(allMatches: ElementList<*>) {
        // Clears request 228 from the socket client, the code processMatches used for the request.
        WebSocketClient.getInstance()
            .removePendingRequest(228)
        val exceptionHandler =
            CoroutineExceptionHandler { context, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        viewModelScope.launch(exceptionHandler) {
            // matchCache comes from the base class; entries that are not Match are dropped, and a
            // null cache adds nothing.
            val list = matchCache?.toList()?.filterIsInstance<Match>()?.sortMatches()?.toDetailItems()
            // Inserted at index 0, so the sorted active matches come before the completed items
            // already in the list.
            teamMatches.addAll(0, list ?: listOf())
            teamMatches.forEach { item -> item.match?.isFavorite = favoriteMatchesUseCase.getBets().contains(item.match?.id) }
            // Not passed through the comparators: active items keep their sortMatches order and
            // completed items keep their arrival order.
            updates.emit(teamMatches)
            // Update subscriptions start only after the merged list has been emitted.
            refreshAll()
        }
    }

    /**
     * Discards every status value; loadTeamStatus uses it only to run its flow.
     */
    private object TeamStatusCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {}
    }

    private class OrderComparator(private val comparator: Comparator<Int?>) :
        Comparator<FavoriteTeamDetailBaseData> {
        override fun compare(
            o1: FavoriteTeamDetailBaseData,
            o2: FavoriteTeamDetailBaseData
        ): Int {
            // A null match gives a null order, which the wrapped comparator then ranks.
            return comparator.compare(o1.match?.order, o2.match?.order)

        }
    }

    private class StartDateComparator(
        private val comparator: Comparator<FavoriteTeamDetailBaseData>,
        private val startDateComparator: Comparator<Long?>
    ) :
        Comparator<FavoriteTeamDetailBaseData> {
        override fun compare(
            o1: FavoriteTeamDetailBaseData,
            o2: FavoriteTeamDetailBaseData
        ): Int {
            // Start date breaks ties only when the order comparator returns 0.
            var order = comparator.compare(o1, o2)

            if (order == 0) {
                order = startDateComparator.compare(o1.match?.startDate, o2.match?.startDate)
            }

            return order
        }

    }

    fun loadTeamStatus(competitorId: Int) {
        val exceptionHandler =
            CoroutineExceptionHandler { context, throwable -> throwable.printStackTrace() } + Dispatchers.IO
        viewModelScope.launch(exceptionHandler) {
            @Suppress("UNCHECKED_CAST")
            (favoriteTeamsUseCase.deleteBet(competitorId) as Flow<Boolean>)
                .catchNetworkError { }
                .collect(TeamStatusCollector)
        }
    }

    /**
     * Subscribes to match and stake streams through the base class; onMatchesLoaded calls it after
     * each list it emits.
     */
    fun refreshAll() {
        subscribeMatchUpdates()
        subscribeStakeUpdates()
        subscribeStakeRemovals()
        subscribeStakeChanges()
    }

    fun isFavoriteTeam(teamId: Int): Boolean {
        // Answered directly by the team repository, without launching a coroutine.
        return favoriteTeamsUseCase.hasBet(teamId)
    }
}
