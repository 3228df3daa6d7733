/*
 * Decodes an integer code by ordinal into the bet shapes a bonus permits; MultiAndSingle passes
 * both checks.
 */
package com.selvetia.app.application.betslipnew.datamodels

enum class BonusAllowedBetType {
    None,
    MultiAndSingle,
    Single,
    Multi;

    fun isMulti() = this == Multi || this == MultiAndSingle
    fun isSingle() = this == Single || this == MultiAndSingle

    companion object {
        fun fromInt(value: Int): BonusAllowedBetType {
            // Unknown codes become None, so isMulti and isSingle both return false; for example, 7
            // gives None.
            return entries.find { it.ordinal == value } ?: None
        }
    }
}
