/*
 * Renders a Long as a row of single-character slots, each in its own AnimatedContent, so that a
 * changed character slides in from below while the old one leaves upward. A remembered
 * MutableLongState keeps the value shown in the previous composition. SideEffect overwrites it
 * after each committed composition, and composition reads it as the "previous" string.
 */
package app.welvebex

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AnimatedCounter(
    value: Long,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    color: Color = MaterialTheme.colorScheme.onSurface
) {
    // Seeded only on the first composition; later values reach it through the SideEffect.
    val counterValue = remember { mutableLongStateOf(value) }

    // Runs after every successful composition, so the stored value follows the last displayed
    // number.
    SideEffect {
        counterValue.resetCounterValue(value)
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val current = value.toString()
        val previous = counterValue.getCounterValue().toString()

        for (i in current.indices) {
            // Null when the previous number had fewer digits; null never equals a char, so the
            // current character is used.
            val prevChar = previous.getOrNull(i)
            val currentChar = current[i]

            // AnimatedContent starts a slide only when this slot's character differs from the one
            // it last targeted.
            val animatedChar = if (prevChar != currentChar) current[i] else previous[i]

            // Slots are matched by index from the left, so for 99 to 100, slots 0 and 1 animate
            // from '9' to '1' and '0', and slot 2 appears with no earlier state.
            AnimatedContent(
                targetState = animatedChar,
                transitionSpec = {
                    slideInVertically { it } togetherWith
                            slideOutVertically { -it }
                }, label = ""
            ) { char ->
                Text(
                    text = char.toString(),
                    modifier = Modifier.padding(top = 5.dp),
                    color = color,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = textStyle
                )
            }
        }
    }
}

private fun MutableLongState.getCounterValue(): Long = longValue

private fun MutableLongState.setCounterValue(value: Long) {
    this.longValue = value
}

/**
 * Same as setCounterValue; it exists so that the SideEffect call reads as a reset.
 */
private fun MutableLongState.resetCounterValue(value: Long) {
    setCounterValue(value)
}
