/*
 * Limit periods; fromName matches constant names ignoring case and returns null for null or
 * unknown input.
 */
package app.limit.model

enum class Period(private val code: Int) {
    DAILY(1), MONTHLY(2), WEEKLY(3), ANNUAL(4);

    companion object {
        fun fromName(name: String?) = entries.firstOrNull { it.name.equals(name, true) }
    }

}
