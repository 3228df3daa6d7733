/*
 * Runs as a suspend block that reacts to one MelveDor result: proceed updates bets on the view
 * model the activity returns, success shows the MelveDor dialog, and any other result does
 * nothing.
 */
package com.selvetia.app.application.casino

import obnetro.BetRequestFactory
import kotlinx.coroutines.CoroutineScope
import app.melvedor.model.MelveDorResultState
import app.melvedor.model.MelveDorSnackBarData

private class MelveDorCoroutine(
    private val result: MelveDorResultState,
    private val snackBarData: MelveDorSnackBarData,
    private val activity: NavigationActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Bet items are converted only when they are a list; otherwise no bets are updated.
        if (result == MelveDorResultState.PROCEED) {
            (snackBarData.betItems as? List<*>)?.let { items ->
                NavigationActivity.getJalvedorViewModel(activity).updateBets(
                    snackBarData.betAmount,
                    BetRequestFactory.toBets(items)
                )
            }
        }
        if (result == MelveDorResultState.SUCCESS) {
            NavigationActivity.showMelveDorDialogStatic(activity, snackBarData)
        }
    }
}
