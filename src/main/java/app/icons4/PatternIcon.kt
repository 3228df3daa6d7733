/*
 * Builds a 24 by 24 filled vector icon once and keeps it in a file-private variable, so every
 * later call returns that same instance. Its single path holds five closed subpaths: four radius-2
 * circles, centred at (6,6), (6,12), (12,6) and (18,12), and one outline. That outline runs around
 * three circles on a diagonal, at (18,6), (12,12) and (6,18), and along a bottom row at (6,18),
 * (12,18) and (18,18), with joining strips between them. Relative commands offset from the current
 * point, and the reflective forms mirror the previous control point.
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
 * Starts null and is set only by the also block after the first build; it is private to this file,
 * so each icon file keeps its own cache under the same name.
 */
private var cachedIcon: ImageVector? = null

/**
 * The Icons.Filled receiver is never read and serves only to scope the call, which is why the
 * unused-receiver warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
fun Icons.Filled.getPatternIcon(): ImageVector {
    // Returns the cached vector when present; otherwise the builder runs and also stores its
    // result before returning it.
    return cachedIcon ?: ImageVector.Builder(name = "Filled.Pattern", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0F, viewportHeight = 24.0F).apply {
        // Solid black fill with no stroke, so the stroke settings have nothing to draw; NonZero
        // filling keeps each closed circle solid.
        path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0F, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0F, pathFillType = PathFillType.NonZero) {
            // Circle at (6,6): from (4,6) the relative curve ends at (6,4), and each reflective
            // curve mirrors the last control point to reach (8,6), (6,8) and back to (4,6).
            moveTo(4.0F, 6.0F)
            curveToRelative(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F)
            reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F)
            reflectiveCurveTo(7.1F, 8.0F, 6.0F, 8.0F)
            reflectiveCurveTo(4.0F, 7.1F, 4.0F, 6.0F)
            close()
            // Circle centred at (6,12), drawn from its bottom point at (6,14).
            moveTo(6.0F, 14.0F)
            curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
            reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F)
            reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F)
            reflectiveCurveTo(4.9F, 14.0F, 6.0F, 14.0F)
            close()
            // Circle centred at (12,6), drawn from its bottom point at (12,8).
            moveTo(12.0F, 8.0F)
            curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
            reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F)
            reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F)
            reflectiveCurveTo(10.9F, 8.0F, 12.0F, 8.0F)
            close()
            // Circle centred at (18,12), drawn from its top point at (18,10).
            moveTo(18.0F, 10.0F)
            curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
            reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F)
            reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F)
            reflectiveCurveTo(19.1F, 10.0F, 18.0F, 10.0F)
            close()
            // Composite outline starting on the top of the (18,18) circle; for example, the
            // horizontal step of -2.54 from (16.26,17) lands at (13.72,17), the top edge of the
            // strip toward the (12,18) circle.
            moveTo(17.98F, 16.0F)
            curveToRelative(-0.74F, 0.0F, -1.37F, 0.4F, -1.72F, 1.0F)
            horizontalLineToRelative(-2.54F)
            curveToRelative(-0.34F, -0.6F, -0.98F, -1.0F, -1.72F, -1.0F)
            reflectiveCurveToRelative(-1.37F, 0.4F, -1.72F, 1.0F)
            horizontalLineTo(8.41F)
            // Goes from (8.41,17) to (11.48,13.93), the lower side of the diagonal strip rising to
            // the circle at (12,12).
            lineToRelative(3.07F, -3.07F)
            curveTo(11.65F, 13.97F, 11.82F, 14.0F, 12.0F, 14.0F)
            curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
            curveToRelative(0.0F, -0.18F, -0.03F, -0.35F, -0.07F, -0.51F)
            // From (13.93,11.49) to (17.49,7.93), up the strip to the circle at (18,6), which the
            // next curves go around.
            lineToRelative(3.56F, -3.56F)
            curveTo(17.65F, 7.97F, 17.82F, 8.0F, 18.0F, 8.0F)
            curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
            reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F)
            reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F)
            curveToRelative(0.0F, 0.18F, 0.03F, 0.35F, 0.07F, 0.51F)
            // From (16.07,6.51) back down to (12.51,10.07), the other side of the diagonal strip.
            lineToRelative(-3.56F, 3.56F)
            curveTo(12.35F, 10.03F, 12.18F, 10.0F, 12.0F, 10.0F)
            curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
            curveToRelative(0.0F, 0.18F, 0.03F, 0.35F, 0.07F, 0.51F)
            // From (10.07,12.51) to (6.51,16.07), reaching the circle at (6,18).
            lineToRelative(-3.56F, 3.56F)
            curveTo(6.35F, 16.03F, 6.18F, 16.0F, 6.0F, 16.0F)
            curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
            reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F)
            curveToRelative(0.74F, 0.0F, 1.37F, -0.4F, 1.72F, -1.0F)
            // Bottom edge of the strip: +2.57 from (7.72,19) to (10.29,19), then around the lower
            // half of (12,18).
            horizontalLineToRelative(2.57F)
            curveToRelative(0.34F, 0.6F, 0.98F, 1.0F, 1.72F, 1.0F)
            reflectiveCurveToRelative(1.37F, -0.4F, 1.72F, -1.0F)
            horizontalLineToRelative(2.55F)
            curveToRelative(0.34F, 0.6F, 0.98F, 1.0F, 1.72F, 1.0F)
            curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
            // Closes the curve from (19.99,18) back to the start at (17.98,16).
            curveTo(19.98F, 16.9F, 19.08F, 16.0F, 17.98F, 16.0F)
            close()
        }
    }.build().also { cachedIcon = it }
}
