package app.jalvedor.fragment

/**
 * Takes the tap on an outright match row, by match id; the outright lists hand it on to open the
 * match's details.
 */
fun interface JalveDorSelection {
    fun onMatchClick(matchId: Int)
}
