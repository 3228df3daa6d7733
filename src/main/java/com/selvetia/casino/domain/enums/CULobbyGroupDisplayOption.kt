/*
 * Two display options keyed by integer id.
 */
package com.selvetia.casino.domain.enums

internal enum class CULobbyGroupDisplayOption(val id: Int) {
    Standard(1),
    Mosaic(2);

    companion object {
        /**
         * Any id other than 2 yields Standard, so unknown ids never throw.
         */
        fun fromId(id: Int): CULobbyGroupDisplayOption {
            return entries.find { it.id == id } ?: Standard
        }
    }
}
