/*
 * Draws a game's bonus contribution as a compact percent label on a small rounded backdrop in the
 * surface colour.
 */
package rank

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A game's bonus contribution, in percent, as a small label on its cover. */
@Composable
fun BonusDetailsRow(contributionPercent: Int, modifier: Modifier = Modifier) {
    // The number is shown as given, for example 25 gives "25%". Nothing clamps it, so negative
    // values or values above 100 print unchanged.
    Text(
        text = "$contributionPercent%",
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.labelSmall,
    )
}
