/*
 * Supplies placeholder shapes for loading screens. Each placeholder is a box clipped to a shape,
 * filled with the theme's surfaceVariant and animated with shimmerEffect. The full-width tile and
 * the category row both reuse EmptyGameItem and differ only in size and shape.
 */
package app.ui.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import effects.shimmerEffect

/** Shimmering placeholders shown while games and categories load. */
object ShimmerUI {

    /** A full-width game tile placeholder, [height] tall; callers write it as `ShimmerUI()`. */
    @Composable
    operator fun invoke(modifier: Modifier = Modifier, height: Dp = 150.dp) =
        EmptyGameItem(modifier = modifier.fillMaxWidth().height(height))

    /** A game tile placeholder filling the given modifier's bounds. */
    @Composable
    fun EmptyGameItem(
        modifier: Modifier = Modifier,
        shape: Shape = MaterialTheme.shapes.small,
        contentPadding: PaddingValues = PaddingValues(0.dp),
    ) {
        // Padding comes before clip and background, so contentPadding shrinks the painted tile
        // inside the given bounds instead of adding colour around it.
        Box(
            modifier = modifier
                .padding(contentPadding)
                .clip(shape)
                .background(MaterialTheme.colorScheme.surfaceVariant, shape)
                .shimmerEffect()
        )
    }

    /** A row of category chip placeholders. */
    @Composable
    fun CategoriesShimmer(modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Four fixed chips, 80 by 32 dp with 16 dp corners, 8 dp apart. The corner radius is
            // half the height, which gives fully rounded ends.
            repeat(4) {
                EmptyGameItem(
                    modifier = Modifier.size(width = 80.dp, height = 32.dp),
                    shape = RoundedCornerShape(16.dp),
                )
            }
        }
    }
}
