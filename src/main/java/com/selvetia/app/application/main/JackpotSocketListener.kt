package com.selvetia.app.application.main

import com.selvetia.app.utils.CurrencyProvider
import com.selvetia.data.prefs.TranslationsPrefService
import currency.currencySign
import app.jackpot.JackpotDialog
import formatting.fillPlaceholders
import formatting.formatUpToTwoDecimals
import app.uniqueid.JackpotHelper
import jackpotsocket.JackpotData
import app.websocket.JackpotInfo
import app.websocket.JackpotListener
import jackpotstore.JackpotStore
import sportjackpot.SportJackPotItem

class JackpotSocketListener(private val activity: MainActivity) : JackpotListener {
    override fun onInfo(jackPotSocketWinData: JackpotInfo) {
        // A win event that matches no stored jackpot is ignored.
        val sportJackPotItem: SportJackPotItem? = JackpotHelper.findJackpotItem(
            JackpotStore.getInstance().jackpots.value,
            jackPotSocketWinData
        )
        sportJackPotItem?.let {
            // A non-winning match only shows a 'jackpot is taken' message with the amount,
            // currency sign and name. No dialog is shown for it.
            if (!it.isWin()) {
                getUserViewModelOf(activity).showMessage(
                    formatUpToTwoDecimals(sportJackPotItem.getAmount()).let { amount ->
                        TranslationsPrefService.getSportTranslations().jackpotIsTaken
                            .fillPlaceholders(
                                "$amount ${currencySign(CurrencyProvider.getCurrency())}",
                                sportJackPotItem.name
                            )
                    }
                )
                return
            }

            val fragmentManager = activity.supportFragmentManager
            // The class name is also the fragment tag, so a second win while the dialog is open
            // adds nothing.
            if (fragmentManager.findFragmentByTag(JackpotDialog::class.java.name) == null) {
                val jackpotDialog = JackpotDialog.newInstance(
                    sportJackPotItem.name,
                    sportJackPotItem.getAmount()
                )
                jackpotDialog.show(
                    activity.supportFragmentManager,
                    JackpotDialog::class.java.name
                )
            }
        }
    }

    override fun onItems(jackPotSocketData: List<JackpotData>) {
        // If the amounts can't be applied to the stored jackpots, sport data is reloaded instead.
        if (!JackpotHelper.updateJackpotAmounts(
                JackpotStore.getInstance().jackpots.value.orEmpty(),
                jackPotSocketData
            )
        ) {
            getUserViewModelOf(activity).loadSportData()
        }
    }
}
