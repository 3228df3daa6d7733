/*
 * Models the dialogs a screen can show: two text dialogs with icon, title, description and button
 * label (the cancel one adds an optional order number) and a mega-bet counter-offer.
 */
package app.injection2

import com.selvetia.websocket.megabet.MegaBetMainResponseData

/**
 * Being sealed, a when over DialogState can be exhaustive without an else branch.
 */
sealed class DialogState {
    data class ConfirmedDialog(
        val icon: Int,
        val title: String,
        val description: String,
        val positiveButtonText: String,
    ) : DialogState()

    data class CancelDialog(
        val icon: Int,
        val title: String,
        val description: String,
        val positiveButtonText: String,
        val orderNumber: Long?,
    ) : DialogState()

    data class MegaBetCounterOffer(val megaBet: MegaBetMainResponseData) : DialogState()
}
