/*
 * Defines the bet kinds a sport bonus applies to, with translated labels, and converts from
 * numeric ids and the V2 bet type enum.
 */
package com.selvetia.casino.domain.enums.bonuses

import com.selvetia.casino.domain.enums.bonuses.v2.BonusSportBetTypeV2
import com.selvetia.data.prefs.TranslationsPrefService

enum class BonusBetType(val type: Int) {
    SingleAndExpress(1),
    Single(2),
    Express(3);

    /**
     * Read from TranslationsPrefService on every access, so the label follows the currently loaded
     * translations.
     */
    val text: String
        get() = when (this) {
            SingleAndExpress -> TranslationsPrefService.offers.singleAndMulti
            Single -> TranslationsPrefService.offers.single
            Express -> TranslationsPrefService.offers.multi
        }

    companion object {
        /**
         * Unlike the other lookups here, this returns null for a null or unknown id instead of a
         * default.
         */
        fun findBy(id: Int?): BonusBetType? {
            return entries.firstOrNull { id != null && it.type == id }
        }

        fun findTypeByV2(type: BonusSportBetTypeV2): BonusBetType {
            return when (type) {
                // An Unknown V2 type is treated the same as Single.
                BonusSportBetTypeV2.Unknown -> Single
                BonusSportBetTypeV2.Single -> Single
                BonusSportBetTypeV2.Multi -> Express
                BonusSportBetTypeV2.SingleAndMulti -> SingleAndExpress
            }
        }
    }
}
