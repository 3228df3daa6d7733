/*
 * Drives a screen for editing the deposit limit of one period type. On creation it loads the
 * predefined limit choices for that period and the user's current deposit limits, and it can
 * remove a limit once a password is given. Every update goes through applyState, so each change
 * also clears the one-shot fields and turns loading off unless it is asked to stay on. Removal
 * reads limitationType and period from state, and only the predefined-values load sets those.
 */
package com.selvetia.casino.feature.garririo.dynamics.limits.deposit

import androidx.lifecycle.viewModelScope
import app.pelrenix.DepositLimitsSource
import app.pelrenix.DepositPredefinedLimitSource
import app.pelrenix.RemoveLimitSource
import app.util4.intOrZero
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.shared.ChooserItemNew
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.CDEditDepositLimitState

class CDEditDepositLimitViewModel @AssistedInject constructor(
    @Assisted val limitType: RGLimitTimeType,
    private val removeDepositLimitUseCase : RemoveLimitSource,
    private val getDepositLimitPredifinedValuesUseCase : DepositPredefinedLimitSource,
    private val getDepositLimit: DepositLimitsSource,
) : BaseMviViewModel<CDEditDepositLimitState>() {


    @AssistedFactory
    interface Factory{
        fun create(limitType : RGLimitTimeType) : CDEditDepositLimitViewModel
    }
    override val initialState by lazy {
        createInitialState()
    }


    /**
     * Shows loading, then sends the stored limitation type, period and the password to the remove
     * source. The Boolean it returns becomes onSuccessRemoved, and that same update clears
     * loading. Any thrown failure goes to handleRemoveError through the exception handler.
     */
    fun removeDepositLimit(password: String) {
        applyState(showLoading = true)
    viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        handleRemoveError(throwable)
    }) {
        val result = removeDepositLimitUseCase.invoke(
            currentState.limitationType.intOrZero(),
            currentState.period.intOrZero(),
            password,
        )
        applyState(
            onSuccessRemoved = result
        )
    }
    }

    /**
     * An APIError supplies its own errorMessage, and any other throwable uses its message, or an
     * empty string when that is null. Both branches also turn showLoading off, which ends the
     * spinner started by removeDepositLimit.
     */
    private fun handleRemoveError(throwable: Throwable) {
        when(throwable){
            is APIError -> {
                applyState(
                    error = throwable.errorMessage,
                )
            }

            else -> {
                applyState(
                    error = throwable.message.orEmpty(),
                )
            }
        }
    }

    // Omitted fields keep their current values, except the one-shot ones, which are reset.
    private fun applyState(
        cin: ChooserItemNew<Double>? = currentState.cin,
        depositLimits: Map<RGLimitTimeType, RGLimitsEntity>? = currentState.depositLimits,
        limits: List<ChooserItemNew<Double>>? = currentState.limits,
        limitationType: Int? = currentState.limitationType,
        period: Int? = currentState.period,
        onSuccessRemoved: Boolean? = null,
        bottomSheetError: String? = "",
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        mutableState.update {
            it.copy(
                cin = cin,
                limits = limits,
                depositLimits = depositLimits,
                onSuccessRemoved = onSuccessRemoved,
                bottomSheetError = bottomSheetError,
                limitationType = limitationType,
                period = period,
                showLoading = showLoading,
                error = error
            )
        }
    }

    /**
     * Both loads start at once in separate coroutines, and their updates interleave in whatever
     * order the emissions arrive.
     */
    init {
        loadPredefinedValues()
        loadDepositLimit()
    }

    private fun createInitialState() = CDEditDepositLimitState(
        showLoading = true,
    )

    private fun loadDepositLimit() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            // On a network error this clears loading and shows the error's message. Each emitted
            // map replaces depositLimits, and the applyState defaults also clear loading and
            // error.
            getDepositLimit.invoke()
                .catchNetworkError { error ->
                    applyState(
                        showLoading = false,
                        error = error.errorMessage
                    )
                }
                .onStart {
                    applyState(showLoading = true)
                }
                .collect {result ->
                    applyState(depositLimits = result)
                }
        }
    }

    private fun loadPredefinedValues() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            getDepositLimitPredifinedValuesUseCase.invoke(limitType)
                .catchNetworkError {
                    // Only the error is passed here, yet loading still goes off because applyState
                    // defaults showLoading to false.
                    applyState(error = it.errorMessage)
                }
                .onStart {
                    applyState(showLoading = true)
                }
                .collect{ result ->
                    val limits = result?.limitItem?.items?.mapIndexed { index, value ->
                        ChooserItemNew(index, value.toString(), value)
                    }
                    // For example, items [100.0, 500.0] with default 500.0 become choices (0,
                    // "100.0", 100.0) and (1, "500.0", 500.0), and cin is the second one. A
                    // default that matches no item leaves cin null. A null result sets limits to
                    // an empty list and both limitationType and period to null.
                    val cin = limits?.firstOrNull { it.data == result?.limitItem?.default }
                    applyState(
                       cin = cin,
                       limits = limits ?: emptyList(),
                        limitationType = result?.limitationType,
                        period = result?.periodType
                    )
                }
        }
    }
}
