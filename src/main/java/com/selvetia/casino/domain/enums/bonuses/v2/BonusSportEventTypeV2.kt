/*
 * Maps sport event type codes 1 to 3 to entries whose titles are read from the translations each
 * time title is invoked.
 */
package com.selvetia.casino.domain.enums.bonuses.v2

import com.selvetia.data.prefs.TranslationsPrefService

enum class BonusSportEventTypeV2(val type: Int, val title: () -> String) {
    PreMatch(type = 1, title = { TranslationsPrefService.offers.preMatchType }),
    Live(type = 2, title = { TranslationsPrefService.offers.liveType }),
    All(type = 3, title = { TranslationsPrefService.offers.allType });

    companion object {
        private val typeMap: Map<Int?, BonusSportEventTypeV2> = entries.associateBy { it.type }

        /**
         * A null or unknown code, such as 4, yields null rather than a fallback entry.
         */
        fun safeValueOf(type: Int?) = type?.let { typeMap[it] }
    }
}
