/*
 * Renders two pieces of bonus UI: a status label and a time display. EldeNexStatus maps the bonus
 * status to a colour, then passes the status text and that colour to one of two private label
 * styles, chosen by bonus.isVersion2. DateComponent parses the bonus start and finish strings into
 * milliseconds. It shows a running countdown for active, unpaused bonuses and a static start/end
 * display otherwise.
 */
package app.bonus.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import app.theme.ThemeWrapper
import app.util4.orZero
import app.util4.parseLocalDateToMillis
import eldenex.components.BonusCountdownTimer
import eldenex.components.BonusStaticTimeContent

@Composable
fun EldeNexStatus(
    bonus: BonusEntity,
    modifier: Modifier = Modifier,
) {
    val bonusStatus = bonus.status
    // New uses the theme primary colour and Active uses the sport success colour. Every other
    // status falls back to the sport text colour, which then tints the text and either the border
    // or the background.
    val bg = when (bonusStatus) {
        BonusStatus.New -> MaterialTheme.colorScheme.primary
        BonusStatus.Active -> Color(ThemeWrapper.sportColors.success)
        else -> Color(ThemeWrapper.sportColors.textColor)
    }
    // Bonuses that are not version 2 get the outlined card label, and version 2 bonuses get the
    // filled, tinted label.
    if (bonus.isVersion2.not()) {
        EldeNexStatusText(bonusStatus.text, modifier, bg)
    } else {
        EldeNexStatusTextV2(bonusStatus.text, modifier, bg)
    }
}

/**
 * Draws an outlined pill. The border is applied before the padding, so the 2dp by 8dp padding sits
 * inside the outline. The explicit 12sp font size and 19sp line height override the values from
 * bodySmall.
 */
@Composable
private fun EldeNexStatusText(
    bonusStatusText: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    // The border uses shapes.medium while the card uses shapes.small. The card and text
    // backgrounds are both transparent.
    Card(
        shape = MaterialTheme.shapes.small,
        modifier = modifier
            .border(1.dp, color, MaterialTheme.shapes.medium)
            .wrapContentSize()
            .padding(vertical = 2.dp, horizontal = 8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent)
    ) {
        Text(
            text = bonusStatusText,
            modifier = Modifier.background(Color.Transparent),
            color = color,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 19.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
private fun EldeNexStatusTextV2(
    bonusStatusText: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    // RoundedCornerShape leaves bottomStart at zero, so this label has three rounded corners and
    // one square one.
    val cornerRadius = 10f
    // The background is applied before the padding, so the 20% alpha tint also covers the 4dp by
    // 8dp padding around the text.
    Text(
        text = bonusStatusText, modifier = modifier
            .background(
                color.copy(alpha = 0.2f),
                RoundedCornerShape(
                    topStart = cornerRadius.dp,
                    topEnd = cornerRadius.dp,
                    bottomEnd = cornerRadius.dp
                )
            )
            .padding(vertical = 4.dp, horizontal = 8.dp),
        color = color,
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall.copy(lineHeight = 19.sp)
    )
}

@Composable
fun DateComponent(
    bonus: BonusEntity,
    onClick: () -> Unit = {}
) {
    // Both strings are parsed with the same dd.MM.yy HH:mm pattern, and each result passes through
    // orZero before it reaches the timers.
    val expiredTime = parseLocalDateToMillis(bonus.finishTime, "dd.MM.yy HH:mm").orZero()
    val validFromTime = parseLocalDateToMillis(bonus.startTime, "dd.MM.yy HH:mm").orZero()
    // The countdown appears only when the bonus reports active and not paused. A paused or
    // inactive bonus shows fixed start and end times instead.
    if (bonus.isActive() && !bonus.isPaused()) {
        // onClick is passed as onFinished, so the caller's callback is tied to the countdown
        // finishing rather than to a tap.
        BonusCountdownTimer(
            endTimeMillis = expiredTime,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            onFinished = onClick
        )
    } else {
        BonusStaticTimeContent(
            startTime = validFromTime,
            endTime = expiredTime,
            modifier = Modifier
        )
    }
}
