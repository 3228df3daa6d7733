/*
 * Maps logo position codes to a placement and the top padding that placement applies.
 */
package com.selvetia.casino.domain.enums.jackpot

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class RelumJackpotLogoPosition(
    val position: Int,
    val topPadding: Dp,
) {
    INLINE(position = 1, topPadding = 0.dp),
    HALF_OVERLAY(position = 2, topPadding = 48.dp);

    companion object {
        private val byPosition = entries.associateBy { it.position }

        fun safeValueOf(position: Int?): RelumJackpotLogoPosition {
            // Null or unmatched codes, such as 3, resolve to HALF_OVERLAY with 48.dp padding.
            return position?.let(byPosition::get) ?: HALF_OVERLAY
        }
    }
}
