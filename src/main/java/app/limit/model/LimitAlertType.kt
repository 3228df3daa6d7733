/*
 * Limit alert kinds; fromValue matches the exact, case-sensitive constant name and otherwise
 * returns null.
 */
package app.limit.model

enum class LimitAlertType(private val code: Int, percent: Int) {

    DEPOSIT_LIMIT_REACHED_80_PERCENT(71, 80),
    DEPOSIT_LIMIT_REACHED_100(72, 100),
    LOSS_LIMIT_REACHED_100(73, 100);

    companion object {
        fun fromValue(value: String) = entries
            .firstOrNull { it.name == value }
    }

}
