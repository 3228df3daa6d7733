/*
 * Rounds to scale decimals, halves toward zero, e.g. 2.345 gives "2.34".
 */
package ui.extensions

import java.math.BigDecimal
import java.math.RoundingMode

fun formatScaled(value: Double, scale: Int = 2): String {
    return BigDecimal(value.toString())
        .setScale(scale, RoundingMode.HALF_DOWN)
        .toPlainString()
}
