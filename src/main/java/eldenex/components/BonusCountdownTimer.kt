package eldenex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.contentPadding
import app.welvebex.AnimatedCounter
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.coroutines.delay

/**
 * A composable that displays a countdown timer with formatted time units (days, hours, minutes, seconds)
 * and animated number transitions.
 *
 * The timer automatically updates every second and triggers the [onFinished] callback when
 * the countdown reaches zero.
 *
 * @param endTimeMillis The end time in milliseconds since epoch
 * @param modifier The Compose modifier for styling the timer
 * @param onFinished Callback invoked when the countdown reaches zero
 */
@Composable
fun BonusCountdownTimer(
    endTimeMillis: Long,
    modifier: Modifier = Modifier,
    onFinished: () -> Unit = {}
) {
    // Keyed on endTimeMillis: a new end time restarts from the wall clock, otherwise the countdown
    // proceeds by local one-second steps. A past end time gives a negative value.
    var timeLeftMillis by remember(endTimeMillis) {
        mutableLongStateOf(endTimeMillis - System.currentTimeMillis())
    }
    // Not keyed on endTimeMillis, so once set it stays true while this composable remains in
    // composition and onFinished is not invoked again.
    var hasFinished by remember { mutableStateOf(false) }

    // Keyed on timeLeftMillis, so every 1000 ms decrement cancels and relaunches this effect; each
    // launch waits one second and ticks once.
    LaunchedEffect(timeLeftMillis) {
        while (timeLeftMillis > 0) {
            delay(1000)
            timeLeftMillis -= 1000
        }
    }

    // Integer division truncates. For example, 90_061_000 ms gives 90_061 s, which is 1 day, 1
    // hour, 1 minute and 1 second.
    val totalSeconds = timeLeftMillis / 1000
    val days = (totalSeconds / (60 * 60 * 24)).toInt()
    val hours = ((totalSeconds % (60 * 60 * 24)) / 3600).toInt()
    val minutes = ((totalSeconds % 3600) / 60).toInt()
    val seconds = (totalSeconds % 60).toInt()

    // All units come from totalSeconds, so this holds exactly when totalSeconds <= 0, meaning any
    // remainder under 1000 ms or a negative value.
    val isFinished = days <= 0 && hours <= 0 && minutes <= 0 && seconds <= 0

    LaunchedEffect(isFinished) {
        if (isFinished && !hasFinished) {
            hasFinished = true
            // The callback fires 200 ms after the timer reaches zero.
            delay(200)
            onFinished()
        }
    }

    // 86_400_000 ms is 24 hours, and exactly 24 hours counts as less than one day. Keying on the
    // comparison recomputes this only when the threshold is crossed.
    val isLessThanOneDay = remember(timeLeftMillis <= 86_400_000L) {
        timeLeftMillis <= 86_400_000L
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Once finished, the row is removed and the column renders empty.
        if (!isFinished) {
            Row(
                modifier = Modifier.padding(),
                horizontalArrangement = Arrangement.Start
            ) {
                // All four blocks share one highlight flag, which is always off when
                // BuildConfigApp.isProjectX is true.
                TimeBlock(
                    value = days,
                    label = TranslationsPrefService.sportTranslations.countDownDays,
                    isLessThanOneDay = isLessThanOneDay && !BuildConfigApp.isProjectX
                )
                Spacer(modifier = Modifier.width(4.dp))
                TimeBlock(
                    value = hours,
                    label = TranslationsPrefService.sportTranslations.countDownHours,
                    isLessThanOneDay = isLessThanOneDay && !BuildConfigApp.isProjectX
                )
                Spacer(modifier = Modifier.width(4.dp))
                TimeBlock(
                    value = minutes,
                    label = TranslationsPrefService.sportTranslations.countDownMinutes,
                    isLessThanOneDay = isLessThanOneDay && !BuildConfigApp.isProjectX
                )
                Spacer(modifier = Modifier.width(4.dp))
                TimeBlock(
                    value = seconds,
                    label = TranslationsPrefService.sportTranslations.countDownSeconds,
                    isLessThanOneDay = isLessThanOneDay && !BuildConfigApp.isProjectX
                )
            }
        }
    }
}

/**
 * Internal composable that renders a single time unit block with animated number display.
 * Each block consists of a colored container with an animated counter and a label below it.
 *
 * @param value The numeric value to display
 * @param label The text label for this time unit
 * @param isLessThanOneDay Flag indicating if the time remaining is less than 24 hours
 */
@Composable
private fun TimeBlock(
    value: Int,
    label: String,
    isLessThanOneDay: Boolean
) {
    // The counter and the label both use this color.
    val color = if (isLessThanOneDay)
        MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
    Column(
        modifier = Modifier.Companion,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .height(46.dp)
                .width(48.dp)
                .background(
                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.8f),
                    shape = contentPadding.small
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AnimatedCounter(
                    String.format("%02d", value).toLong(),
                    modifier = Modifier,
                    color = color
                )

                Text(
                    text = label,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(bottom = 4.dp),
                    color = color,
                    fontSize = 10.sp
                )
            }
        }
    }
}
