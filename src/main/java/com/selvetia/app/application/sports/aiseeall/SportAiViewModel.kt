/*
 * Loads a set of events, either recommended ones from the service or the events of one group,
 * stores their ids and passes them to requestMatchesDefault. When onAllMatchesUpdated is called,
 * it picks the stored ids out of the updated matches, builds a list and posts it to observers. The
 * eventIds field links the two sides, so each new load replaces the ids that later updates use.
 */
package com.selvetia.app.application.sports.aiseeall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import util.collections.ElementList
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.application.home.base.BaseHomeSportViewModel
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetEventByGroupIdRequest
import com.selvetia.app.model.rest.data.request.matches.RecommendedLiveMatchPayload
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.home.HomeEvent
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Match
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.tournament.EventByGroupSource

class SportAiViewModel(
    private val tournamentGroupsUseCase: EventByGroupSource,
    private val lorveBexService: LorveBexService,
) : BaseHomeSportViewModel<HomeEvent>() {

    private val matchesLiveData by lazy {
        MutableLiveData<List<BaseData>?>()
    }

    /**
     * Holds the ids from the latest load. It starts empty, so an update that arrives before any
     * load matches no ids.
     */
    private var eventIds = emptyList<Int>()

    fun getLiveMatches(): LiveData<List<BaseData>?> {
        return matchesLiveData
    }

    fun loadRecommendedMatches() {
        // Runs on the IO dispatcher, so results go out through postValue. A thrown request error
        // is only printed, and the LiveData keeps its last value.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } +
                    Dispatchers.IO
        ) {
            val data = lorveBexService.getRecommendedEvents(
                RecommendedLiveMatchPayload()
            )
            processEventsResponse(data)
        }
    }

    fun loadEventGroup(groupId: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            tournamentGroupsUseCase.getEventsByGroupId(
                GetEventByGroupIdRequest(3000061, groupId)
            ).catchNetworkError {
                // Network errors are ignored here
            }.collect { response ->
                eventIds = response.map { it.eventId!! }
                // Each collected response replaces eventIds, so later updates follow only the most
                // recent group.
                requestMatchesDefault(eventIds, 143)
            }
        }
    }

    private fun processEventsResponse(data: ResponseData<*>) {
        // The cache is created on first use and cleared on every response, even one that failed.
        if (matchCache == null) {
            matchCache = ElementList<Any?>()
        }
        matchCache?.clear()
        if (data.isSuccess() && data.getData() != null) {
            val list = data.getData() as List<HomeEvent>?
            if (!list.isNullOrEmpty()) {
                val eventIds = list.map { it.id }
                this.eventIds = eventIds
                requestMatchesDefault(eventIds, 143)
                return
            }
            // Reached only when the data is an empty or null list. A failed response, or one with
            // null data, posts nothing.
            matchesLiveData.postValue(null)
        }
    }

    override fun onAllMatchesUpdated(allMatches: ElementList<*>) {
        notifyPropertyChanged(143)
        // mapNotNull keeps eventIds order and drops ids with no match. For example, ids [5, 9]
        // with only 9 present give a one-match list.
        val matches = eventIds.mapNotNull { id ->
            allMatches.get(id) as Match?
        }
        @Suppress("UNCHECKED_CAST")
        val list = buildMatchList(matches) as List<BaseData>
        matchesLiveData.postValue(list)
    }
}
