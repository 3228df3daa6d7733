/*
 * Puts the dialog manager into its error state, showing the fallback text when the message is
 * null.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import app.consent2.AppDialogManager
import app.melvedor.model.MelveDorResultState

suspend fun displayErrorMessage(message: String?, fallback: String) {
    AppDialogManager.updateStateWithDelay(
        MelveDorResultState.ERROR,
        message ?: fallback
    )
}
