/*
 * Draws a rounded card in the error-container colour, with a bold title over smaller body text,
 * both in the matching on-colour. The caller's modifier is applied first, and the card fills the
 * width.
 */
package warning

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A highlighted card with a bold title over its explanation text. */
@Composable
fun WarningCard(
    title: String,
    text: String,
    modifier: Modifier = Modifier,
) {
    // The background comes before the padding, so the colour and the 8dp corners also cover the
    // 12dp inner margin.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.errorContainer, RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onErrorContainer,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The 4dp top padding is the only gap between the title and the text.
        Text(
            text = text,
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colorScheme.onErrorContainer,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
