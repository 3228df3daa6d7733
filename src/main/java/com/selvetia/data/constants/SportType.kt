package com.selvetia.data.constants

/**
 * Sports that the code treats specially, by the feed's sport id. Football's 1 is the id that the
 * handicap-after-goal checks name; the other ids are assumed.
 */
enum class SportType(val id: Int) {
    FOOTBALL(1),
    BASKETBALL(3),
    TENNIS(4),
    VOLLEYBALL(6),
    CRICKET(66),
    E_TENNIS(8392738),
}
