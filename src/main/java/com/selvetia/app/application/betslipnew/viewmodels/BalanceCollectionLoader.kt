/*
 * Collects the flow of all bonus rules and passes each response's bonus list to the view model, or
 * null when the body or list is missing or empty.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import kotlinx.coroutines.flow.catch

suspend fun loadBalanceCollection(viewModel: JalvedorMainViewModel) {
    viewModel.jalveDorFreeBetUseCase.fetchAllBonusRules()
        .catch { it.printStackTrace() }
        .collect { apiResponse ->
            viewModel.updateBonusList(
                apiResponse.body()
                    ?.bonusList
                    ?.takeIf { it.isNotEmpty() }
            )
        }
}
