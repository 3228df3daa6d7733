/*
 * Fetches detailed stake groups for one event and keeps them current from websocket pushes and a
 * 10-second poll. loadStakes builds a request, stores it as lastRequest and streams results into
 * stakesLiveData while toggling loadingFlow. The created, deleted and updated stream callbacks
 * change selection state in PellaDexStore and set flags on updateChecker instead of refetching at
 * once. After startPolling, refreshRunnable refetches lastRequest only when a flag is set, then
 * clears the flags. Updates that touch no store selection instead patch factorUpdate on the
 * matching cached stake in place.
 */
package com.selvetia.app.application.details.pelladex

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.websocket.ApiResponse
import app.websocket.ResponseCallback
import app.websocket.WebSocketClient
import pelladex.PellaDexDetailEntity
import belvevel.PellaDexStakesApi
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.model.websocket.data.response.ResponseModel
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.AppLogger
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.requests.pelladex.GetPellaDexStakesRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * A ViewModel responsible for managing bet builder stakes.
 *
 * This ViewModel is used to fetch and store stakes from the server.
 */
class PellaDexViewModel(
    private val pellaDexUseCase: PellaDexStakesApi,
    private val sharedPrefs: SharedPrefs,
    val jalveDorManager: JalveDorManager2,
) : BaseViewModel() {

    /**
     * Kept by loadStakes so the poller can repeat the same request; while null, fetchStakes
     * returns without doing anything.
     */
    private var lastRequest: GetPellaDexStakesRequest? = null
    private val _stakesLiveData = MutableLiveData<List<PellaDexDetailEntity>>()
    val stakesLiveData: LiveData<List<PellaDexDetailEntity>> get() = _stakesLiveData
    val activeStakes = PellaDexStore.getSelectionsLiveData()
    /**
     * Flags set by the websocket callbacks and consumed by refreshRunnable, so many pushes
     * collapse into at most one refetch per 10-second tick.
     */
    private var updateChecker = UpdateChecker(false, false)
    /**
     * True only while a fetch with showLoader is waiting; a flow error or any emitted result sets
     * it back to false.
     */
    private val loadingState = MutableStateFlow(false)
    private val handler = Handler(Looper.getMainLooper())
    private val refreshRunnable = object : Runnable {
        override fun run() {
            if (updateChecker.needToUpdate) {
                // Poll refetches pass showLoader false so background refreshes show no loader;
                // isOddUpdate is passed on as onStakesUpdated left it.
                fetchStakes(lastRequest, updateChecker.isOddUpdate, false)
                // Flags are cleared right after the fetch is launched, so pushes arriving later
                // set them again for the next tick.
                updateChecker.reset()
            }
            // Reschedules itself whether or not a fetch ran, so polling continues until
            // stopPolling removes it.
            handler.postDelayed(this, 10_000) // 10 seconds
        }
    }
    val loadingFlow: StateFlow<Boolean> get() = loadingState.asStateFlow()

    companion object {}

    /**
     * The three subscriptions are registered at construction, each keyed by this instance's
     * hashCode().
     */
    init {
        subscribeToStakeUpdates()
        subscribeToStakeCreated()
        subscribeToStakeDeleted()
    }

    private fun fetchStakes(
        request: GetPellaDexStakesRequest?,
        isOddUpdate: Boolean = false,
        showLoader: Boolean = true,
    ) {
        if (request == null) return

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        // Collection runs on Dispatchers.IO, which is why results use postValue; the exception
        // handler only prints errors that escape the catch operator.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            pellaDexUseCase.streamStakes(request, isOddUpdate)
                .onStart { loadingState.value = showLoader }
                .catch { loadingState.value = false }
                .collect { result ->
                    loadingState.value = false
                    @Suppress("UNCHECKED_CAST")
                    _stakesLiveData.postValue(result as List<PellaDexDetailEntity>)
                }
        }
    }

    /**
     * Finds the cached copy of a pushed stake: first the entity with the same stakeTypeId, then
     * the stake with the same id. For example, a push with type 5 and id 42 selects the type-5
     * entity and searches its first usable item's stakeList for id 42. Returns null when nothing
     * is loaded or no type matches.
     */
    private fun findMatchingStake(stake: Stake?): Stake? {
        val stakesList = stakesLiveData.value ?: return null

        val detailedStake = stakesList.find { it.stakeTypeId == stake?.stakeTypeId } ?: return null

        val itemList = detailedStake.pellaDexItemEntity ?: return null

        // Only the first item of the first non-empty group is searched
        for ((_, items) in itemList) {
            // Null or empty groups are skipped; the first group with an item ends the search, even
            // when no id in it matches.
            val item = items?.firstOrNull() ?: continue
            return item.stakeList?.find { it.id == stake?.id }
        }

        return null
    }

    /**
     * Mutates the cached stake object already held by stakesLiveData without posting a new value;
     * a null factor or no match changes nothing.
     */
    private fun updateStakeFactor(stake: Stake?) {
        val matchingStake = findMatchingStake(stake)
        matchingStake?.let {
            stake?.factor?.let { newFactor ->
                it.factorUpdate = newFactor
            }
        }
    }

    /**
     * A null stakeIds becomes an empty list; the language comes from shared prefs.
     */
    fun loadStakes(eventId: Int, isLive: Boolean, stakeIds: List<Long>?) {
        val request = GetPellaDexStakesRequest(
            selectedStakeIds = stakeIds ?: emptyList(),
            eventId = eventId,
            languageId = sharedPrefs.languageId,
            systemId = BuildConfigApp.PARTNER_ID,
            liveEvent = isLive
        )

        lastRequest = request
        fetchStakes(request)
    }

    /**
     * Activates each pushed stake found among the store selections and revalidates the store once
     * per match. A refetch is requested on every created push, even when nothing matched.
     */
    fun onStakesCreated(stakes: List<Stake>) {
        val activeStakesValue: List<Stake>? = PellaDexStore.getSelectionsLiveData().value
        if (activeStakesValue != null) {
            stakes.forEach { newStake ->
                activeStakesValue.find { it.id == newStake.id }?.apply {
                    isActive = true
                    PellaDexStore.validateSelections()
                }
            }
        }
        updateChecker.needToUpdate = true
    }

    /**
     * Deactivates matching selections in the same way, but a refetch is requested only when at
     * least one deleted stake appears in the loaded data.
     */
    fun onStakesDeleted(param: List<Stake>) {
        val activeStakesValue: List<Stake>? = PellaDexStore.getSelectionsLiveData().value
        if (activeStakesValue != null) {
            param.forEach { newStake ->
                activeStakesValue.find { it.id == newStake.id }?.apply {
                    isActive = false
                    PellaDexStore.validateSelections()
                }
            }
        }

        val isAnyStakeExist = param.any { stake -> findMatchingStake(stake) != null }
        if (isAnyStakeExist) updateChecker.needToUpdate = true
    }

    /**
     * Removing first keeps repeated calls from queuing a second runnable; post runs the first
     * check at once rather than after 10 seconds.
     */
    fun startPolling() {
        handler.removeCallbacks(refreshRunnable)
        handler.post(refreshRunnable)
    }

    fun stopPolling() {
        handler.removeCallbacks(refreshRunnable)
    }

    /**
     * Listens on stream 1009; each non-null stake list goes to onStakesCreated, and a null body or
     * null data is ignored.
     */
    fun subscribeToStakeCreated() {
        WebSocketClient.getInstance().addStreamCallback(
            1009,
            hashCode(),
            object : com.fasterxml.jackson.core.type.TypeReference<ResponseModel<List<Stake>>>() {},
            object : ResponseCallback {

                override fun onResponse(response: ApiResponse) {
                    response.body?.let {
                        (it as ResponseModel<List<Stake>>).data?.let { stakes ->
                            onStakesCreated(stakes)
                        }
                    }
                }

                override fun onFailure(t: Throwable) {
                    setFailure(false)
                    AppLogger.error(t.message)
                }
            })
    }

    /**
     * Listens on stream 1004 for onStakesDeleted; failures here are only printed.
     */
    fun subscribeToStakeDeleted() {
        WebSocketClient.getInstance().addStreamCallback(
            1004,
            hashCode(),
            object : com.fasterxml.jackson.core.type.TypeReference<ResponseModel<List<Stake>>>() {},
            object : ResponseCallback {

                override fun onResponse(response: ApiResponse) {
                    response.body?.let {
                        (it as ResponseModel<List<Stake>>).data?.let { stakes ->
                            onStakesDeleted(stakes)
                        }
                    }
                }

                override fun onFailure(t: Throwable) {
                    println(t.message)
                }
            })
    }

    /**
     * Listens on stream 1100 for onStakesUpdated, with the same failure handling as the created
     * stream.
     */
    fun subscribeToStakeUpdates() {
        WebSocketClient.getInstance().addStreamCallback(
            1100,
            hashCode(),
            object : com.fasterxml.jackson.core.type.TypeReference<ResponseModel<List<Stake>>>() {},
            object : ResponseCallback {

                override fun onResponse(response: ApiResponse) {
                    response.body?.let {
                        (it as ResponseModel<List<Stake>>).data?.let { stakes ->
                            onStakesUpdated(stakes)
                        }
                    }
                }

                override fun onFailure(t: Throwable) {
                    setFailure(false)
                    AppLogger.error(t.message)
                }

            })
    }

    /**
     * When any pushed stake is among non-empty store selections, the whole batch waits for a full
     * refetch with isOddUpdate set and no factor is patched locally. Otherwise every stake's
     * factor is patched into the cached data.
     */
    fun onStakesUpdated(response: List<Stake>) {
        if (!PellaDexStore.getSelectionsLiveData().value.isNullOrEmpty()) {
            val isStakeFoundInLiveSelection = PellaDexStore.containsAnyStake(response)

            if (isStakeFoundInLiveSelection) {
                updateChecker.needToUpdate = true
                updateChecker.isOddUpdate = true
                return
            }
        }

        response.forEach { newStake ->
            updateStakeFactor(newStake)
        }
    }

    /**
     * Mutable fields let callbacks flip flags in place; reset clears both after each polled fetch.
     */
    data class UpdateChecker(var needToUpdate: Boolean, var isOddUpdate: Boolean) {
        fun reset() {
            needToUpdate = false
            isOddUpdate = false
        }
    }

}
