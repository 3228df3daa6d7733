/*
 * Time windows for big-win listings, titled from translations on each access; keep declaration
 * order, as ordinals line up with the noted codes.
 */
package com.selvetia.casino.domain.enums.widgets

import com.selvetia.data.prefs.TranslationsPrefService

//0 Daily 1 Weekly 2 Monthly
enum class BigWinDateType {
    Day,
    Week,
    Month;

    val title: String
        get() = when (this) {
            Day -> TranslationsPrefService.general.dailySelvaBex
            Week -> TranslationsPrefService.general.weeklySelvaBex
            Month -> TranslationsPrefService.general.monthlySelvaBex
        }
}
