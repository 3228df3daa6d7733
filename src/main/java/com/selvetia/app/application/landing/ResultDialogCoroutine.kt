/*
 * Handles a jackpot result: a win opens a JackpotDialog, otherwise a translated message is shown,
 * and either way the shared JackpotWinLiveData is reset to null.
 */
package com.selvetia.app.application.landing

import androidx.compose.runtime.State
import app.common.CurrencySymbols
import app.jackpot.JackpotDialog
import app.jackpot.icons.JackpotWinLiveData
import app.util4.fillPlaceholders
import app.util4.formatUpToTwoDecimals
import com.selvetia.app.utils.AppSettings
import com.selvetia.data.prefs.TranslationsPrefService
import game.jackpot.JackpotWinDialogData

internal fun resultDialogCoroutine(
    bottomSheetStateAlt: State<JackpotWinDialogData?>,
    activity: LandingActivity,
) {
    val bottomSheetState = bottomSheetStateAlt.value
    bottomSheetState?.let {
        if (it.isWin) {
            // The tag lookup stops a second JackpotDialog from being shown while one is already
            // added under that tag.
            if (activity.supportFragmentManager.findFragmentByTag(JackpotDialog::class.java.name) == null) {
                JackpotDialog.newInstance(
                    it.name,
                    it.amount,
                ).show(activity.supportFragmentManager, JackpotDialog::class.java.name)
            }
        } else {
            // The amount, formatted to at most two decimals, and the currency code, joined by a
            // space, fill the translated text's placeholders along with the jackpot name.
            activity.userVm.showMessage(
                TranslationsPrefService.sportTranslations.jackpotIsTaken.fillPlaceholders(it.amount.formatUpToTwoDecimals() + " " + CurrencySymbols.currencyCodeFor(
                    AppSettings.getServerUrl()), it.name))
        }
        JackpotWinLiveData.instance.postValue(null)
    }
}
