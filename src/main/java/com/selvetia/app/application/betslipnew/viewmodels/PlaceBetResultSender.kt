/*
 * Reports a successful bet by calling AppDialogManager.updateStateWithDelay with the SUCCESS state
 * and the response data, which may be null.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import com.selvetia.app.model.PlaceBetResponseModel
import app.melvedor.model.MelveDorResultState
import app.consent2.AppDialogManager

internal suspend fun JalvedorMainViewModel.PlaceBetResultSender(model: PlaceBetResponseModel) {
    AppDialogManager.updateStateWithDelay(
        state = MelveDorResultState.SUCCESS,
        betResponse = model.placeBetResponseNew?.data
    )
}
