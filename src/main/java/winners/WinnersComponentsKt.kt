/*
 * Provides two single-line bold text composables for winner listings, one for game amounts and one
 * for winner ids. Both cut overflow with an ellipsis and never wrap. The amount text lets callers
 * set size, alignment and color.
 */
package winners

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import theme.AppTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

@Composable
fun GameAmountText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = AppTheme.colors.primaryText,
) {
    // The explicit fontSize overrides the size from bodyLarge, so the default of 16sp applies even
    // if the theme style differs.
    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        textAlign = textAlign,
        color = color,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = MaterialTheme.typography.bodyLarge,
    )
}

@Composable
fun WinnerIdText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
) {
    // No fontSize is passed, so the size comes from labelSmall, and callers cannot change the
    // secondary color.
    Text(
        modifier = modifier,
        text = text,
        fontWeight = FontWeight.Bold,
        textAlign = textAlign,
        color = AppTheme.colors.secondaryText,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall,
    )
}
