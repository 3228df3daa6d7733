package com.selvetia.data.constants

/**
 * Match period types that the code treats specially, by the feed's period type id (assumed
 * values): the main period, the halves, the player markets and tennis aces.
 */
enum class SportPeriodType(val periodId: Int) {
    MainPeriod(1),
    FirstSecondHalf(2),
    PlayerFootball(3),
    CornersOrPlayerBasketball(4),
    Ace(5),
}
