/*
 * A two-line value-and-label block for bonus cards. Both lines are limited to one line and end in
 * an ellipsis, so a long value or label never makes the block taller.
 */
package casino.bonus.cu

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

/** One figure of a bonus card: the value on top and its label below. */
@Composable
fun BonusInfoValue(
    value: String,
    label: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier sets size and placement; the column adds none of its own.
    Column(modifier = modifier) {
        // The value in semibold titleMedium, in the theme's onSurface colour.
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium,
        )
        // The label in bodySmall, in the muted outline colour.
        Text(
            text = label,
            color = MaterialTheme.colorScheme.outline,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
