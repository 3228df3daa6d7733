/*
 * Draws a given number of shimmering placeholder cards in a padded column while the promotions are
 * not yet available.
 */
package promotioncard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.shimmer.ShimmerUI

/** [count] promotion card placeholders, shown while the promotions load. */
@Composable
fun PromotionsShimmer(count: Int, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A count of zero or less draws nothing, since repeat runs no iterations. Each placeholder
        // is 160 dp tall with its inner padding removed, and the column's 8 dp spacing separates
        // them.
        repeat(count) {
            ShimmerUI.EmptyGameItem(
                modifier = Modifier.fillMaxWidth().height(160.dp),
                contentPadding = PaddingValues(0.dp),
            )
        }
    }
}
