package amount

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.util4.formatGroupedDecimal

/**
 * A jackpot amount with the given number of decimals. When animate is set, each new amount counts
 * up over 3 s from 90% of its value; otherwise it is shown at once.
 */
@Composable
fun AnimatedJackpotAmount(
    amount: Double,
    decimals: Int,
    animate: Boolean,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 20.sp,
    fontWeight: FontWeight = FontWeight.Bold,
) {
    val shown = remember { Animatable(if (animate) (amount * 0.9).toFloat() else amount.toFloat()) }
    LaunchedEffect(amount, animate) {
        shown.snapTo((if (animate) amount * 0.9 else amount).toFloat())
        if (animate) shown.animateTo(amount.toFloat(), tween(durationMillis = 3000, easing = LinearEasing))
    }
    // At rest the exact amount is shown; the Float only drives the count-up.
    val value = if (shown.isRunning) shown.value.toDouble() else amount
    Text(
        text = value.formatGroupedDecimal(decimals.coerceAtLeast(0)),
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        style = MaterialTheme.typography.titleMedium,
    )
}
