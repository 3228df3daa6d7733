/*
 * Loads the group-stage groups and keeps the user's stake predictions in step with the server and
 * with live match updates. startLoadGroups fetches the groups through the repository, parseGroups
 * flattens them into matches and sends a websocket subscribe for each match, and loadStakes then
 * applies the saved stake ids before savePredictions reads the conditions. Those conditions set
 * the enabled, valid and pending flags. Selection, stake and button state live in the
 * JalvedorViewModel held as predictionManager. The user actions return early while the pending
 * flag is true, and onDestroy unsubscribes and detaches the owner's observers.
 */
package com.selvetia.app.application.groupstage.group

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jalvedor.JalvedorViewModel
import app.codec.Codec
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.rest.data.request.account.worldcup.PredictionPromoStakeChange
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.account.groupstage.condition.GroupStageCondition
import com.selvetia.app.model.websocket.data.payload.MatchPayload
import com.selvetia.app.model.websocket.data.payload.MatchSubscribe
import com.selvetia.app.model.websocket.data.payload.UnSubscribePayload
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.ResponseModel
import com.selvetia.app.utils.AppLogger
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.data.prefs.TranslationsPrefService
import com.fasterxml.jackson.core.type.TypeReference
import groupstage.GroupStageEvent
import groupstage.GroupStageGroup
import groupstage.GroupStageStake2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.betting2.GroupsButtonState
import app.groupstage.mapper.toGroupStageModel
import app.groupstage.mapper.toSummary
import com.selvetia.app.model.rest.data.response.account.groupstage.group.GroupStageGroupResponse
import app.websocket.ApiResponse
import app.websocket.ResponseCallback
import app.websocket.WebSocketClient
import java.util.Locale

/**
 * Open so that subscribeToMatchUpdates can be overridden; the REST calls here all go through
 * repository as skip, write, peek and encodeAll.
 */
open class GroupStageGroupsViewModel(private val repository: Codec) : BaseViewModel() {
    /**
     * Holds the groups, the selected and pending stakes, the selected event, the button state and
     * the counter behind the progress text; several observe methods return its LiveData directly.
     */
    private val predictionManager = JalvedorViewModel()

    private val groupsLiveData = MutableLiveData<List<GroupStageGroup>>(emptyList())

    /**
     * A MediatorLiveData so that parseGroups can attach predictionManager.countData as a source;
     * it stays an empty string until the first count arrives.
     */
    private val progressLiveData = MediatorLiveData<String>("")

    /**
     * Stays null until savePredictions first posts a value; isBusy treats null the same as false.
     */
    private val pendingLiveData = MutableLiveData<Boolean?>(null)

    private val validLiveData = MutableLiveData<Boolean?>(null)

    /**
     * Receives !isEditable, so true means the condition summary reports cantEdit.
     */
    private val enabledLiveData = MutableLiveData<Boolean?>(null)

    /**
     * Matches from the last successful parseGroups; loadStakes hands them to savePredictions.
     */
    private var matches = emptyList<GroupStageEvent>()

    /**
     * Only an explicit true blocks the user actions, so they are allowed before the conditions
     * have loaded.
     */
    private fun isBusy(): Boolean = getPendingLiveData().value == true

    private fun getPredictionManager() = predictionManager

    /**
     * True as soon as at least one match is no longer pre-match.
     */
    private fun hasMoreStarted(matches: List<GroupStageEvent>) = matches.any { !it.isPreMatch }

    /**
     * Also true for an empty list, since none is true on empty; with no matches canUpdate then
     * becomes true and the state is pending.
     */
    private fun hasNoPreMatch(matches: List<GroupStageEvent>) =
        matches.none { it.isPreMatch }

    /**
     * Loads the prediction conditions and updates the availability state of the predictions.
     * */
    private fun savePredictions(
        context: Context,
        hasNoSaved: Boolean,
        matches: List<GroupStageEvent>,
    ) {
        // Sets loading first; only the success branch clears it again.
        setLoading(true)
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        viewModelScope.launch(errorHandler) {
            @Suppress("UNCHECKED_CAST")
            val result = repository.skip() as ResponseData<GroupStageCondition>
            if (result.isSuccess) {
                val data = result.data as GroupStageCondition
                val summary = data.toSummary(context)
                val noPreMatch = hasNoPreMatch(matches)
                val isStartedEvents = hasMoreStarted(matches)
                val isEditable = !summary.cantEdit
                /* Check if is locked */
                val canUpdate = summary.cantEdit || noPreMatch
                /* Check if we have init request*/
                val canRequest = hasNoSaved && isStartedEvents
                val isPending = canUpdate || canRequest

                // Pending or locked states drop the user's unsent stake changes before the flags
                // are posted.
                if (isPending || !isEditable) {
                    /* Reset Pending Changes */
                    getPredictionManager().resetStakes()
                }
                /* Update Views according Data */
                getEnabledLiveDataInternal().postValue(!isEditable)
                getValidLiveDataInternal().postValue(canRequest)
                getPendingLiveDataInternal().postValue(isPending)
                setLoading(false)
            } else {
                // On failure the flags keep their previous values and only the result is logged.
                Log.e("world cup - predictions", "data$result")
            }
        }
    }

