/*
 * Draws a shimmer placeholder game tile inside a lazy list item.
 */
package app.flags2

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.shimmer.ShimmerUI

/**
 * aspectRatio(0.716f) sets height to width divided by 0.716, so a 100 dp wide tile is about 140 dp
 * tall.
 */
@Composable
private fun LazyItemScope.SearchCasinoLambda2(it: Int) =
    ShimmerUI.EmptyGameItem(modifier = Modifier
        .aspectRatio(0.716f)
        .fillMaxWidth())
