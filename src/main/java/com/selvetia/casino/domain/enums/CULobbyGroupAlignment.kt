/*
 * Alignment options keyed by integer id, with a lenient lookup.
 */
package com.selvetia.casino.domain.enums

enum class CULobbyGroupAlignment(val id:Int) {
    Left(1),
    Right(2),
    Center(3),
    OneRow(4),
    TwoRow(5);

    companion object {
        /**
         * Unknown ids, such as 0 or 6, fall back to TwoRow instead of throwing.
         */
        fun fromInt(value: Int): CULobbyGroupAlignment {
            return entries.firstOrNull { it.id == value } ?: TwoRow
        }
    }
}
