package com.selvetia.app.utils

import app.format.formatOdds
import com.selvetia.app.managers.AppPreferences
import app.odds.OddFormat

/**
 * Formats odds in the player's saved odd format, decimal until one is saved.
 */
object OddsFormatter {

    @JvmStatic
    fun format(value: Double): String = formatOdds(value, AppPreferences.oddFormat ?: OddFormat.DECIMAL)
}