    private fun startLoadGroups2(context: Context) {
        setLoading(true)
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        viewModelScope.launch(errorHandler) {
            // Groups must be parsed first, because loadStakes and savePredictions rely on matches
            // and on the groups set in predictionManager.
            val result = repository.write() as ResponseData<*>
            when (result.isSuccess) {
                true -> matches = parseGroups(result)
                false -> reportError(result.errorMessage)
            }
            if (result.isSuccess)
                loadStakes(context)
        }
    }

    private fun loadStakes(context: Context) {
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        viewModelScope.launch(errorHandler) {
            val result = repository.peek() as ResponseData<*>
            // Applies the saved stake ids returned by peek to the prediction manager.
            predictionManager.selectStakesByIds(result.data as LongArray?)
            savePredictions(
                context = context,
                hasNoSaved = (result.data as LongArray).isEmpty(),
                matches = matches,
            )
        }
    }

    private fun getPendingLiveData() = pendingLiveData

    private fun getValidLiveData() = validLiveData

    private fun getGroupsLiveData() = groupsLiveData

    private fun getEnabledLiveData() = enabledLiveData

    private fun getProgressLiveData() = progressLiveData

    private fun getPendingLiveDataInternal() = pendingLiveData

    private fun getValidLiveDataInternal() = validLiveData

    private fun getEnabledLiveDataInternal() = enabledLiveData

    private fun parseGroups(response: ResponseData<*>): List<GroupStageEvent> {
        // Null response data becomes an empty group list.
        val source = (response.data as List<*>?)
        val data = source?.let { @Suppress("UNCHECKED_CAST") (it as List<GroupStageGroupResponse>).toGroupStageModel() }.orEmpty()
        predictionManager.setGroups(data)
        // Flattens groups into match days and then into matches; two groups with three match days
        // of two matches each give twelve events and twelve subscribe messages.
        val matches: List<GroupStageEvent> = data.flatMap { g ->
            g.matchDays.flatMap { it.matches }
        }
        matches.forEach { subscribeToMatch(it) }
        getGroupsLiveData().postValue(data)
        /* Observe Accumulative Live Data for viewing progress text */
        val total = predictionManager.eventCount
        progressLiveData.addSource(predictionManager.countData) { current ->
            updateProgressText(total, current)
        }
        return matches
    }

    /**
     * Formats as "count / total", for example "5 / 12"; a null count is printed as the text null
     * by String.format.
     */
    private fun updateProgressText(total: Int, count: Int?) {
        val text = String.format(
            Locale.getDefault(),
            "%d / %d",
            count,
            total
        )
        getProgressLiveData().postValue(text)
    }

    private fun subscribeToMatch(match: GroupStageEvent) {
        // Each subscribe message carries a single match, identified by its gameId, with an empty
        // list.
        val args = MatchPayload(1000, 13).apply {
            val events = MatchSubscribe(match.gameId, emptyList())
            addMatch(events)
        }

        val type = object : TypeReference<ResponseModel<String>>() {}

        WebSocketClient.getInstance().send(args, type, object : ResponseCallback {
            override fun onResponse(response: ApiResponse) {
                println("group stage subscribed: $response")
                // Each successful subscribe response calls subscribeToMatchUpdates again, so it
                // runs once per subscribed match.
                subscribeToMatchUpdates()
            }

            override fun onFailure(t: Throwable) {
                setLoading(false)
            }
        })
    }

    /**
     * Synchronized because the subscribe callbacks for several matches can call it concurrently.
     */
    @Synchronized
    open fun subscribeToMatchUpdates() {
        val listenId = 1013
        val type = object : TypeReference<ResponseModel<Match>>() {}
        // The stream callback is registered under listenId together with this instance's hashCode.
        WebSocketClient.getInstance().addStreamCallback(listenId, hashCode(), type, object : ResponseCallback {
            override fun onResponse(response: ApiResponse) {
                // Any stream message clears loading; the match data, which may be null, goes to
                // the prediction manager.
                if (response.hasBody()) {
                    println("group stage subscribed: $response")
                    setLoading(false)
                    @Suppress("UNCHECKED_CAST")
                    val body = response.body as ResponseModel<Match>?
                    getPredictionManager().updateMatch(body?.data)
                } else setLoading(false)
            }

            override fun onFailure(t: Throwable) {
                setLoading(false)
                AppLogger.error(t.message)
            }
        })
    }

    fun handleMatchUpdate(updateEvent: UpdateEvent?) {
        Log.d("group stage update ---> 1", updateEvent?.matchId.toString())
        // Only this update type is forwarded to the prediction manager; every other event is only
        // logged.
        if (updateEvent?.updateType == 44) {
            Log.d("group stage update ---> 2", updateEvent.matchId.toString())
            getPredictionManager().updateEvent(updateEvent)
        }
    }

