/*
 * Gives the two maximum-odds kinds, with codes 1 and 3, a translated label and a nullable lookup
 * by code.
 */
package com.selvetia.casino.domain.enums.bonuses

import com.selvetia.data.prefs.TranslationsPrefService

enum class MaxOddType(val type: Int) {
    Total(1),
    Max(3);

    val text: String
        get() = when (this) {
            Total -> TranslationsPrefService.offers.minOddTotal
            Max -> TranslationsPrefService.offers.maxOddMaximum
        }

    companion object {
        fun findBy(id: Int?): MaxOddType? {
            // Returns null for a null id or an unmatched one, so 2 gives null because no entry
            // here has that code.
            return entries.find { it.type == id }
        }
    }
}
