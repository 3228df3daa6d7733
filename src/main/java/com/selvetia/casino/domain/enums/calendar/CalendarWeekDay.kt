/*
 * Lists weekday filter options with translated labels and single-bit keys; ALL has no key.
 */
package com.selvetia.casino.domain.enums.calendar

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Each label is read once, when the enum is first initialized, so later translation changes do not
 * reach it.
 */
enum class CalendarWeekDay(val text: String, val key: Int?) {
    ALL(TranslationsPrefService.general.all, key = null),
    MONDAY(TranslationsPrefService.account.monday, key = 1),
    TUESDAY(TranslationsPrefService.account.tuesday, key = 2),
    /**
     * Keys double with each day, so ORing Monday and Wednesday gives 5.
     */
    WEDNESDAY(TranslationsPrefService.account.wednesday, key = 4),
    THURSDAY(TranslationsPrefService.account.thursday, key = 8),
    FRIDAY(TranslationsPrefService.account.friday, key = 16),
    SATURDAY(TranslationsPrefService.account.saturday, key = 32),
    SUNDAY(TranslationsPrefService.account.sunday, key = 64)
}
