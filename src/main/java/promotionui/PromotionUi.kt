/*
 * Small stateless Compose pieces for a promotion's details: a category label, a date banner, and
 * three buttons that wrap the shared filled and outlined buttons. Every text, enabled flag and
 * click handler comes from the caller, and colours and text styles come from the current
 * MaterialTheme. The date banner lays out two BannerDate columns around a dash separator.
 */
package promotionui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttonkit.TextFilledButton
import buttonkit.TextOutlinedButton

/** One category name of a promotion's details, in the small label style. */
@Composable
fun showCategoryText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelSmall,
    )
}

/** The promotion's start and end, each as day-and-month over time, on a rounded banner. */
@Composable
fun showDateBanner(
    startDayAndMonth: String,
    startTime: String,
    endDayAndMonth: String,
    endTime: String,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the rounded surface colour also fills the
    // 12.dp and 6.dp inner margins. Swapping the two would paint only the inner area and leave the
    // padding uncoloured.
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Start and end share one column builder, so both halves always line up the same way.
        BannerDate(startDayAndMonth, startTime)
        Text(text = "-", color = MaterialTheme.colorScheme.onSurface)
        BannerDate(endDayAndMonth, endTime)
    }
}

/**
 * One end of the banner: the day-and-month line sits over the time line, centred on each other.
 * The time uses the muted variant colour and the smaller style, so the date reads first.
 */
@Composable
private fun BannerDate(dayAndMonth: String, time: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = dayAndMonth, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.labelMedium)
        Text(text = time, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
    }
}

/** Joins the player to the promotion's campaign. */
@Composable
fun showClaimButton(text: String, enabled: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) =
    TextFilledButton(text = text, modifier = modifier, enabled = enabled, onClick = onClick)

/** The promotion's main call to action. */
@Composable
fun showPrimaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
    TextFilledButton(text = text, modifier = modifier, onClick = onClick)

/** The promotion's secondary action, outlined under the main one. */
@Composable
fun showSecondaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
    TextOutlinedButton(text = text, modifier = modifier, onClick = onClick)
