package eldenex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvetia.data.configs.BuildConfigApp
import app.util4.formatDayMonth as formatDate
import app.util4.formatHourMinute as formatTime
import app.util4.formatMonthDayTime as formatDateTime
import com.selvetia.melbetgh.R
import dimens.spacingSmall

/**
 * Component to display bonus time information with calendar and timer icons.
 * Shows the end date and the end time side by side, or the start-end range on a single line when inline.
 * 
 * @param startTime The start time in milliseconds
 * @param endTime The end time in milliseconds
 * @param modifier Modifier for the component
 * @param isDisabled Whether the component should be in a disabled state
 * @param uppercaseDate Whether to display the date in uppercase
 * @param isInline Whether to display the time content in an inline format
 * @param isActive Whether the component should be in an active state
 */
@Composable
fun BonusStaticTimeContent(
    startTime: Long,
    endTime: Long,
    modifier: Modifier = Modifier,
    isDisabled: Boolean = false,
    uppercaseDate: Boolean = false,
    isInline: Boolean = false,
    isActive: Boolean = true,
) {
    // Remembered without keys, so the "ends within a day" check keeps measuring from the first
    // composition, even when startTime or endTime change later.
    val timestamp = remember { System.currentTimeMillis() }
    // Highlighted when the bonus lasts under an hour or ends within a day
    val isTimeHighlighted = remember(startTime, endTime) {
        // Both products fit in Int: one hour is 3,600,000 ms and one day is 86,400,000 ms. For
        // example, 10:00 to 10:45 gives 2,700,000, so the bonus is highlighted. An end already in
        // the past gives a negative difference and is also highlighted.
        endTime - startTime < 60 * 60 * 1000 || endTime - timestamp < 24 * 60 * 60 * 1000
    }
    // The build check switches highlighting off in the side-by-side layout, whatever the times
    // are.
    val isTimeHighlightedCombined = isTimeHighlighted && isActive && !BuildConfigApp.isProjectX
    // Disabling mutes only the text colour. The icon still follows isTimeHighlightedCombined.
    val isActiveCombined = isTimeHighlightedCombined && !isDisabled

    if (isInline) {
        // In this branch, isDisabled and the build check have no effect on the colour.
        val textColor = if (isTimeHighlighted && isActive) {
            MaterialTheme.colorScheme.error
        } else {
            MaterialTheme.colorScheme.onSurface
        }
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // This is the only layout that shows startTime. The side-by-side layout uses it only
            // for the highlight check.
            Text(
                text = "${startTime.formatDateTime()} - ${endTime.formatDateTime()}",
                modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.8f),
                        RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = textColor,
                style = MaterialTheme.typography.bodySmall.copy(lineHeight = 19.2.sp),
            )
        }
    } else {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = spacingSmall),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Together with the 2.dp start padding on the timer box, this leaves a 4.dp gap
            // between the two boxes.
            Box(
                modifier = Modifier
                    .padding(end = 2.dp)
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.8f),
                        shape = MaterialTheme.shapes.medium
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Uppercasing happens after formatting, so it applies to whatever text formatDate
                // returns.
                val formattedEndDate = if (uppercaseDate) {
                    endTime.formatDate().uppercase()
                } else {
                    endTime.formatDate()
                }
                BonusStaticTimeTextContent(
                    text = formattedEndDate,
                    icon = painterResource(R.drawable.ic_bonus_timer_calendar),
                    modifier = Modifier.padding(
                        start = 12.dp,
                        top = 10.dp,
                        end = 20.dp,
                        bottom = 12.dp
                    ),
                    isHighlighted = isTimeHighlightedCombined,
                    isActive = isActiveCombined,
                )
            }

            Box(
                modifier = Modifier
                    .padding(start = 2.dp)
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.8f),
                        shape = MaterialTheme.shapes.medium
                    ),
                contentAlignment = Alignment.Center,
            ) {
                val formattedEndTime = endTime.formatTime()
                val timerIcon = painterResource(R.drawable.ic_new_bonus_timer)

                BonusStaticTimeTextContent(
                    text = formattedEndTime,
                    icon = timerIcon,
                    modifier = Modifier.padding(
                        start = 12.dp,
                        top = 10.dp,
                        end = 20.dp,
                        bottom = 12.dp
                    ),
                    isHighlighted = isTimeHighlightedCombined,
                    isActive = isActiveCombined,
                )
            }
        }
    }
}

/**
 * Internal component to display an icon and text with the provided text.
 * 
 * @param text The text to display
 * @param icon The painter for the icon
 * @param modifier Modifier for the component
 * @param isHighlighted Whether the component should be in highlighted state
 * @param isActive Whether the component should be in active state
 */
@Composable
private fun BonusStaticTimeTextContent(
    text: String,
    icon: Painter,
    modifier: Modifier = Modifier,
    isHighlighted: Boolean = true,
    isActive: Boolean = true,
) {
    // The text colour follows isActive and the icon colour follows isHighlighted. A highlighted
    // but disabled bonus therefore gets a highlighted icon with muted text.
    val textColor = if (isActive) {
        MaterialTheme.colorScheme.error
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    val iconColor = if (isHighlighted) {
        MaterialTheme.colorScheme.error
    } else {
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon,
            contentDescription = "locked",
            modifier = Modifier.padding(end = spacingSmall),
            tint = iconColor,
        )
        Text(
            text = text,
            color = textColor,
        )
    }
}
