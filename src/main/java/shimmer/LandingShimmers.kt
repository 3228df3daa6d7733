/*
 * Loading placeholders for landing sections: a banner, a row of product cards, and a header bar
 * over game tiles. Each is built from ShimmerUI.EmptyGameItem blocks and inset by 16.dp on both
 * sides.
 */
package shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.layout.SectionType
import app.ui.shimmer.ShimmerUI

/** A banner placeholder; a pager layout keeps its own aspect ratio, others a fixed height. */
@Composable
fun BannerShimmer(type: SectionType, modifier: Modifier = Modifier) {
    // Only the two pager section types carry an aspect ratio; every other type gives null.
    val ratio = when (type) {
        is SectionType.StandardPager -> type.aspectRatio
        is SectionType.DynamicStandardPager -> type.aspectRatio
        else -> null
    }
    // The ratio is used only when it is positive; null, zero or a negative value falls back to a
    // 160.dp height. For example, a 360.dp width leaves 328.dp after padding, so a ratio of 2f
    // gives 164.dp.
    ShimmerUI.EmptyGameItem(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)
            .then(if (ratio != null && ratio > 0f) Modifier.aspectRatio(ratio) else Modifier.height(160.dp)),
    )
}

/** A row of featured product card placeholders. */
@Composable
fun FeaturedProductsShimmer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Four 72.dp squares with 8.dp gaps span 312.dp in all.
        repeat(4) { ShimmerUI.EmptyGameItem(modifier = Modifier.size(72.dp)) }
    }
}

/** A section header placeholder above a row of game tiles. */
@Composable
fun GameGroupShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The header bar placeholder, 140.dp by 20.dp.
        ShimmerUI.EmptyGameItem(modifier = Modifier.size(width = 140.dp, height = 20.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Three 104.dp tiles with two 8.dp gaps span 328.dp.
            repeat(3) { ShimmerUI.EmptyGameItem(modifier = Modifier.size(width = 104.dp, height = 140.dp)) }
        }
    }
}
