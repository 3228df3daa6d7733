/*
 * Renders one foreground page and distorts it by its signed offset from the current page. The
 * selected page is drawn above its neighbours. A graphics layer shifts, lowers and narrows the
 * other pages in proportion to their offset, and on Android 12 and later it also blurs them.
 */
package io

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex
import kotlin.math.abs

@Composable
fun ItemContent(
    page: Int,
    currentPage: Int,
    pageOffset: Float,
    state: BlurryPagerState,
    modifier: Modifier = Modifier,
    itemContent: @Composable (Int, Modifier) -> Unit,
) {

    val isSelected = page == currentPage
    val absOffsetFraction = abs(pageOffset)

    Box(
        modifier = modifier
            .fillMaxHeight()
            .zIndex(if (isSelected) 1f else 0f)
            .graphicsLayer { applyPageGraphics(pageOffset, state, absOffsetFraction, this) },
        contentAlignment = Alignment.Center
    ) {
        // Uses the signed offset, unlike BackgroundRow. With factor 0.6, offset -1 gives 1.8 and
        // offset 1 gives 0.6.
        itemContent(
            page,
            Modifier
                .alpha((2f - pageOffset) * state.alphaFactor),
        )
    }

}

private fun applyPageGraphics(
    pageOffset: Float,
    state: BlurryPagerState,
    absOffsetFraction: Float,
    scope: GraphicsLayerScope,
) {

    // For example, width 1000 px, offset 1 and factor 0.15 shift the page by 150 px.
    scope.translationX = scope.size.width * (pageOffset * state.offsetFactor)
    // Each page of distance moves the page 200 px down.
    scope.translationY = 200 * absOffsetFraction

    // Blur render effects are only available from Android 12 (API 31)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // The radius is floored at 0.1, so even the current page at offset 0 gets a small radius.
        // The default factor of 5 gives a radius of 5 one page away.
        val blurValue =
            (state.blurFactor * absOffsetFraction)
                .coerceAtLeast(0.1f)

        scope.renderEffect = RenderEffect
            .createBlurEffect(blurValue, blurValue, Shader.TileMode.DECAL)
            .asComposeRenderEffect()
    }

    // Only the width is scaled: a page one away is drawn at 0.8 of its width.
    val scale = 1f - (absOffsetFraction * 0.2f)
    scope.scaleX = scale

}
