package app.campaign.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util4.formatMonthDayTime
import app.util4.isNullOrZero

/**
 * Displays a campaign's start and end dates on one line as "start - end".
 * A campaign without an end date shows "∞" as its end.
 *
 * When [showTime] is set, the text takes the warning color if the campaign
 * lasts less than an hour or ends within a day.
 */
@Composable
@NonRestartableComposable
fun StaticTimeComponentWithStartAndEndDates(
    startMillis: Long,
    endMillis: Long,
    showTime: Boolean = true
) {
    // Read once at first composition and never refreshed, so the ends-within-a-day check below
    // measures from that moment, not from each recomposition.
    val nowMillis = remember { System.currentTimeMillis() }

    // An end of 0 means the campaign has no end date.
    val isInfinite = endMillis.isNullOrZero()

    // 3,600,000 ms is one hour and 86,400,000 ms one day. Example: a 45-minute campaign gives
    // 2,700,000 < 3,600,000, so it warns.
    val isWarning =
        remember(endMillis, startMillis) { endMillis - startMillis < 3_600_000L || endMillis - nowMillis < 86_400_000L }

    // The warning color applies only with showTime; otherwise isWarning is ignored.
    val styleWarning = if (isWarning && showTime) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface

    val startDate = startMillis.formatMonthDayTime()
    val endDate = if (isInfinite) "∞"
    else endMillis.formatMonthDayTime()

    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        // bg with 0.8
        Text(
            text = "$startDate - $endDate",
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.background.copy(alpha = 0.8f),
                    RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = styleWarning,
            style = MaterialTheme.typography.bodyLarge.copy(lineHeight = 19.2.sp)
        )
    }
}
