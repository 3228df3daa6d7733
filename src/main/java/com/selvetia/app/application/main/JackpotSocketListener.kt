/*
 * Handles jackpot socket events for the main activity. Info events are matched against the current
 * jackpot list from AppComponent. A match that is not a win shows a "jackpot taken" message, and a
 * win opens a JackpotDialog unless one is already shown. Item events update the stored amounts,
 * and the sports data is reloaded when that update returns false.
 */
package com.selvetia.app.application.main

import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.data.prefs.TranslationsPrefService
import app.common.CurrencySymbols
import app.jackpot.JackpotDialog
import app.util4.fillPlaceholders
import app.util4.formatUpToTwoDecimals
import app.uniqueid.JackpotHelper
import app.websocket.JackpotItem
import app.websocket.JackpotInfo
import app.websocket.JackpotListener
import di.AppComponent
import game.jackpot.JackpotWinDialogData

class JackpotSocketListener(private val activity: MainActivity) : JackpotListener {
    override fun onInfo(jackPotSocketWinData: JackpotInfo) {
        val sportJackPotItem: JackpotWinDialogData? = JackpotHelper.findJackpotItem(
            AppComponent.instance().jackpotUpdates().value,
            jackPotSocketWinData
        )
        // When no matching item is found, the info event is ignored.
        sportJackPotItem?.let {
            if (!it.isWin) {
                // The jackpotIsTaken text gets the amount, formatted to up to two decimals and
                // followed by the currency code of the session user, as its first placeholder and
                // the jackpot name as its second.
                activity.userViewModel.showMessage(
                    sportJackPotItem.amount.formatUpToTwoDecimals().let { amount ->
                        TranslationsPrefService.sportTranslations.jackpotIsTaken
                            .fillPlaceholders(
                                "$amount ${CurrencySymbols.currencyCodeFor(AppSessionState.userData?.currencyShortName)}",
                                sportJackPotItem.name
                            )
                    }
                )
                // Returning here ends onInfo, so no dialog opens for a jackpot that was not won.
                return
            }

            val fragmentManager = activity.supportFragmentManager
            // The dialog is shown under its class name as the tag, so this lookup finds one that
            // is already open and repeated win events do not stack dialogs.
            if (fragmentManager.findFragmentByTag(JackpotDialog::class.java.name) == null) {
                val jackpotDialog = JackpotDialog.newInstance(
                    sportJackPotItem.name,
                    sportJackPotItem.amount
                )
                jackpotDialog.show(
                    activity.supportFragmentManager,
                    JackpotDialog::class.java.name
                )
            }
        }
    }

    override fun onItems(jackPotSocketData: List<*>?) {
        // Entries that are not JackpotItem are dropped from the payload, and a null current list
        // is passed as empty.
        if (!JackpotHelper.updateJackpotAmounts(
                AppComponent.instance().jackpotUpdates().value.orEmpty(),
                jackPotSocketData?.filterIsInstance<JackpotItem>()
            )
        ) {
            SocketDataManager.getInstance().loadSports()
        }
    }
}
