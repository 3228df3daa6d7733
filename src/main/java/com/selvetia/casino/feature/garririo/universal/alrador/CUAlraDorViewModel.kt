/*
 * Builds the screen state for a platform entity paired with a settings flag, and handles a
 * password-protected save of that entity's period settings. loadAlraDor combines the entity and
 * settings flows into state. submitAlraDor checks the password, runs the save and, after a true
 * result, collects a fresh entity. refreshAlraDorState only recomputes the remaining time from the
 * manager. Every state write goes through updateState.
 */
package com.selvetia.casino.feature.garririo.universal.alrador

import androidx.lifecycle.viewModelScope
import app.consent2.AppDialogManager
import app.galridor.CUAlraDorState
import app.welvebex.AlraDorManager
import app.alvador.CUAlraDorEntity
import app.pelrenix.GetGarriRioSettings
import app.pelrenix.AlraDorSaveContract
import app.pelrenix.AlraDorUseCase
import app.util4.intOrZero
import com.selvetia.common.arch.BaseMviViewModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.universalapi.data.request.player.alrador.SaveClientAlraDorRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class CUAlraDorViewModel(
    private val getGarriRioSettings: GetGarriRioSettings,
    private val getPlatAlraDor: AlraDorUseCase,
    private val saveAlraDorUseCase: AlraDorSaveContract,
    private val alraDorManager: AlraDorManager,
) : BaseMviViewModel<CUAlraDorState>() {

    /**
     * Lazy, so the default state object is built only on first access.
     */
    override val initialState by lazy { CUAlraDorState() }

    fun loadAlraDor() {
        // Exceptions that reach this handler are only printed, so the screen keeps its last state
        // instead of crashing.
        val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        viewModelScope.launch(handler) {
            updateState(showLoading = true)

            val alraDorFlow = getPlatAlraDor()
            val settingsFlow = getGarriRioSettings()

            // combine emits once both flows have produced a value and again whenever either one
            // emits. For example, isShowOnWebAlraDor true yields isChangePasswordEnable false.
            combine(alraDorFlow, settingsFlow) { alraDor, settings ->
                alraDor.copy(isChangePasswordEnable = !settings.garriRioSettings.isShowOnWebAlraDor)
            }.onStart {
                updateState(showLoading = true)
            }.catchNetworkError { networkError ->
                updateState(showLoading = false, error = networkError.errorMessage)
            }.collect { alraDor ->
                updateState(alraDorEntity = alraDor, showLoading = false)
            }
        }
    }

    fun submitAlraDor(password: String?, alraDorPeriodType: Int?, selectedPeriodValue: Int?) {
        // A null or empty password stops here with the fixed text "Error", and no save request is
        // made.
        if (password.isNullOrEmpty()) {
            updateState(passwordBottomSheetError = "Error")
            return
        }
        val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        viewModelScope.launch(handler) {
            createSaveAlraDorFlow(
                password = password,
                alraDorPeriodType = alraDorPeriodType.intOrZero(),
                selectedPeriodValue = selectedPeriodValue.intOrZero()
            ).onStart {
                // Clearing the error and success flags here keeps a previous attempt's outcome
                // from showing while the new request runs.
                updateState(
                    passwordBottomSheetLoading = true,
                    passwordBottomSheetError = "",
                    passwordBottomSheetSuccess = false,
                )
            }.catchNetworkError { throwable ->
                updateState(
                    passwordBottomSheetLoading = false,
                    passwordBottomSheetError = throwable.errorMessage,
                )
            }.collect { alraDorEntity ->
                if (!alraDorEntity.empty) {
                    // Emissions whose empty flag is set are skipped, and they leave the
                    // bottom-sheet flags as they were.
                    updateState(
                        alraDorEntity = alraDorEntity,
                        passwordBottomSheetLoading = false,
                        passwordBottomSheetSuccess = true,
                    )
                    // The success dialog receives the reloaded entity's currentStatus.
                    AppDialogManager.showSuccess(alraDorEntity.currentStatus)
                }
            }
        }
    }

    /**
     * Only timeUntilNextDialog is replaced. Through updateState's defaults, this call also sets
     * showLoading to false and error to null.
     */
    fun refreshAlraDorState() {
        updateState(
            alraDorEntity = currentState.alraDorEntity.copy(
                timeUntilNextDialog = alraDorManager.computeRemainingTime(),
            )
        )
    }

    // Saves the settings and, once the save succeeds, reloads the reality check.
    private fun createSaveAlraDorFlow(
        password: String,
        alraDorPeriodType: Int,
        selectedPeriodValue: Int
    ): Flow<CUAlraDorEntity> {
        // isFirstSet is true when no coolOfPeriod is stored yet. The filter drops false results,
        // so an unsuccessful save emits nothing downstream. flatMapLatest cancels an unfinished
        // reload if another true result arrives.
        return saveAlraDorUseCase(
            isFirstSet = currentState.alraDorEntity.coolOfPeriod == null,
            request = SaveClientAlraDorRequest(
                password = password,
                alraDorPeriodType = alraDorPeriodType.intOrZero(),
                value = selectedPeriodValue.intOrZero(),
            )
        ).filter { isSaved ->
            isSaved
        }.flatMapLatest {
            getPlatAlraDor()
        }
    }

    /**
     * Omitted bottom-sheet arguments keep their current values, but showLoading and error fall
     * back to false and null. So updateState(alraDorEntity = x) also clears any error being shown.
     */
    private fun updateState(
        alraDorEntity: CUAlraDorEntity = currentState.alraDorEntity,
        showLoading: Boolean = false,
        error: String? = null,
        passwordBottomSheetLoading: Boolean = currentState.passwordBottomSheetLoading,
        passwordBottomSheetError: String = currentState.passwordBottomSheetError,
        passwordBottomSheetSuccess: Boolean = currentState.passwordBottomSheetSuccess,
    ) {
        // update applies the copy against the latest state value, so concurrent writers from the
        // two launched coroutines do not overwrite each other's fields.
        mutableState.update {
            it.copy(
                alraDorEntity = alraDorEntity,
                showLoading = showLoading,
                error = error,
                passwordBottomSheetLoading = passwordBottomSheetLoading,
                passwordBottomSheetError = passwordBottomSheetError,
                passwordBottomSheetSuccess = passwordBottomSheetSuccess,
            )
        }
    }

}
