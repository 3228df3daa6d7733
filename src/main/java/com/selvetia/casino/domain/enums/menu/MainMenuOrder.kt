/*
 * Plain constants naming the main menu sections, with no attached data.
 */
package com.selvetia.casino.domain.enums.menu

enum class MainMenuOrder {
    INFO,
    SPORT,
    CASINO,
    FAST_GAME,
    E_SPORT,
    SKILL_GAMES,
    MAIN_MENU,
    EXCLUSIVELY,
    UNNAMED,
    THEME
}
