package com.selvetia.casino.domain.enums.game

/**
 * Enum that represents the different grouping categories used
 * for organizing game filters within the UI.
 */
enum class GameFilterGroupType {
    Themes,
    Providers,
    Group;
}
