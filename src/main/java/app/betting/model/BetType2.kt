/*
 * Maps integer bet-type codes to entries. An unknown or null code resolves to NONE, for example
 * fromCode(7) or fromCode(null).
 */
package app.betting.model

import app.theme.ThemeWrapper

enum class BetType2(val code: Int, val maxLegs: Int) {
    NONE(0, 0),
    SINGLE(1, ThemeWrapper.sportColors.singleBoostColor),
    BET_BUILDER(2, ThemeWrapper.sportColors.pellaDexBoostColor),;

    companion object {
        private val byCodeMap = entries.associateBy(BetType2::code)

        fun fromCode(code: Int?) = byCodeMap[code] ?: NONE
    }
}
