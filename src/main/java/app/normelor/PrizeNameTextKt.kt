/*
 * Renders a prize name as one themed caption line in left-aligned, semi-bold 13sp text, cutting
 * any overflow off with an ellipsis.
 */
package app.normelor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text as ThemedText
import theme.AppTheme

@Composable
internal fun PrizeNameText(name: String, modifier: Modifier = Modifier) {
    // The explicit fontSize and fontWeight override the matching values from the caption style.
    ThemedText(
        text = name,
        modifier = modifier,
        color = AppTheme.colors.primaryText,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.caption,
    )
}
