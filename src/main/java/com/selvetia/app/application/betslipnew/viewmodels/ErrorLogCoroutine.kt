/*
 * Reports an error by updating the shared dialog state with its code, then printing a trace of an
 * exception built from code and message.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import app.melvedor.model.MelveDorResultState
import app.consent2.AppDialogManager

class ErrorLogCoroutine(
    private val code: String,
    private val message: String,
) {
    suspend fun invoke() {
        AppDialogManager.updateStateWithDelay(
            MelveDorResultState.ERROR,
            code
        )
        // The exception is created only for its printed trace and is never thrown.
        Exception("${code} (${message})").printStackTrace()
    }
}
