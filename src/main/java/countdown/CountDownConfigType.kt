/*
 * Ties each countdown config type to an integer code.
 */
package countdown

enum class CountDownConfigType(val value: Int) {
    EVENT(1),
    LEAGUE(2),
    GROUP_STAGE(3);

    companion object {
        /**
         * A null or unmatched code returns null instead of a default type.
         */
        fun fromValue(value: Int?) =
            entries.firstOrNull { value != null && it.value == value }
    }
}
