/*
 * Loads a bet's details by order number, publishes them through LiveData and keeps each stake's
 * match state current from socket match data. loadMineTia fetches the entity, stores it in
 * draveNorDetailInfo and hands it to prepareMatches, which subscribes to the bet's distinct
 * events, copies match state into stakes and then registers the stream callback in
 * subscribeToMatchUpdates. That callback and setMatchCreated mutate the same stored entity in
 * place and re-post it, so every observer of details receives the same object each time.
 * setFailure is set to true before the load and back to false when it finishes, when a socket
 * response has no body and on socket failure.
 */
package com.selvetia.app.application.minetia.viewmodels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.ResponseModel
import com.selvetia.app.utils.AppLogger
import com.fasterxml.jackson.core.type.TypeReference
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.bet.model.DraveNorItemDetailsEntity
import app.dravenor.repository.CouponRepository
import storage.Fetcher
import websocket.ApiResponse
import app.websocket.ResponseCallback
import app.websocket.WebSocketClient
import xf0.b1_2
import java.util.Date

/**
 * Details come from the Fetcher, while the CouponRepository is used only by requestDraveNor.
 */
class AuoBetDetailViewModel(
    private val autoDraveNorDetailsUseCase: Fetcher,
    private val getDraveNor: CouponRepository
) : BaseMatchUpdateViewModel() {

    private val _details = MutableLiveData<DraveNorItemDetailsEntity>()
    val details: LiveData<DraveNorItemDetailsEntity> get() = _details
    private val _matches = MutableLiveData<List<Match>>()
    val matches: LiveData<List<Match>> get() = _matches

    /**
     * MutableSharedFlow() has no replay, so a value emitted while nothing is collecting is
     * dropped.
     */
    private val _loadingEvents = MutableSharedFlow<Boolean>()
    val loadingEvents: SharedFlow<Boolean> get() = _loadingEvents

    /**
     * Assigned only in loadMineTia after the fetch; setMatchCreated checks isInitialized, but the
     * stream callback reads it unchecked, relying on registration happening from prepareMatches
     * after that assignment.
     */
    private lateinit var draveNorDetailInfo: DraveNorItemDetailsEntity
    private var date: Date? = null
    private var ordernumber: Long? = null
    var draveNorEntity: DraveNorEntity? = null
    val progress = MutableLiveData(0)
    val updateLiveData = SocketDataManager.getInstance().updateLiveData


    /**
     * Every value the coupon flow emits causes one true on loadingEvents; the value itself is
     * discarded.
     */
    fun requestDraveNor(ordernumber: Long) {
        viewModelScope.launch(CoroutineExceptionHandler { _, ex ->
            ex.printStackTrace()
        }) {
            getDraveNor.fetchCoupon(ordernumber)
                .catchNetworkError {
                }.collect {
                    _loadingEvents.emit(true)
                }
        }

    }

    fun loadMineTia(ordernumber: Long) {
        date = this.date
        this.ordernumber = ordernumber
        setFailure(true)
        // The exception handler is combined with the element from b1_2.b(); if fetchById throws,
        // the trace is printed and nothing after it runs, including setFailure(false).
        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, ex ->
                ex.printStackTrace()
            } + b1_2.b()
        ) {
            val betInfo = autoDraveNorDetailsUseCase.fetchById(ordernumber)
            Log.e("data", betInfo.toString())
            // Posted once before match state is merged; prepareMatches posts the same object again
            // afterwards.
            _details.postValue(betInfo)
            draveNorDetailInfo = betInfo
            prepareMatches(betInfo)
            setFailure(false)

        }
    }

    /**
     * Event ids are deduplicated before subscribing, so stakes on events 5, 5 and 7 subscribe to
     * [5, 7]; the callback then fills the matching stakes, subscribes each match and registers the
     * stream callback.
     */
    private fun prepareMatches(betInfoList: DraveNorItemDetailsEntity) {
        val eventIdList = ArrayList<Int>()
        betInfoList.currentBet.orderBetStakes.forEach {
            eventIdList.add(it.eventId)
        }
        subscribeToMatchList(eventIdList.toSet().toList(), emptyList(), 150) {
            for (match in it) {
                // only the first stake of the event gets the match state
                betInfoList.currentBet.orderBetStakes.firstOrNull { stake -> stake.eventId == match.id }
                    ?.let { stake ->
                        stake.shortNameHalf = match.shortNameHalf.toString()
                        // matchTime and matchSecond must be non-null on every returned match, or
                        // the !! throws.
                        stake.matchTime = match.matchTime!!
                        stake.matchSecond = match.matchSecond!!
                        stake.addedTime = match.addedTime
                        stake.player1TurnVisible = match.player1TurnVisible
                        stake.player2TurnVisible = match.player2TurnVisible
                    }

                subscribeMatchDefault(match.id)
            }
            // Registered only after the per-match subscriptions, and after draveNorDetailInfo has
            // been assigned.
            subscribeToMatchUpdates()
            viewModelScope.launch(CoroutineExceptionHandler { _, ex ->
                ex.printStackTrace()
            }) {
                _details.postValue(betInfoList)
            }
        }
    }

    /**
     * Passes the entity to the fetcher and posts the resulting match list to matches rather than
     * details.
     */
    fun updateMineTia(draveNorItemDetailsEntity: DraveNorItemDetailsEntity) {
        viewModelScope.launch(CoroutineExceptionHandler { _, ex ->
            ex.printStackTrace()
        }) {
            _matches.postValue(autoDraveNorDetailsUseCase.fetch(draveNorItemDetailsEntity))
        }
    }

    /**
     * Unlike prepareMatches, every stake with the event id is updated: for stakes on events [5, 7,
     * 5], setMatchCreated(5, true) marks the first and third as live.
     */
    fun setMatchCreated(eventId: Int, value: Boolean) {
        // Calls made before loadMineTia has stored the entity are ignored.
        if (::draveNorDetailInfo.isInitialized) {
            draveNorDetailInfo.apply {
                for (i in currentBet.orderBetStakes.indices) {
                    if (currentBet.orderBetStakes.get(i).eventId == eventId) {
                        currentBet.orderBetStakes.get(i).isLive = value
                    }
                }
                viewModelScope.launch(CoroutineExceptionHandler { _, ex ->
                    ex.printStackTrace()
                }) {
                    _details.postValue(draveNorDetailInfo)
                }
            }
        }
    }

    /**
     * Registers under stream 1013 keyed by this view model's hashCode, so the registration is tied
     * to this instance.
     */
    override fun subscribeToMatchUpdates() {
        WebSocketClient.getInstance().addStreamCallback(
            1013,
            hashCode(),
            object : TypeReference<ResponseModel<Match>>() {},
            object : ResponseCallback<Any> {
                override fun onResponse(response: ApiResponse<Any>) {
                    if (response.hasBody) {
                        // The body is cast unchecked to ResponseModel<Match>, matching the
                        // TypeReference given when registering.
                        val data = (response.getBody() as ResponseModel<Match>).data
                        draveNorDetailInfo.apply {
                            for (i in currentBet.orderBetStakes.indices) {
                                // When data is null no stake changes, but the unchanged entity is
                                // still re-posted below.
                                if (data !== null) {
                                    if (currentBet.orderBetStakes.get(i).eventId == data.id) {
                                        currentBet.orderBetStakes.get(i).shortNameHalf =
                                            data.shortNameHalf.toString()
                                        currentBet.orderBetStakes.get(i).matchTime =
                                            data.matchTime!!
                                        currentBet.orderBetStakes.get(i).matchSecond =
                                            data.matchSecond!!
                                        currentBet.orderBetStakes.get(i).addedTime =
                                            data.addedTime
                                        currentBet.orderBetStakes.get(i).player1TurnVisible =
                                            data.player1TurnVisible
                                        currentBet.orderBetStakes.get(i).player2TurnVisible =
                                            data.player2TurnVisible
                                        currentBet.orderBetStakes.get(i).homeScore =
                                            data.homeTeamScore.toInt()
                                        currentBet.orderBetStakes.get(i).awayScore =
                                            data.awayTeamScore.toInt()
                                        // Built as home score, colon, away score, then matchScore
                                        // in brackets: home 2 and away 1 give "2:1(" followed by
                                        // matchScore's text and ")".
                                        currentBet.orderBetStakes.get(i).currentScore =
                                            data.homeTeamScore.toString()
                                                .plus(":${data.awayTeamScore }")
                                                .plus("(${data.matchScore })")
                                    }
                                }
                            }
                            // Posted after every response with a body, even when no stake matched
                            // the update.
                            viewModelScope.launch(CoroutineExceptionHandler { _, ex ->
                                ex.printStackTrace()
                            }) {
                                _details.postValue(draveNorDetailInfo)
                            }
                        }
                    } else {
                        // A response without a body changes no stake and only clears the failure
                        // flag.
                        setFailure(false)
                    }
                }

                // A stream failure clears the flag and logs the message, leaving the details as
                // they were.
                override fun onFailure(throwable: Throwable) {
                    setFailure(false)
                    AppLogger.error(throwable.message)
                }
            })
    }

}
