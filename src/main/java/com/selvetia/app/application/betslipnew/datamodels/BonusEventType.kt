/*
 * Decodes by ordinal whether a bonus covers live events, pre-match events or both.
 */
package com.selvetia.app.application.betslipnew.datamodels

enum class BonusEventType {
    None,
    All,
    PreMatch,
    Live;

    fun isIncludeMatchByType(isLive: Boolean): Boolean {
        return when (this) {
            All -> true
            // PreMatch matches only when isLive is false; None matches nothing.
            PreMatch -> !isLive
            Live -> isLive
            else -> false
        }
    }

    companion object {
        fun fromInt(value: Int): BonusEventType {
            // Unknown codes fall back to All, which matches every event.
            return entries.find { it.ordinal == value } ?: All
        }
    }
}
