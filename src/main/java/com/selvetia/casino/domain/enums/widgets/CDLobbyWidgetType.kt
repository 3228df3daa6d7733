/*
 * Kinds of lobby widget by server code; the lookup returns null for unmatched codes rather than a
 * default.
 */
package com.selvetia.casino.domain.enums.widgets

enum class CDLobbyWidgetType(val type: Int) {
    GAME_WIDGET(1),
    GROUP_WIDGET(2),
    PROVIDER_WIDGET(3),
    ACTION_LINK_WIDGET(4),
    TOP_WIN_WIDGET(5),
    TOP_X_WIDGET(6),
    RANDOM_GAME_WIDGET(7),
    PROVIDER_GAMES_WIDGET(8),
    SINGLE_GAME_WIDGET(9),
    JACK_POT_WIDGET(10),
    IMAGE_WIDGET(11),
    COLLECTION_WIDGET(12),
    BANNER_WIDGET(13),
    STORY_WIDGET(14),
    /**
     * Code 15 has no entry, so safeValueOf(15) returns null.
     */
    LAST_PLAYED_WIDGET(16),
    FAVORITE_GAMES_WIDGET(17);

    companion object {
        fun safeValueOf(value: Int): CDLobbyWidgetType? {
            // Scans every entry on each call; codes are unique, so at most one matches.
            return CDLobbyWidgetType.entries.firstOrNull { it.type == value }
        }
    }
}
