/*
 * Shows a number that counts toward each new value with a spring animation. A target of a million
 * or more is divided by a power of ten, animated as a small float, then multiplied back and
 * formatted with a fixed number of decimals. The first animation starts slightly below the target
 * instead of at zero.
 */
package feature.toggles

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util4.formatBigDecimalScaled
import app.util4.formatGroupedDecimal
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow

@Composable
fun AnimatedDouble(
    value: Double,
    decimals: Int,
    roundHalfUp: Boolean = true,
    color: Color = Color.LightGray,
    fontSize: TextUnit = 18.sp,
    fontWeight: FontWeight = FontWeight.SemiBold
) {
    // Values of a million or more are animated divided by a power of ten.
    val scale = remember(value) {
        if (value >= 1_000_000) {
            // For 2,345,678.0 the integer part has 7 digits, so scale is 10^6 and the animated
            // target is about 2.345678.
            val digits = value.toInt().toString().length
            10.0.pow(digits - 1.0)
        } else 1.0
    }

    val scaledTarget = remember(value, scale) { (value / scale).toFloat() }

    val animatable = remember { Animatable(0f) }

    LaunchedEffect(scaledTarget) {
        // Snaps only while the animatable still holds 0f, so later value changes animate from the
        // current displayed value.
        if (animatable.value == 0f) {
            animatable.snapTo(scaledTarget.adjustAmount())
        }

        // A damping ratio of 1 settles on the target without overshooting it.
        animatable.animateTo(
            targetValue = scaledTarget,
            animationSpec = spring(dampingRatio = 1f, stiffness = 50f)
        )
    }

    val displayValue = animatable.value * scale

    val number = if (roundHalfUp) {
        // BigDecimal(Double) keeps the exact binary value, and HALF_UP then rounds it to the
        // requested number of decimal places.
        val bd = BigDecimal(displayValue).setScale(decimals, RoundingMode.HALF_UP)
        bd.formatBigDecimalScaled(decimals)
    } else {
        displayValue.formatGroupedDecimal(decimals = decimals)
    }

    Text(
        text = number,
        modifier = Modifier.padding(start = 4.dp),
        style = MaterialTheme.typography.titleMedium,
        textAlign = TextAlign.Center,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        letterSpacing = (-0.41).sp
    )
}

// Starting point of the first animation, a little below the target.
private fun Float.adjustAmount(): Float {
    var originalBalanceAmount = this

    // For example, 500 starts at 450, while 5000 starts at 4990.
    originalBalanceAmount = if (originalBalanceAmount < 1001) {
        originalBalanceAmount * 0.9f
    } else {
        originalBalanceAmount - 10
    }

    return originalBalanceAmount
}
