/*
 * Limit periods whose label is looked up in translations on each read.
 */
package com.selvetia.casino.domain.enums.responsible.gaming

import com.selvetia.data.prefs.TranslationsPrefService

enum class LimitPeriodType {
    None,
    Daily,
    Weekly,
    Monthly;

    /**
     * A custom getter, so each access reads the current translation; None has no translation and
     * yields an empty string.
     */
    val label: String
        get() =
            when (this) {
                Daily -> TranslationsPrefService.account.dailyKey
                Weekly -> TranslationsPrefService.account.weeklyKey
                Monthly -> TranslationsPrefService.account.monthlyKey
                else -> ""
            }
}
