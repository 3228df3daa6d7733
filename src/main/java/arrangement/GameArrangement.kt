package arrangement

/**
 * How a widget lays out its games: the standard or advanced grid, or a vertical or horizontal
 * list. Screens pass it to each other by ordinal.
 */
enum class GameArrangement {
    STANDARD,
    ADVANCED,
    VERTICAL,
    HORIZONTAL;

    companion object {
        /** The arrangement with this ordinal; null or unknown gives STANDARD. */
        fun fromValue(ordinal: Int?): GameArrangement = entries.getOrNull(ordinal ?: -1) ?: STANDARD
    }
}
