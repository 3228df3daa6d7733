/*
 * Builds a 24 by 24 circular-arrow icon once and caches it in a file-private variable. Its single
 * filled path traces the outer arc (radius about 8), steps inward, and returns along an inner arc
 * (radius 6). It ends in a triangular arrowhead at the upper right.
 */
package app.icons4

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * File-private cache filled on the first call; it does not clash with the same name in other
 * files.
 */
private var cachedIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
fun Icons.Filled.getRefreshIcon(): ImageVector {
    return cachedIcon ?: ImageVector.Builder(name = "Filled.Refresh", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0F, viewportHeight = 24.0F).apply {
        path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0F, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0F, pathFillType = PathFillType.NonZero) {
            // Starts at (17.65,6.35) and curves to the top point (12,4), then around to (4.01,12)
            // and (12,20).
            moveTo(17.65F, 6.35F)
            curveTo(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F)
            curveToRelative(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F)
            reflectiveCurveToRelative(3.57F, 8.0F, 7.99F, 8.0F)
            curveToRelative(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F)
            // From (19.73,14) back 2.08 to (17.65,14), the gap where the ring opens before the
            // inner arc runs back.
            horizontalLineToRelative(-2.08F)
            curveToRelative(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F)
            curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F)
            reflectiveCurveToRelative(2.69F, -6.0F, 6.0F, -6.0F)
            curveToRelative(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F)
            // Arrowhead: from (16.22,7.78) to (13,11), across to (20,11), up to (20,4), then -2.35
            // diagonally back to the start.
            lineTo(13.0F, 11.0F)
            horizontalLineToRelative(7.0F)
            verticalLineTo(4.0F)
            lineToRelative(-2.35F, 2.35F)
            close()
        }
    }.build().also { cachedIcon = it }
}
