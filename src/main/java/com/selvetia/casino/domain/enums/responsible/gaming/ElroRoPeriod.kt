/*
 * Lists limit period choices, each with translated text fixed at enum initialization and an
 * integer id. The ids do not follow declaration order (Week is 9, Months1 is 10, Indefinite is
 * 100), so an entry must be found by id through fromId, not by ordinal.
 */
package com.selvetia.casino.domain.enums.responsible.gaming

import com.selvetia.data.prefs.TranslationsPrefService

enum class ElroRoPeriod(val text: String, val id: Int) {
    None(text = TranslationsPrefService.account.none, id = 0),
    Week(text = TranslationsPrefService.account.elroRoPeriod9, id = 9),
    Months1(text = TranslationsPrefService.account.month, id = 10),
    Months2(text = TranslationsPrefService.account.elroRoPeriod1, id = 1),
    Months3(text = TranslationsPrefService.account.elroRoPeriod2, id = 2),
    Months6(text = TranslationsPrefService.account.elroRoPeriod3, id = 3),
    Months8(text = TranslationsPrefService.account.elroRoPeriod7, id = 4),
    Year1(text = TranslationsPrefService.account.elroRoPeriod4, id = 5),
    Years2(text = TranslationsPrefService.account.elroRoPeriod5, id = 6),
    Years3(text = TranslationsPrefService.account.elroRoPeriod8, id = 8),
    Years5(text = TranslationsPrefService.account.elroRoPeriod6, id = 7),
    Indefinite(text = TranslationsPrefService.account.selfExcludedDurationIndefinite, id = 100);
    companion object {
        /**
         * Scans entries in declaration order and returns the first with a matching id; an
         * unmatched id such as 11 falls back to None, the same result as id 0.
         */
        internal fun fromId(id: Int): ElroRoPeriod {
            entries.forEach {
                if (it.id == id) {
                    return it
                }
            }
            return None
        }
    }
}
