/*
 * Shows a promotion's start and end in one rounded row: a calendar icon followed by two labelled
 * date-time columns. The public banner takes four formatted strings and passes each start or end
 * pair to the private item composable. Each pair gets a translated "from" or "to" label read from
 * TranslationsPrefService.general. Nothing is parsed or formatted here, so callers supply the
 * final text.
 */
package promotion.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvetia.melbetgh.R
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.ui.res.painterResource

@Composable
fun PromotionDateBanner(
    startDayTitle: String,
    startTimeTitle: String,
    endDayTitle: String,
    endTimeTitle: String,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the rounded fill also covers the padded
    // area, and the content is centred in both directions.
    Row(
        modifier = modifier
            .background(Color(0xCC0F1113), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_bonus_timer_calendar),
            contentDescription = "calendar",
            tint = MaterialTheme.colorScheme.outline
        )
        Spacer(modifier = Modifier.size(8.dp))
        // For the start pair, the day goes to the larger title text and the time to the smaller
        // value beside it.
        PromotionDateTimeItem(
            startText = TranslationsPrefService.general.from,
            titleText = startDayTitle,
            valueText = startTimeTitle,
        )
        // A wider 12dp gap separates the start and end columns, compared with the 8dp gap after
        // the icon.
        Spacer(modifier = Modifier.size(12.dp))
        PromotionDateTimeItem(
            startText = TranslationsPrefService.general.to,
            titleText = endDayTitle,
            valueText = endTimeTitle,
        )
    }
}

/**
 * Stacks a 10sp label above a row that holds the title and value, with 2dp between them.
 */
@Composable
private fun PromotionDateTimeItem(
    modifier: Modifier = Modifier,
    startText: String,
    titleText: String,
    valueText: String,
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = startText,
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp)
        )
        Spacer(modifier = Modifier.size(6.dp))
        Row {
            Text(
                text = titleText,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.size(2.dp))
            Text(
                text = valueText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp)
            )
        }
    }
}
