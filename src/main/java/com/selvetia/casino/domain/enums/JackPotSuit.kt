/*
 * Maps jackpot tiers to card suits and icons, which can be looked up by an integer tier code or a
 * string tier code.
 */
package com.selvetia.casino.domain.enums

import app.resources.DrawableResources

enum class JackPotSuit(
    val typeEgt: Int,
    val typePragmatic: String,
    val iconRes: Int,
) {
    Spades(4, "Grand", DrawableResources.ic_jackpots_spades),
    Hearts(3, "Mega", DrawableResources.ic_jackpots_hearts),
    Diamonds(2, "Major", DrawableResources.ic_jackpots_diamond),
    Clubs(1, "Minor", DrawableResources.ic_jackpots_clubs);

    companion object {
        /**
         * Both lookups return null for unmatched codes, such as 5 or a null string; the string
         * match is case-sensitive, so 'grand' does not match Spades.
         */
        fun safeValueOfEgt(type: Int): JackPotSuit? = entries.firstOrNull { it.typeEgt == type }
        fun safeValueOfPragmatic(type: String?): JackPotSuit? = entries.firstOrNull { it.typePragmatic == type }
    }
}
