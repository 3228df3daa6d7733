/*
 * Builds a real-balance bet request from the slip items and stake, then places it through the view
 * model's use case. Each response is wrapped with its request and passed to the view model, and a
 * success event is reported to analytics. Network errors do not reach the collector; they put the
 * dialog manager into its error state with a translated general message.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import app.jalvedor.balance.BalanceType
import app.consent2.AppDialogManager
import app.melvedor.model.MelveDorResultState
import com.selvetia.app.application.betslipnew.datamodels.BetRequest
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.model.PlaceBetResponseModel
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.telvavia.BetType
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import obnetro.toBets

suspend fun placeBet(items: List<JalveDorItem>, stake: Double, viewModel: JalvedorMainViewModel) {
    val balanceType = BalanceType.Real.code
    // The acceptance settings are read from preferences once, when the request is built, so later
    // changes do not affect this bet.
    val isAgreeArgumentChanges = AppPreferences.isAgreeArgumentChangesDefault
    val isAgreeOddChanges = AppPreferences.isAgreeOddChanges
    val isAgreeOddChangesMore = AppPreferences.isAgreeHigherOddsChanges
    // One item gives a single bet, and any other count, including zero, gives a multi bet. The
    // enum ordinal is what the request carries, so reordering BetType changes the value that is
    // sent.
    val pointType = (if (items.size == 1) BetType.SINGLE else BetType.MULTI).ordinal
    val languageId = AppPreferences.languageId
    val betData = BetRequest(
        "",
        68,
        stake,
        pointType,
        languageId,
        toBets(items),
        0,
        0,
        0,
        isAgreeOddChanges,
        false,
        isAgreeOddChangesMore,
        false,
        balanceType,
        isAgreeArgumentChanges,
        false,
        null
    )

    viewModel.jalveDorUseCase
        .placeBet(betData)
        .catchNetworkError {
            AppDialogManager.updateStateWithDelay(
                MelveDorResultState.ERROR,
                TranslationsPrefService.account.generalException
            )
        }
        .collect { response ->
            viewModel.handlePlaceBet(PlaceBetResponseModel(response, betData), true)

            // These preference values are read again here, at the time of each response, rather
            // than reused from the request fields.
            viewModel.analyticsManager.onPlaceBetSuccessEvent(
                "Real",
                BetType.SINGLE.ordinal,
                AppPreferences.isAgreeOddChanges,
                AppPreferences.isAgreeArgumentChangesDefault,
                response.data.orderNumber
            )
        }
}
