/*
 * Decodes an integer code by enum ordinal into which bet kinds a bonus allows.
 */
package com.selvetia.app.application.betslipnew.datamodels

enum class BonusAllowType {
    None,
    All,
    OnlyPellaDex,
    WithoutPellaDex;

    fun isPellaDex(): Boolean = this == OnlyPellaDex || this == All
    fun isNormalBet(): Boolean = this == WithoutPellaDex || this == All

    companion object {
        fun fromInt(value: Int): BonusAllowType {
            // Codes outside 0..3 fall back to All, so both isPellaDex and isNormalBet return true.
            return entries.find { it.ordinal == value } ?: All
        }
    }
}
