/*
 * Pairs lobby item kinds with integer codes and resolves codes back to entries.
 */
package com.selvetia.casino.domain.enums.widgets

enum class PlatLobbyItemType(val type: Int) {
    Banner(1),
    Widget(2),
    LobbyGroup(3),
    JackPot(8);


    companion object {
        private val map: Map<Int, PlatLobbyItemType> = entries.associateBy(PlatLobbyItemType::type)

        /**
         * Returns null for any code without an entry, such as 0 or 4.
         */
        fun fromType(value: Int): PlatLobbyItemType? {
            return map[value]
        }
    }
}
