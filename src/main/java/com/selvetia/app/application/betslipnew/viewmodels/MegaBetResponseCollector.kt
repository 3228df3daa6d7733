/*
 * Turns lists of megabet websocket responses into errors posted on the main view model. Only the
 * first response's type is compared with two command strings. An accepted offer posts code 4 with
 * the accepted message. A cancelled offer posts code 7 with text chosen by the offer amount.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.websocket.megabet.MegaBetMainWsResponse
import com.selvetia.websocket.megabet.MegaBetWSCommandResponseType
import app.util4.doubleOrZero

class MegaBetResponseCollector(
    private val model: JalvedorMainViewModel,
) : FlowCollector<List<MegaBetMainWsResponse>> {

    override suspend fun emit(value: List<MegaBetMainWsResponse>) {
        handleMegaBetResponses(value)
    }

    /**
     * A null or empty list posts nothing.
     */
    private suspend fun handleMegaBetResponses(response: List<MegaBetMainWsResponse>?) {
        val accepted = MegaBetWSCommandResponseType.UnlimitBetOfferAcceptedByOwner
        val declined = MegaBetWSCommandResponseType.UnlimitBetCancelledByOwner

        // Only the first response in each list is checked; other response types post no error.
        if (response?.firstOrNull()?.responseType == accepted.command) {
            model.postError(ErrorInfo
                .newBuilder()
                .withCode(4)
                .withMessage(TranslationsPrefService.sportTranslations.megabetAcceptedMessage)
                .build())
            return
        }

        if (response?.firstOrNull()?.responseType == declined.command) {
            // The amount comes from the same first response whose type matched.
            val offerAmount = response?.firstOrNull()?.data?.offerAmount.doubleOrZero()

            // For example, 50.0 picks megabetDeclinedError, while 0 or below picks
            // pendingMegabetJalvedorCancel.
            val message = if (offerAmount > 0) {
                TranslationsPrefService.sportTranslations.megabetDeclinedError
            } else {
                TranslationsPrefService.sportTranslations.pendingMegabetJalvedorCancel
            }

            model.postError(ErrorInfo
                .newBuilder()
                .withCode(7)
                .withMessage(message)
                .build())
        }

    }
}
