/*
 * Shows a positive jackpot amount as an icon and one line of text that counts up to that amount.
 * The amount is divided by a power of ten so the animated float stays small. An Animatable then
 * runs linearly for three seconds from a start value reduced by jackpotScale up to the normalized
 * target. On each frame the current value is multiplied back, rounded to Config.currencyRounding
 * places and formatted, and JackpotText adds the currency code after it.
 */
package jackpot

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import app.common.CurrencySymbols
import app.util4.formatBigDecimalScaled
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow
import resources.icons.IconDrawables
import app.icons5.IconIds
import app.promo.AppColors

@Composable
fun CUJackPotAmountAnimation(
    amount: Double,
    modifier: Modifier = Modifier,
    currencyId: String = BuildConfigApp.CURRENCY_ID,
    textStyle: TextStyle = jackpotTextStyle,
    icon: Painter = IconDrawables.drawable(IconIds.ic_jackpot_outlined)
) {
    // Zero, negative and NaN amounts render nothing, because NaN > 0 is false.
    if (!(amount > 0)) return

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon,
            contentDescription = "JackPot",
            modifier = Modifier
                .padding(end = AppColors.spacingSmall)
                .size(20.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        // Large amounts are scaled down to a few leading digits for the animation
        var power = 1.0
        if (amount >= 1000000) {
            // The divisor leaves one digit before the point: 2,345,678 has 7 integer digits, so
            // power is 1,000,000 and the animated value is 2.345678, while amounts under a million
            // keep power 1.
            power = 10.0.pow(amount.toInt().toString().length - 1)
        }
        val normalizedValue = (amount / power).toFloat()

        // Remembered without a key, so the initial value comes only from the first amount, and
        // later amounts reach the Animatable through the effect below.
        val displayValue = remember {
            Animatable(
                jackpotScale(normalizedValue)
            )
        }
        // Restarts whenever the normalized amount changes, and skips the snap while the Animatable
        // still reports a running animation.
        LaunchedEffect(normalizedValue) {
            if (displayValue.isRunning) return@LaunchedEffect
            displayValue.snapTo(jackpotScale(normalizedValue))
            displayValue.animateTo(
                targetValue = normalizedValue,
                animationSpec = tween(
                    durationMillis = 3000,
                    easing = LinearEasing
                )
            )
        }

        // Multiplying by power restores the real magnitude on each frame, so during the climb from
        // 2.111 toward 2.345678 the text shows values near 2,111,000 and up.
        val curr =
            BigDecimal(displayValue.value * power).setScale(Config.currencyRounding, RoundingMode.HALF_UP)
        val currency = curr.formatBigDecimalScaled(Config.currencyRounding)
        JackpotText(
            amount = currency,
            currencyId = CurrencySymbols.currencyCodeFor(currencyId),
            textStyle = textStyle,
            modifier = Modifier.padding(all = AppColors.spacingSmall)
        )
    }
}

/**
 * Puts the amount and the currency code on a single line separated by a space, ellipsized when too
 * wide, with start padding added after the caller's modifier.
 */
@Composable
private fun JackpotText(
    amount: String,
    currencyId: String?,
    textStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier.padding(start = AppColors.spacingLarge),
        text = "%s %s".format(
            amount,
            CurrencySymbols.currencyCodeFor(currencyId ?: BuildConfigApp.CURRENCY_ID)
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle
    )
}

/**
 * Start point of the count-up: values up to 1000 start at 90 percent (500 starts at 450), and
 * larger ones start 1000 lower (5000 starts at 4000).
 */
@Stable
private fun jackpotScale(scale: Float): Float {
    return if (scale < 1001) scale * 0.9f else scale - 1000
}

@Stable
private val jackpotTextStyle: TextStyle
    /**
     * The getter is composable, so theme typography and colors are read each time the default
     * style is used.
     */
    @Composable get() = MaterialTheme.typography.bodyMedium.copy(
        color = MaterialTheme.colorScheme.primary,
        textAlign = TextAlign.Start
    )
