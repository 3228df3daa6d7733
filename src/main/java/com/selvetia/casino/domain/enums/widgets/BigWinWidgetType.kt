/*
 * Game categories a big-win widget may be tied to, including None.
 */
package com.selvetia.casino.domain.enums.widgets

enum class BigWinWidgetType {
    None,
    LiveDealer,
    VirtualSport,
    FastGames,
    Casino,
    Other,
    TVGames
}
