/*
 * Renders one line of small, start-aligned text in the theme's outline colour, with a fixed 16sp
 * line height set over the bodySmall style.
 */
package promotion.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
fun PromotionCategoryText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The explicit color, fontWeight and lineHeight override the same fields inside style.
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.outline,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        lineHeight = 16.sp,
        style = MaterialTheme.typography.bodySmall,
    )
}
