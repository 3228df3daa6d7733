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
import components.BonusStaticTimeContent
import components.bonusCountdownTimer
import theme.sportColors
import theme.toColorLong
import util.longOrZero
import util.parseLocalDateToMillis

@Composable
fun EldeNexStatus(
    bonus: BonusEntity,
    modifier: Modifier = Modifier,
) {
    val bonusStatus = bonus.status
    // New uses the theme color and Active its own color. Every other status falls back to the
    // default color.
    val bg = when (bonusStatus) {
        BonusStatus.New -> MaterialTheme.colorScheme.H()
        BonusStatus.Active -> toColorLong(sportColors.activeStatusColor)
        else -> toColorLong(sportColors.defaultStatusColor)
    }
    // Both styles receive the same text and status color; only the drawing differs.
    if (bonus.isVersion2.not()) {
        EldeNexStatusText(bonusStatus.text, modifier, bg)
    } else {
        EldeNexStatusTextV2(bonusStatus.text, modifier, bg)
    }
}

@Composable
private fun EldeNexStatusText(
    bonusStatusText: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.u(),
) {
    // The border uses shapes.d() while the card uses shapes.e(). The card and text backgrounds
    // share Color.f().
    Card(
        shape = MaterialTheme.shapes.e(),
        modifier = modifier
            .border(1.dp, color, MaterialTheme.shapes.d())
            .wrapContentSize()
            .padding(vertical = 2.dp, horizontal = 8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        colors = CardDefaults.cardColors(containerColor = Color.f())
    ) {
        Text(
            text = bonusStatusText,
            modifier = Modifier.background(Color.f()),
            color = color,
            fontSize = 12.sp,
            fontWeight = FontWeight.h(),
            lineHeight = 19.sp,
            overflow = TextOverflow.b(),
            maxLines = 1,
            style = MaterialTheme.typography.c()
        )
    }
}

@Composable
private fun EldeNexStatusTextV2(
    bonusStatusText: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.u(),
) {
    // bottomStart is left at its zero default, so that one corner stays square. The fill is the
    // status color at 20% opacity.
    val cornerRadius = 10f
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
        fontWeight = FontWeight.h(),
        overflow = TextOverflow.b(),
        maxLines = 1,
        style = MaterialTheme.typography.c().copy(lineHeight = 19.sp)
    )
}

@Composable
fun DateComponent(
    bonus: BonusEntity,
    onClick: () -> Unit = {}
) {
    // The pattern is day.month.two-digit-year with 24-hour time. A null finishTime reaches
    // longOrZero as null.
    val expiredTime = bonus.finishTime?.parseLocalDateToMillis("dd.MM.yy HH:mm").longOrZero()
    val validFromTime = bonus.startTime?.parseLocalDateToMillis("dd.MM.yy HH:mm").longOrZero()
    // Only an active, unpaused bonus counts down, and onClick doubles as the finish callback. A
    // paused or inactive bonus shows static start and end times instead.
    if (bonus.isActive && !bonus.isPaused) {
        bonusCountdownTimer(
            finishTimeInMillis = expiredTime,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            onFinish = onClick
        )
    } else {
        BonusStaticTimeContent(
            startedAt = validFromTime,
            endsAt = expiredTime,
            modifier = Modifier
        )
    }
}
