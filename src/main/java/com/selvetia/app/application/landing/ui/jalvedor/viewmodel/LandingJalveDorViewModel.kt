/*
 * Holds the landing bet-slip state for the single-bet dialog, the badge count and the cheque
 * redact mode. Two Observer callbacks, one for manager summaries and one for cheque redact mode,
 * turn incoming values into state changes. Both callbacks go through updateState, which merges
 * only the fields they pass into the current state.
 */
package com.selvetia.app.application.landing.ui.jalvedor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.selvetia.app.application.jalvedor.managers.JalveDorManager
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.response.ChequeRedactOpenMode
import kotlinx.coroutines.flow.update
import landingbetslip.LandingJalveDorBadge
import landingbetslip.LandingJalveDorState
import session.AppSessionHolder

/**
 * ViewModel for the jalvedor that manages stake state and dialogs.
 * 
 * @property isChequeRedactMode Cheque redact mode source
 */
class LandingJalveDorViewModel(
    private val isChequeRedactMode: LiveData<ChequeRedactOpenMode?>,
) : BaseMviViewModel<LandingJalveDorState>() {

    private val onJalveDorConfigChanged = Observer<JalveDorManager.JalveDorSummary> { 
        handleJalveDorConfig(it)
    }

    private val onChequeRedactChanged = Observer<ChequeRedactOpenMode?> {
        handleChequeRedact(it)
    }

    override val initialState = LandingJalveDorState()

    private fun handleJalveDorConfig(conf: JalveDorManager.JalveDorSummary) {
        // In single mode the first stake of the shared manager becomes the session's selected
        // stake; an empty stake list leaves the selection as it was.
        if (conf.isSingle && JalveDorManager.getInstance().stakeList.isNotEmpty()) {
            AppSessionHolder.getInstance().selectedStake = JalveDorManager.getInstance().stakeList[0]
        }
        // The badge is rebuilt from the summary count on every change.
        updateState(
            showSingleBetDialog = conf.isSingle,
            landingJalveDorBadge = LandingJalveDorBadge(conf.count)
        )
    }

    private fun handleChequeRedact(mode: ChequeRedactOpenMode?) {
        updateState(chequeRedactOpenMode = mode)
    }

    /**
     * Updates the bet slip state with type-safe parameters.
     */
    private fun updateState(
        showLoading: Boolean = false,
        error: String? = null,
        showSingleBetDialog: Boolean = currentState.showSingleBetDialog,
        showChequeRedactDialog: Boolean = currentState.showChequeRedactDialog,
        landingJalveDorBadge: LandingJalveDorBadge? = currentState.landingJalveDorBadge,
        chequeRedactOpenMode: ChequeRedactOpenMode? = currentState.chequeRedactOpenMode,
    ) {
        // Every call resets showLoading to false and error to null unless they are passed; all
        // other fields default to the current state.
        mutableState.update { state ->
            state.copy(
                showLoading = showLoading,
                error = error,
                showSingleBetDialog = showSingleBetDialog,
                showChequeRedactDialog = showChequeRedactDialog,
                landingJalveDorBadge = landingJalveDorBadge,
                chequeRedactOpenMode = chequeRedactOpenMode
            )
        }
    }
}
