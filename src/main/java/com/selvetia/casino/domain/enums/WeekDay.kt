/*
 * Pairs a placeholder and the seven weekdays with translated labels, which are captured once at
 * enum initialization.
 */
package com.selvetia.casino.domain.enums

import com.selvetia.data.prefs.TranslationsPrefService

enum class WeekDay(val text: String) {
    None(text = TranslationsPrefService.general.none),
    Monday(text = TranslationsPrefService.account.monday),
    Tuesday(text = TranslationsPrefService.account.tuesday),
    Wednesday(text = TranslationsPrefService.account.wednesday),
    Thursday(text = TranslationsPrefService.account.thursday),
    Friday(text = TranslationsPrefService.account.friday),
    Saturday(text = TranslationsPrefService.account.saturday),
    Sunday(text = TranslationsPrefService.account.sunday);

    companion object {
        /**
         * Maps by ordinal: 0 gives None, 1 gives Monday and 7 gives Sunday. Any other value,
         * including a negative one, falls back to None.
         */
        fun valueByType(type: Int): WeekDay =
            WeekDay.entries.firstOrNull {
                it.ordinal == type
            } ?: None
    }
}
