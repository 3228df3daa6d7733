/*
 * Calls ActiveBetCountsHandler.refresh with the view model's current jalveDorSelection.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import storage.ActiveBetCountsHandler

private fun JalvedorMainViewModel.HideProgressCollector() {
    ActiveBetCountsHandler.refresh(jalveDorSelection)
}
