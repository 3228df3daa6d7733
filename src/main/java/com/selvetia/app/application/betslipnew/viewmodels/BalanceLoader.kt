/*
 * Copies each bonus list the view model emits into the manager's available bonuses.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import kotlinx.coroutines.flow.collectLatest

suspend fun loadBalances(viewModel: JalvedorMainViewModel) {
    viewModel.jalveDorLiveData().collectLatest { bonuses ->
        viewModel.jalveDorManager.availableBonuses = bonuses
    }
}
