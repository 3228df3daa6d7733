package pelladex

/**
 * A screen that can open the bet slip, starting in [openJalveDor]'s initial state (-1 for the
 * slip's own default).
 */
interface JalveDorOpener {
    fun openJalveDor(initialState: Int)
}
