/*
 * Months with their 1-based numbers and translated names.
 */
package com.selvetia.data.enums

import com.selvetia.data.prefs.TranslationsPrefService.sportTranslations

/**
 * Each translatedName is read once, when the enum class is initialized, so later changes to
 * sportTranslations do not show up here.
 */
enum class MonthsOfYear(val monthNumber: Int, val translatedName: String) {
    JANUARY(1, sportTranslations.monthJanuary),
    FEBRUARY(2, sportTranslations.monthFebruary),
    MARCH(3, sportTranslations.monthMarch),
    APRIL(4, sportTranslations.monthApril),
    MAY(5, sportTranslations.monthMay),
    JUNE(6, sportTranslations.monthJune),
    JULY(7, sportTranslations.monthJuly),
    AUGUST(8, sportTranslations.monthAugust),
    SEPTEMBER(9, sportTranslations.monthSeptember),
    OCTOBER(10, sportTranslations.monthOctober),
    NOVEMBER(11, sportTranslations.monthNovember),
    DECEMBER(12, sportTranslations.monthDecember)
}
