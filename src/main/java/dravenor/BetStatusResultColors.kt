package dravenor

/**
 * Colour of a selection's bar in the bet status row: green won, red lost, amber returned, grey
 * pending or rejected.
 */
val BetStatusResult.color: Int
    get() = when (this) {
        BetStatusResult.WON -> 0xFF2E7D32.toInt()
        BetStatusResult.LOST -> 0xFFC62828.toInt()
        BetStatusResult.RETURN, BetStatusResult.INITIAL_RETURN -> 0xFFF9A825.toInt()
        BetStatusResult.REJECTED -> 0xFF616161.toInt()
        BetStatusResult.PENDING -> 0xFF9E9E9E.toInt()
    }
