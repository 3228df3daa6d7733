/*
 * Draws a promotion's short description in the bodyMedium style, clipped to at most two lines.
 */
package promotion.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.AnnotatedString

@Composable
fun PromotionShortDescriptionText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
) {
    // Taking an AnnotatedString keeps the spans produced from HTML. The explicit color, weight and
    // 20sp line height override the matching bodyMedium values.
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp,
        maxLines = 2,
        style = MaterialTheme.typography.bodyMedium
    )
}
