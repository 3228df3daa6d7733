package app.odds

/**
 * How odds are shown. A format's id, as the settings store it and the server sends it, is its
 * ordinal.
 */
enum class OddFormat {
    DECIMAL,
    FRACTIONAL,
    AMERICAN,
    HONG_KONG,
    MALAY,
    INDO;

    companion object {
        /** The format with this id, or null for an unknown id. */
        @JvmStatic
        fun fromInt(id: Int): OddFormat? = entries.getOrNull(id)

        /** The format with this id; an unknown id gives decimal odds. */
        @JvmStatic
        fun fromId(id: Int): OddFormat = fromInt(id) ?: DECIMAL
    }
}
