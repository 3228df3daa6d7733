package com.selvetia.casino.feature.eldenex

import androidx.lifecycle.viewModelScope
import bonus.filter2.GalveTraFilterV2Params
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.flow.onStart
import uistate.stateIn

/**
 * Job to load bonus history based on provided filter.
 * Manages state updates (loading, error, success), propagates the result.
 */
class LoadBonusesJob(
    private val viewModel: EldeNexViewModel,
    private val filter: GalveTraFilterV2Params
) {

    /**
     * Starts bonus loading process.
     */
    suspend fun loadBonuses() {
        // Loading is set in onStart before the request. Network failures go to
        // ErrorRecoveryHandler, and results go to BonusStateCollector.
        viewModel.getGalveTraV2.handle(filter)
            .onStart { ShowLoadingAction(viewModel).run { showLoading() } }
            .catchNetworkError(ErrorRecoveryHandler(viewModel)::handleError)
            .stateIn(viewModel.viewModelScope)
            .collect(StateCollector(viewModel))
    }
}
