package mathutils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds to two decimals, half up: 1.555 gives 1.56.
 */
fun Double.formatTwoDecimals(): Double = BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toDouble()
