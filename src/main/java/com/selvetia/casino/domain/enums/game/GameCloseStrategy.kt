package com.selvetia.casino.domain.enums.game

/**
 * Represents the navigation strategy to use when closing the game player.
 */
enum class GameCloseStrategy {
    HOME,
    BACK,
    LOBBY,
    DEPOSIT
}
