package app.coroutine

/** Where a UI template puts the jackpot on a game item (UITemplate*'s jackpotPlacementOnGameItem). */
class JackpotPlacement private constructor() {
    companion object {
        /** The default template's placement. */
        val default = JackpotPlacement()
    }
}