    /**
     * Fetch all Groups from Server.
     * Subscribe to all Matches for Live Event updates.
     * */
    fun startLoadGroups(context: Context) {
        startLoadGroups2(context)
    }

    fun observeGroups(): LiveData<List<GroupStageGroup>> = getGroupsLiveData()
    fun observeSelection(): LiveData<GroupStageEvent?> = getPredictionManager().events
    fun observeStakes(): LiveData<GroupsButtonState> = getPredictionManager().state
    fun observeEnabled(): LiveData<Boolean?> = getEnabledLiveData()
    fun observeValid(): LiveData<Boolean?> = getValidLiveData()
    fun observeProgress(): LiveData<String> = getProgressLiveData()
    fun observePending(): LiveData<Boolean?> = getPendingLiveData()

    /**
     * Stake toggles are ignored while the state is pending.
     */
    fun updateStake(stake: GroupStageStake2) {
        if (isBusy()) return
        getPredictionManager().toggleStake(stake)
    }

    fun commitPredictions() {
        if (isBusy()) return
        // Loading is set only around a synchronous call, so it is raised and cleared in the same
        // pass.
        setLoading(true)
        getPredictionManager().selectLiveStakes()
        setLoading(false)
    }

    /**
     * Sends the changed predictions to the server.
     * */
    fun submitPredictions(context: Context) {
        if (isBusy()) return
        val current = getPredictionManager().selectedStakesData.value
        // Nothing is sent when no stakes are selected.
        if (current.orEmpty().isEmpty()) return
        // The saved stakes share their keys with the selected-stakes map, which is why they are
        // looked up by the same key below.
        val savedStakes = getPredictionManager().pendingStakesData.value
        setLoading(true)
        // Example: selected stake 7 against a saved stake 5 sends (5, 7), selected 7 against a
        // saved 7 sends nothing, and a selection with nothing saved sends (null, 7).
        val stakes = arrayListOf<PredictionPromoStakeChange>()
        getPredictionManager().selectedStakesData.value?.forEach {
            // A change is sent only for stakes where isOther is true. The new stake id must differ
            // from the one saved for the same game, or no saved one may exist.
            if (it.value.isOther) {
                val saved = savedStakes?.get(it.key)
                if (saved == null || saved.stakeId != it.value.stakeId) {
                    // The old stake id is null when nothing was saved for that game.
                    stakes.add(PredictionPromoStakeChange(saved?.stakeId, it.value.stakeId))
                }
            }
        }
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        viewModelScope.launch(errorHandler) {
            val result = repository.encodeAll(stakes) as ResponseData<*>
            setLoading(false)
            // The response data is cast to Boolean. On true, postError carries the success message
            // with type 4, and the stakes are reloaded so that the pending and valid flags are
            // worked out again. On false, it carries the error message with type 3.
            if (result.data as Boolean) {
                postError(
                    ErrorInfo.newBuilder()
                        .withMessage(TranslationsPrefService.sportTranslations.gsSetPredictSuccess)
                        .withType(4)
                        .build()
                )
                loadStakes(context)
            } else {
                postError(
                    ErrorInfo.newBuilder()
                        .withMessage(TranslationsPrefService.sportTranslations.gsSetPredictError)
                        .withType(3)
                        .build()
                )
            }
        }
    }

    fun refresh() {
        if (isBusy()) return
        // Blocked while pending, like the other stake actions.
        getPredictionManager().clearUnavailableStakes()
    }

    fun reset() {
        if (isBusy()) return
        getPredictionManager().resetStakes()
    }

    fun subscribeToAllMatches() {
        // Sends one subscribe message for each event the prediction manager knows, keyed by
        // eventsById.
        getPredictionManager().eventsById.forEach {
            subscribeToMatch(it.value)
        }
    }

    private fun unsubscribeAll() {
        // A single unsubscribe payload is sent, with no match ids attached.
        val args = UnSubscribePayload(1002, 31)

        val type = object : TypeReference<ResponseModel<String>>() {}

        WebSocketClient.getInstance().send(args, type, object : ResponseCallback {
            override fun onResponse(response: ApiResponse) {
                AppLogger.info("unsubscribe success!")
                Log.d("WebSocketController", "unSubscribeAll: success")
            }

            override fun onFailure(t: Throwable) {
                // A failed unsubscribe also clears loading and logs the error.
                setLoading(false)
                AppLogger.error("failed to unsubscribe!")
            }
        })

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Unsubscribes before removing this owner's observers from the exposed LiveData.
        unsubscribeAll()
        observeSelection().removeObservers(owner)
        observeProgress().removeObservers(owner)
        observeStakes().removeObservers(owner)
        getGroupsLiveData().removeObservers(owner)
        getPendingLiveData().removeObservers(owner)
        getValidLiveData().removeObservers(owner)
    }

}
