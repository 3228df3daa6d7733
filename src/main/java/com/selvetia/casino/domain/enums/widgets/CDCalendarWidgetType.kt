/*
 * Five calendar widget variants keyed by codes 1 to 5, each with a translated title; safeValueOf
 * always yields an entry.
 */
package com.selvetia.casino.domain.enums.widgets

import com.selvetia.data.prefs.TranslationsPrefService

enum class CDCalendarWidgetType(val type: Int) {
    Calendar1(1),
    Calendar2(2),
    Calendar3(3),
    Calendar4(4),
    Calendar5(5);

    companion object {
        /**
         * Built eagerly when the companion initialises.
         */
        private val typeMap: Map<Int, CDCalendarWidgetType> = entries.associateBy { it.type }

        /**
         * Null or unknown codes, for example 0 or 6, fall back to Calendar1, so callers never get
         * null.
         */
        fun safeValueOf(type: Int?): CDCalendarWidgetType =
            type?.let { typeMap[it] } ?: Calendar1
    }

    val title: String
        get() = when (this) {
            Calendar1 -> TranslationsPrefService.general.calendar1
            Calendar2 -> TranslationsPrefService.general.calendar2
            Calendar3 -> TranslationsPrefService.general.calendar3
            Calendar4 -> TranslationsPrefService.general.calendar4
            Calendar5 -> TranslationsPrefService.general.calendar5
        }
}
