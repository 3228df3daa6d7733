/*
 * Shows a loading placeholder as a vertical stack of count shimmering bars, one for each expected
 * promotion.
 */
package promotion.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import effects.shimmerEffect
import androidx.compose.material3.MaterialTheme

@Composable
fun PromotionShimmerItems(
    count: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // A count of zero or less repeats nothing and leaves the column empty.
        repeat(count) {
            // Modifier order matters here: the background is drawn before the 20% alpha layer, and
            // that layer fades whatever shimmerEffect draws after it. Each bar is 165dp tall.
            Spacer(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.onSurface)
                    .alpha(.20f)
                    .height(165.dp)
                    .shimmerEffect()
            )
        }
    }
}
