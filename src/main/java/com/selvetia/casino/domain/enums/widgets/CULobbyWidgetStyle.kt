/*
 * Lobby widget display styles by code; the map-backed safeValueOf returns null for null or unknown
 * input such as 5.
 */
package com.selvetia.casino.domain.enums.widgets

enum class CULobbyWidgetStyle(val style: Int) {
    SLIDE_DECK(1),
    CASCADE_CAROUSEL(2),
    GAME_LIST(3),
    SPOTLIGHT_VIEW(4);

    companion object {
        private val styleMap: Map<Int, CULobbyWidgetStyle> = entries.associateBy { it.style }

        fun safeValueOf(value: Int?): CULobbyWidgetStyle? {
            return value?.let { styleMap[value] }
        }
    }
}
