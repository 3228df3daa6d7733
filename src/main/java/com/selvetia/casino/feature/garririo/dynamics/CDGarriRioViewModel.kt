package com.selvetia.casino.feature.garririo.dynamics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.data.shared.UserState
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import usecase.LimitPeriodsUseCase
import utils.toDoubleOrZero

@HiltViewModel(assistedFactory = CDGarriRioViewModel.Factory::class)
internal class CDGarriRioViewModel @AssistedInject constructor(
    @Assisted private val currency: String?,
    private val getGarriRioUseCase: GetGarriRioUseCase,
    private val getDepositLimitUseCase: GetDepositLimitUseCase,
    private val getWagerLimitUseCase: GetWagerLimitUseCase,
    private val getLossLimitUseCase: GetLossLimitUseCase,
    private val getApplyPlayerPendingLimitUseCase: GetApplyPlayerPendingLimitUseCase,
    private val getSetDepositLimitUseCase: GetSetDepositLimitUseCase,
    private val getSetWagerLimitUseCase: GetSetWagerLimitUseCase,
    private val getSetLossLimitUseCase: GetSetLossLimitUseCase,
    private val setLimitsUseCase: SetLimitsUseCase,
    private val limitPeriodsUseCase: LimitPeriodsUseCase,
) : ViewModel() {

    private val _garriRioResponse = MutableStateFlow(CDGarriRioModel())
    val garriRioResponse: StateFlow<CDGarriRioModel> = _garriRioResponse

    private var forceSetLockedFlagJob: Job? = null
    private val coroutineContext
        /**
         * A new handler is built on every access. Uncaught failures are printed, and their message
         * becomes errorMessage in the state.
         */
        inline get() = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            updateState { copy(errorMessage = throwable.message) }
        }
    val currencySign = currencySignByCode(currency)

    private fun logoutOnForceSetLockedFlagEnabled() =
        updateState { copy(isLogOutEnabledDialogEnabled = true, isForceSetEnabledDialogEnabled = false) }

    operator fun invoke() {
        fetchGarriRioData()
    }

    fun updateLimit(
        limitTimeType: RGLimitTimeType,
        value: String,
        timeLimit: String,
    ) {
        if (value.isEmpty() || (value.toDoubleOrZero() <= 0) || limitTimeType.getValue(_garriRioResponse).value == value) return
        setLimit(limitTimeType, value, timeLimit)
    }

    fun logout() {
        updateState { copy(isLogOutEnabled = true) }
        UserState.logoutUser(needRedirect = true)
    }

    fun logoutOnForceSetLockedFlagDisable() {
        // A null or still-active job starts a new timer. Only a job that has already finished
        // shows the logout dialog at once.
        if (forceSetLockedFlagJob?.isActive == false) {
            logoutOnForceSetLockedFlagEnabled()
        } else {
            forceSetLockedFlagJob = FORCE_SET_LOCKED_FLAG_TIME.flowDuration()
                .onEach { logoutOnForceSetLockedFlagEnabled() }
                .launchIn(viewModelScope + coroutineContext)
        }
    }

    fun selfExclude(monthsCount: Int) {
        viewModelScope.launch(coroutineContext) {
            getGarriRioUseCase.selfExclude(monthsCount)
                .catchNetworkError { updateState { copy(errorMessage = it.errorMessage) } }
                .onStart { updateState { copy(isLoading = true) } }
                .collect { isLogOutEnabled ->
                    updateState { copy(isLogOutEnabled = isLogOutEnabled) }
                    // The user is logged out on every emission, whatever the Boolean value is.
                    UserState.logoutUser(needRedirect = true)
                }
        }
    }

    fun reopenAccount(accountId: String) {
        // Only completion or failure matters here. Emitted values are ignored, and errors reach
        // the shared handler.
        getGarriRioUseCase.reopenAccount(
            GetReopenAccountUseCaseRequest(accountId = accountId)
        ).launchIn(viewModelScope + coroutineContext)
    }

    fun loadLimitPeriods(periodType: Int, count: Int) {
        viewModelScope.launch(coroutineContext) {
            collectLimitPeriods(limitPeriodsUseCase.getLimitPeriods(periodType, count, true), periodType)
        }
    }

    fun loadPendingLimitPeriods(periodType: Int, count: Int) {
        viewModelScope.launch(coroutineContext) {
            collectLimitPeriods(limitPeriodsUseCase.getLimitPeriods(periodType, count, false), periodType)
        }
    }

    fun onItemCheck(
        limitTimeType: RGLimitTimeType,
        isChecked: Boolean,
        value: String,
        timeLimit: String,
    ) {
        if (isChecked) {
            setLimit(limitTimeType, value, timeLimit)
        } else {
            updateEnabledLimits { limitTimeType.set(this, false) }
            // This is set after updateEnabledLimits because that call always sets isLoaded to
            // false.
            updateState { copy(isLoaded = true) }
        }
    }

    fun addOnForceSetLockedFlagListener() {
        updateState { copy(onForceSetLockedFlag = SingleUseEvent(true)) }
    }

    val currentLimits: List<RGLimit>
        get() = _garriRioResponse.value.enabledLimitPeriods
            .takeIf { it.isNotEmpty() }
            .orEmpty()

    init {
        fetchGarriRioData()
    }

    private fun fetchGarriRioData() {
        // This replaces the whole model, not a copy, so earlier errors, enabled periods and dialog
        // flags are reset. It runs from init and again on every invoke().
        updateState { CDGarriRioModel(isLoading = true) }
        viewModelScope.launch(coroutineContext) {
            getGarriRioUseCase().collect { limits ->
                updateState { copy(limits = limits, isLoaded = true) }
            }
        }
    }

    // Sends the new value of a single limit period
    private fun setLimit(
        limitTimeType: RGLimitTimeType,
        value: String,
        timeLimit: String,
    ) {
        viewModelScope.launch(coroutineContext) {
            // Only the one period type is sent, as a single-entry map. A checked item reaches here
            // without the checks that updateLimit applies.
            setLimitsUseCase.setLimits(mapOf(limitTimeType to value.toDoubleOrZero()), timeLimit)
                .catchNetworkError { updateState { copy(isLoading = false, errorMessage = it.errorMessage) } }
                .onStart { updateState { copy(isLoading = true) } }
                .collect { limits -> updateState { copy(limits = limits, isLoaded = true) } }
        }
    }

    private suspend fun collectLimitPeriods(limitPeriods: Flow<List<RGLimit>>, periodType: Int) {
        limitPeriods
            .catchNetworkError { updateState { copy(isLoading = false, errorMessage = it.errorMessage) } }
            .collect { periods -> updateState { copy(enabledLimitPeriods = periods, isLoading = false) } }
    }

    private fun updateState(transform: CDGarriRioModel.() -> CDGarriRioModel) {
        // MutableStateFlow.update retries on concurrent writes, so the transform may run more than
        // once and should have no side effects.
        _garriRioResponse.update { it.transform() }
    }

    private fun updateEnabledLimits(limits: CDGarriRioModel.() -> Unit) {
        _garriRioResponse.update {
            // Loading, loaded and error flags are cleared first. The lambda then mutates this
            // fresh copy through apply, and that copy is stored.
            it.copy(isLoading = false, isLoaded = false, errorMessage = null)
                .apply(limits)
        }
    }

    @dagger.assisted.AssistedFactory
    interface Factory {
        fun create(currency: String?): CDGarriRioViewModel
    }

    private companion object {
        // Check is force set Locked Flag shown at least one time after 5 seconds
        @Suppress("SpellCheckingInspection")
        const val FORCE_SET_LOCKED_FLAG_TIME = 5000L
    }
}
