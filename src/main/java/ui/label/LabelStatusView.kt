/*
 * Draws a pill-shaped status label with the text centered in the given color. Behind it is a fill
 * of the same color at alpha 0.1 and a 1dp border in the full color, both on a 16dp rounded shape.
 */
package ui.label

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun LabelStatusView(
    text: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    // The 82dp and 20dp minimums give short labels a uniform pill size, and longer text widens it.
    // Padding comes after background and border in the chain, so it insets the text inside the
    // colored shape rather than adding space outside it.
    Text(
        modifier = modifier
            .widthIn(min = 82.dp)
            .heightIn(min = 20.dp)
            .background(color = color.copy(alpha = 0.1f), shape = RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = color,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 16.dp, vertical = 2.dp),
        text = text,
        color = color,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.labelMedium
    )
}
