package com.selvetia.casino.domain.enums.jackpot

/**
 * Defines the possible placements for the icon of a jackpot level.
 */
enum class RelumJackpotLevelIconPosition(val position: Int) {
    ICON_TOP(1),
    ICON_LEFT(2);

    companion object {
        private val byPosition = entries.associateBy { it.position }

        fun safeValueOf(position: Int?): RelumJackpotLevelIconPosition {
            // Null or unknown position falls back to ICON_LEFT, so this never returns null.
            return position?.let(byPosition::get) ?: ICON_LEFT
        }
    }
}
