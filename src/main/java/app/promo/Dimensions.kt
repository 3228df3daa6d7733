package app.promo

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each value is built once, on first read.
 */
private val size100: Dp by lazy { 100.dp }
private val size12: Dp by lazy { 12.dp }
val size8: Dp by lazy { 8.dp }
private val horizontalPadding by lazy { RoundedCornerShape(size100) }
private val paddingTiny by lazy { RoundedCornerShape(size8) }
private val paddingSmall by lazy { RoundedCornerShape(size12) }
private val size4 by lazy { RoundedCornerShape(4.dp) }
private val dividerWidth by lazy { RoundedCornerShape(1.dp) }

/**
 * The app's shapes, from extra small to extra large: 1, 4, 8, 12 and 100 dp corners.
 */
val contentPadding: Shapes by lazy { Shapes(dividerWidth, size4, paddingTiny, paddingSmall, horizontalPadding) }

/**
 * The first row (index 0) gets the top corners rounded and the row at lastIndex the bottom ones,
 * so lastIndex must be the last index, not the count. A single row (0, 0) gets all four.
 */
fun paddingForIndex(index: Int, lastIndex: Int, radius: Dp = size12) =
    paddingForEdges(index == 0, index == lastIndex, radius)

/**
 * top rounds the two top corners by radius and bottom the two bottom ones; the others stay square.
 */
fun paddingForEdges(top: Boolean = false, bottom: Boolean = false, radius: Dp = size12) =
    RoundedCornerShape(
        if (top) radius else 0.dp,
        if (top) radius else 0.dp,
        if (bottom) radius else 0.dp,
        if (bottom) radius else 0.dp,
    )

val spacingExtraSmall: Dp = 4.dp
val spacingSmall: Dp = 8.dp
val spacingMedium: Dp = 12.dp
val spacingItems: Dp = 8.dp
val itemHorizontalPadding: Dp = 16.dp

/** Space around a picker inside its dialog. */
val dialogContentPadding: Dp = 16.dp

/** Padding around a menu header's title, and at its end before the arrow. */
val defaultPadding: Dp = 16.dp
val endPadding: Dp = 8.dp
