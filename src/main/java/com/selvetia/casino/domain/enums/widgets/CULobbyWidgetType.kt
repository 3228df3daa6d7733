/*
 * Lobby widget kinds by server code, 1 to 13 with no gaps, looked up through a map built eagerly
 * with the companion.
 */
package com.selvetia.casino.domain.enums.widgets

enum class CULobbyWidgetType(val type: Int) {
    BANNERS_WIDGET(1),
    PROVIDERS_WIDGET(2),
    TOP_WIN_BY_TIME_WIDGET(3),
    TOP_WIN_BY_CATEGORY_WIDGET(4),
    JACKPOT_WIDGET(5),
    RELUM_JACKPOT_WIDGET(6),
    GROUP_GAMES_WIDGET(7),
    PROVIDER_GAMES_WIDGET(8),
    THEMED_GAMES_WIDGET(9),
    SINGLE_GAME_WIDGET(10),
    IN_PAGE_NAVIGATION_WIDGET(11),
    SIDE_NAVIGATION_WIDGET(12),
    RECOMMENDED_GAMES_WIDGET(13);

    companion object {
        private val typeMap: Map<Int, CULobbyWidgetType> = entries.associateBy { it.type }

        fun safeValueOf(value: Int): CULobbyWidgetType? {
            // Unknown codes such as 0 or 14 give null; no default is chosen.
            return typeMap[value]
        }
    }
}
