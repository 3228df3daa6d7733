/*
 * Lobby widget grid layouts by code; safeValueOf turns null or an unknown code such as 5 into
 * STANDARD.
 */
package com.selvetia.casino.domain.enums.widgets

enum class CDLobbyWidgetGridType(val type: Int) {
    STANDARD(1),
    ADVANCED(2),
    VERTICAL(3),
    HORIZONTAL(4);

    companion object {
        fun safeValueOf(value: Int?): CDLobbyWidgetGridType {
            return entries.firstOrNull { value != null && it.type == value } ?: STANDARD
        }
    }
}
