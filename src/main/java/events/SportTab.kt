/*
 * Enum of sport tabs whose fromOrdinal returns null for a null or out-of-range ordinal, e.g. 3.
 */
package events

enum class SportTab { EVENTS, LEAGUES, TEAMS;
    companion object {
        private val valueArray = SportTab.entries.toTypedArray()

        fun fromOrdinal(ordinal: Int?): SportTab? {
            return ordinal?.takeIf { it in valueArray.indices }?.let { valueArray[it] }
        }
    }
}
