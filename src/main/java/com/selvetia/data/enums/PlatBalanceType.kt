/*
 * Maps numeric balance ids to balance kinds with display labels; each label is read from
 * TranslationsPrefService on every access, except Booking, which is a fixed string. findById
 * returns null for an id with no entry.
 */
package com.selvetia.data.enums

import com.selvetia.data.prefs.TranslationsPrefService

enum class PlatBalanceType(val id: Int) {
    Unused(id = 1),
    Used(id = 2),
    Booking(id = 3),
    Bonus(id = 12),
    Rollover(id = 15);

    val text: String
        get() = when (this) {
            Unused -> TranslationsPrefService.general.unused
            Used -> TranslationsPrefService.general.used
            Bonus -> TranslationsPrefService.account.bonus
            Rollover -> TranslationsPrefService.general.rollover
            Booking -> "Booking"
        }

    companion object {
        fun findById(id: Int): PlatBalanceType? {
            return PlatBalanceType.entries.find { it.id == id }
        }
    }
}
