/*
 * Lobby sort options, each pairing a numeric type with a translated title.
 */
package com.selvetia.casino.domain.enums

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Titles are read once, at enum initialization; the numeric types run from 1 to 5 in declaration
 * order.
 */
enum class LobbySortType(val type: Int, val title: String) {
    DEFAULT(1, TranslationsPrefService.lobby.sortingbygroup),
    A_Z(2, TranslationsPrefService.lobby.sortingAtoZ),
    Z_A(3, TranslationsPrefService.lobby.sortingZtoA),
    LATEST(4, TranslationsPrefService.lobby.sortingNew),
    POPULAR(5, TranslationsPrefService.lobby.sortingMostPopular)
}
