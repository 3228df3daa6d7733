/*
 * Lists site section kinds as a plain enum with no attached values; None comes first, at ordinal
 * 0.
 */
package com.selvetia.casino.domain.enums

internal enum class CUSectionType{
    None,
    Homepage,
    Promotion,
    News,
    Tournament,
    Casino,
    LiveCasino,
    VirtualSport,
    FastGames,
    TVGames,
    Registration,
    ReferAFriendBonus,
    Blog,
    General,
    Rules,
}
