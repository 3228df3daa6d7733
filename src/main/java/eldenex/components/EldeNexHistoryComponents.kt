/*
 * Builds the header of a bonus history item as a vertical stack: a status pill, the bonus type as
 * a title, then the bonus ID and, when present, its start–end date text. Two private text helpers
 * fix typography so callers pass only text, colour and modifier; SecondaryTexts owns the ID and
 * date rows and decides whether the date row appears.
 */
package eldenex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import design.Dimens
import casino.ui.texts.DateText
import casino.ui.texts.IdText

/**
 * Single-line status label in bodySmall; colour defaults to onSurface, but the header overrides it
 * with outline.
 */
@Composable
private fun BonusStatusText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurface
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.Normal,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Title allows two lines before ellipsis and sets a fixed 21sp line height over the titleMedium
 * style.
 */
@Composable
private fun BonusTitleText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 21.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.titleMedium,
    )
}

@Composable
fun EldeNexHistoryItemHeader(
    bonus: BonusEntity,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.vertical),
    ) {
        // Background is applied before padding, so the tinted pill (outline at 10% alpha) covers
        // the padded area; a 64dp radius rounds the ends fully for a single line of text.
        BonusStatusText(
            text = bonus.status.text,
            color = MaterialTheme.colorScheme.outline,
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.outline.copy(alpha = 0.1f),
                    RoundedCornerShape(64.dp)
                )
                .padding(horizontal = Dimens.vertical, vertical = Dimens.verticalSmall)
        )
        // Full width makes the two-line ellipsis trigger at the column edge rather than at the
        // text's intrinsic width.
        BonusTitleText(
            text = bonus.typeText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.vertical)
        )
        SecondaryTexts(
            entity = bonus,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun SecondaryTexts(
    entity: BonusEntity,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // With this spacing the ID gets it above and below and the date only above, so the gap
        // between ID and date is two spacings, e.g. 4dp becomes 8dp.
        val spacing = Dimens.verticalSmall
        IdText(
            id = entity.id.toString(),
            modifier = Modifier
                .padding(vertical = spacing),
        )
        // An empty startEndText omits the date row entirely, leaving the ID's bottom padding as
        // the last spacing in the column.
        if (entity.startEndText.isNotEmpty()) {
            DateText(
                text = entity.startEndText,
                modifier = Modifier
                    .padding(top = spacing)
            )
        }
    }
}
