/*
 * Feeds the home page's sport section by fetching top prematch or recommended events on an IO
 * coroutine and handing their ids to the inherited requestMatchesDefault when SocketDataManager
 * reports it holds them. onAllMatchesUpdated then picks, orders and groups the received matches by
 * tournament and posts them to eventsData. useStoredIds, set by whichever loader ran last, decides
 * whether that pick follows the fetched ids or sorts every match. Separately, topSportsData
 * mirrors UiStateManager's result once its loading flag turns true, and the see-all page reads its
 * own sports row.
 */
package com.selvetia.app.application.home.sport

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.application.home.base.BaseHomeSportViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.model.rest.data.request.matches.GetTopPrematchesRequest
import com.selvetia.app.model.rest.data.request.matches.RecommendedLiveMatchPayload
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.home.HomeEvent
import com.selvetia.app.model.rest.data.response.home.TopSport
import com.selvetia.app.model.rest.data.request.BasePayload
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.sortMatches
import util.collections.ElementList
import app.util4.toList
import app.match.grouping.MatchGrouping
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeSportViewModel(private val lorveBexService: LorveBexService) : BaseHomeSportViewModel<HomeEvent>() {

    /**
     * Typed as List<Any> because it carries whatever MatchGrouping.groupMatchesByTournament
     * returns, as well as the empty lists posted when there is nothing to show.
     */
    private val eventsData by lazy { MutableLiveData<List<Any>>() }

    /**
     * Ids of the last events passed to loadEvents, in response order; null until a non-empty list
     * arrives.
     */
    private var matchIds: List<Int>? = null
    private var useStoredIds = false

    private val topSportsData by lazy { MediatorLiveData<List<HomeEvent>>() }

    var loadedCount = 0
    var visibleCount = 0
    /**
     * Size of the last successful response, used to cap how many events are passed on.
     */
    private var totalSize = 0

    init {
        observeBaseSources()
        observeLoadingState()
    }

    /**
     * Clears the cache before checking success, so a failed or null response leaves it empty and
     * posts nothing. Example: 12 events with count 5 gives take(5); 3 events with count 5 gives
     * take(3).
     */
    private fun onTopSportsLoaded(data: ResponseData<*>, count: Int) {
        if (matchCache == null) matchCache = ElementList<Any?>()
        matchCache?.clear()
        if (data.isSuccess && data.data != null) {
            val events = data.data as List<HomeEvent>?
            totalSize = events?.size ?: 0
            loadEvents(events?.take(totalSize.coerceAtMost(count)))
        }
    }

    // Posts the top sports once the events have finished loading; each source is removed after it has been handled.
    private fun observeLoadingState() {
        val topSportsLoading = UiStateManager.getInstance().eventsLoadFinishedMutableLiveData
        // Removing first keeps MediatorLiveData from rejecting the same source added again with a
        // new observer.
        topSportsData.removeSource(topSportsLoading)

        // These sources are only observed while topSportsData has an active observer. This one
        // handles the flag turning true after the result is already set.
        topSportsData.addSource(topSportsLoading) {
            if (topSportsLoading.value == true) {
                val result = UiStateManager.getInstance().result
                val topSports = result.value as List<HomeEvent>?
                topSports?.let {
                    postTopSports(it)
                }
            }
            if (topSportsLoading.value == true) {
                topSportsData.removeSource(topSportsLoading)
            }
        }
        // Handles the opposite order: the result changes while the flag is already true.
        topSportsData.addSource(UiStateManager.getInstance().result) {
            if(topSportsLoading.value == true) {
                val result = UiStateManager.getInstance().result
                val topSports = result.value as List<HomeEvent>?
                topSports?.let {
                    postTopSports(it)
                }
                topSportsData.removeSource(UiStateManager.getInstance().result)
            }
        }
    }

    private fun postTopSports(topSports: List<HomeEvent>) {
        topSportsData.postValue(topSports)
    }

    /**
     * Clears the inherited selection after base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        selectedSport = null
    }

    /**
     * A null list, an empty list or ids not held by SocketDataManager all post an empty list, so
     * the UI clears instead of keeping old matches.
     */
    protected fun loadEvents(data: List<HomeEvent>?) {
        if (data != null && data.isNotEmpty()) {
            matchIds = data.map(HomeEvent::getId)
            if (matchIds!!.isNotEmpty()) {
                if (SocketDataManager.getInstance().containsItem(matchIds!!)) {
                    requestMatchesDefault(matchIds!!, 143)
                } else {
                    eventsData.postValue(emptyList())
                }
            } else {
                eventsData.postValue(emptyList())
            }
        } else {
            eventsData.postValue(emptyList())
        }
    }

    fun getEventsLiveData(): LiveData<List<Any>> = eventsData
    fun getTopSportsLiveData(): LiveData<List<HomeEvent>> = topSportsData

    fun loadTopSports(sportId: Int, count : Int) {
        // With the flag false, onAllMatchesUpdated shows every received match sorted instead of the
        // stored ids.
        useStoredIds = false
        if (matchCache == null) {
            matchCache = ElementList<Any?>()
        }
        matchCache?.clear()
        // If the id can't be selected, no request is made and eventsData keeps its last value,
        // though the cache has already been cleared.
        if (!selectSportById(sportId)) {
            return
        }

        val dispatcher = Dispatchers.IO
        val handler: CoroutineExceptionHandler =
            TopSportsExceptionHandler(
                CoroutineExceptionHandler.Key, null
            )
        // Exceptions from the service call reach the handler instead of crashing; nothing is
        // posted on failure.
        viewModelScope.launch(handler + dispatcher) {
            onTopSportsLoaded(lorveBexService.getTopPrematchEvents(GetTopPrematchesRequest(sportId)), count)
        }
    }

    /**
     * Uses the default count of 5.
     */
    fun loadRecommendedDefault() {
        loadRecommendedSports()
    }
    fun loadRecommendedSports(count: Int = 5) {
        // With the flag true, onAllMatchesUpdated keeps the order of the stored ids.
        useStoredIds = true
        val dispatcher = Dispatchers.IO
        val handler: CoroutineExceptionHandler =
            RecommendedExceptionHandler(CoroutineExceptionHandler.Key, null)
        viewModelScope.launch(handler + dispatcher) {
            val payload = RecommendedLiveMatchPayload()
            onTopSportsLoaded(lorveBexService.getRecommendedEvents(payload), count)
        }
    }

    /**
     * Passing the key to AbstractCoroutineContextElement makes it the context's
     * CoroutineExceptionHandler; it prints the stack trace, then runs onError when one is given.
     */
    private class TopSportsExceptionHandler(key: CoroutineExceptionHandler.Key, private val onError: ((Throwable) -> Unit)?) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }
    /**
     * Behaves the same as TopSportsExceptionHandler, but is used for the recommended request.
     */
    private class RecommendedExceptionHandler(key: CoroutineExceptionHandler.Key, private val onError: ((Throwable) -> Unit)?) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }
    companion object {}

    override fun onAllMatchesUpdated(allMatches: ElementList<*>) {
        // Runs before the empty check, so it fires on every update.
        notifyPropertyChanged(143)
        if (allMatches.isEmpty()) {
            eventsData.postValue(emptyList())
            return
        }

        // Example with useStoredIds true: ids [7, 3, 9] where allMatches.get returns null for 9
        // gives [match 7, match 3], keeping id order. If matchIds is still null, the result is
        // null and an empty list is posted.
        val selectedMatches: List<Match>? =
            if (useStoredIds) {
                matchIds?.mapNotNull { id ->
                    allMatches.get(id) as Match?
                }
            }
            else {
                (allMatches.toList() as List<Match>).sortMatches()
            }
        val groupedMatches =
            selectedMatches?.let { MatchGrouping.groupMatchesByTournament(it) } ?: emptyList()
        eventsData.postValue(groupedMatches)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Drops only this owner's observers on both LiveData.
        getEventsLiveData().removeObservers(owner)
        getTopSportsLiveData().removeObservers(owner)
    }

    // The see-all page (HomeSeeAllFragment): its sports row and the sport picked in it.
    var selectedSportPosition = 0
    var selectedSportId = 0
    private val sportsRow by lazy { MutableLiveData<List<TopSport>>() }
    val topSportsLiveData: LiveData<List<TopSport>>
        /**
         * JvmName keeps this getter from clashing on the JVM with getTopSportsLiveData(), which
         * has the same signature.
         */
        @JvmName("getSportsRowLiveData") get() = sportsRow

    /**
     * Loads the sports row from the same list as the home page's sports tabs (without id 100), so
     * the sport that the home page opened the page with is in it.
     */
    fun loadInitialData() {
        // Failures are only printed, and a non-success response leaves sportsRow unchanged.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            val response = lorveBexService.getSportLastTenMinute(BasePayload())
            if (response.isSuccess) {
                // Null data becomes an empty row and null entries are dropped before the id
                // filter. Example: [A(1), null, B(100), C(5)] becomes [A, C].
                sportsRow.postValue(response.data.orEmpty().filterNotNull().filter { it.id != 100 })
            }
        }
    }
}
