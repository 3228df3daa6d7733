/*
 * Reads a stake out of a place-bet response and sends it to stakeParamChannel.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import com.selvetia.app.model.PlaceBetResponseModel

internal suspend fun JalvedorMainViewModel.ParseStakeParamSender(model: PlaceBetResponseModel) {
    // Uses the first String param that parses as a double, so ["x", "2.5"] gives 2.5; a null
    // response or params, or no match, gives 0.0.
    val stake = model.placeBetResponseNew
        ?.params
        ?.filterIsInstance<String>()
        ?.firstNotNullOfOrNull { it.toDoubleOrNull() }
        ?: 0.0
    stakeParamChannel.send(stake)
}
