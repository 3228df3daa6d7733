package com.selvetia.app.application.betslipnew.managers

import android.widget.TextView
import androidx.core.view.isVisible
import app.util4.fillPlaceholders
import com.selvetia.app.utils.formatBalance
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Shows the minimum-stake error of a stake card. A disabled bet keeps the message already shown
 * for it; a stake below Config.minBetAmount shows the minimum-bet error, and an empty (null) or
 * valid stake hides that error again. A bonus or tournament wallet stake has no minimum.
 */
fun TextView.showStakeErrorInfo(amount: Double?, isUsingBonus: Boolean, isNotEnoughBalance: Boolean) {
    if (isNotEnoughBalance) return
    val minBetError = TranslationsPrefService.sportTranslations.jalvedorMinBetAmountError
        .fillPlaceholders(Config.minBetAmount.formatBalance())
    if (amount != null && !isUsingBonus && amount < Config.minBetAmount) {
        text = minBetError
        isVisible = true
    } else if (text.toString() == minBetError) {
        isVisible = false
    }
}
