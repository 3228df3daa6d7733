/*
 * Pairs widget date kinds with integer purpose codes, resolves a code to an entry with a
 * DailySelvaBex default, and gives each entry a display title.
 */
package com.selvetia.casino.domain.enums.widgets

import com.selvetia.data.prefs.TranslationsPrefService

enum class WidgetDateType(val purpose: Int) {
    DailySelvaBex(1),
    MonthlySelvaBex(2),
    MySelvaBex(3),
    MostLiked(4),
    Jackpot(5);

    companion object {
        /**
         * A null or unmatched purpose, such as 0 or 6, falls back to DailySelvaBex.
         */
        fun safeValueOf(purpose: Int?): WidgetDateType {
            return entries.firstOrNull { purpose != null && purpose == it.purpose } ?: DailySelvaBex
        }
    }

    /**
     * The first three entries read translated text from TranslationsPrefService on every access,
     * while MostLiked and Jackpot return fixed bracketed strings.
     */
    val title: String
        get() = when (this) {
            DailySelvaBex -> TranslationsPrefService.general.dailySelvaBex
            MonthlySelvaBex -> TranslationsPrefService.general.monthlySelvaBex
            MySelvaBex -> TranslationsPrefService.general.mySelvaBex
            MostLiked -> "[MostLiked]"
            Jackpot -> "[Jackpot]"
        }
}
