/*
 * Draws a promotion title in the titleLarge style with medium weight and the onSurface color.
 */
package promotion.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

@Composable
fun PromotionTitleText(
    text: String,
    modifier: Modifier = Modifier
) {
    // No maxLines is set, so a long title wraps onto as many lines as it needs. The 28sp line
    // height overrides the one from titleLarge.
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        lineHeight = 28.sp,
        style = MaterialTheme.typography.titleLarge
    )
}
