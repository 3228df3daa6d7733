/*
 * Emits a bet request into betRequestFlow; the caller stays suspended for as long as that emit
 * suspends.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import com.selvetia.app.application.betslipnew.datamodels.BetRequest

internal suspend fun JalvedorMainViewModel.BetRequestSender(request: BetRequest) {
    betRequestFlow.emit(request)
}
