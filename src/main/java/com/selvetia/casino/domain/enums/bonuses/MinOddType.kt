/*
 * Gives the two minimum-odds kinds, with codes 1 and 2, a translated label and a nullable lookup
 * by code.
 */
package com.selvetia.casino.domain.enums.bonuses

import com.selvetia.data.prefs.TranslationsPrefService

enum class MinOddType(val type: Int) {
    Total(1),
    Min(2);

    val text: String
        get() = when (this) {
            Total -> TranslationsPrefService.offers.minOddTotal
            Min -> TranslationsPrefService.offers.minOddMinimum
        }

    companion object {
        fun findBy(id: Int?): MinOddType? {
            // Returns null for a null id or an unmatched one: for example, 3 gives null, while 2
            // gives Min.
            return entries.find { it.type == id }
        }
    }
}
