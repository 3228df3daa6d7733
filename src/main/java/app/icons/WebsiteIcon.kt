/*
 * Builds a 60 by 60 white vector icon from five filled paths: a ring and four curved bands inside
 * it. The icon is exposed through an extension property on IconSet, with the same lazy pattern as
 * ViberIcon.kt. The first read builds the ImageVector and stores it in the file-private
 * cachedIcon, and later reads return that stored instance. The receiver is never read.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons5.IconSet

/**
 * The variable is private to this file, so it does not clash with the same-named variable in
 * ViberIcon.kt. It stays null until the first read.
 */
private var cachedIcon: ImageVector? = null

val IconSet.Website: ImageVector get() {
    if (cachedIcon != null) return cachedIcon!!

    // Viewport and default size are both 60, so at 60.dp one unit is one dp. At 24.dp, the ring's
    // outer radius of 20 units becomes 8 dp.
    cachedIcon = ImageVector.Builder(
        name = "Website",
        defaultWidth = 60.dp,
        defaultHeight = 60.dp,
        viewportWidth = 60f,
        viewportHeight = 60f
    ).apply {
        // Ring path: two concentric circles around (30, 30), with outer radius 20 and inner radius
        // 17.2093. EvenOdd leaves the area inside both circles unfilled, because a point there is
        // enclosed twice. Only a band 2.7907 units wide is painted.
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(30f, 50f)
            // Each quarter circle is one cubic whose control points sit 11.0326 from its ends.
            // That is about 0.55 of the radius 20, the usual cubic approximation of a circular
            // arc.
            curveTo(18.9674f, 50f, 10f, 41.0326f, 10f, 30f)
            curveTo(10f, 18.9674f, 18.9674f, 10f, 30f, 10f)
            curveTo(41.0326f, 10f, 50f, 18.9674f, 50f, 30f)
            curveTo(50f, 41.0326f, 41.0326f, 50f, 30f, 50f)
            close()

            // Inner circle: 30 minus 12.7907 gives radius 17.2093. Its control offset of 9.4884
            // (30 minus 20.5116) is the same 0.55 ratio of that radius.
            moveTo(30f, 12.7907f)
            curveTo(20.5116f, 12.7907f, 12.7907f, 20.5116f, 12.7907f, 30f)
            curveTo(12.7907f, 39.4884f, 20.5116f, 47.2093f, 30f, 47.2093f)
            curveTo(39.4884f, 47.2093f, 47.2093f, 39.4884f, 47.2093f, 30f)
            curveTo(47.2093f, 20.5116f, 39.4884f, 12.7907f, 30f, 12.7907f)
            close()
        }
        // Left band: a single closed outline, so EvenOdd gives the same result as NonZero unless
        // the outline crosses itself. Both long edges bow to the left. Short horizontal runs at y
        // 48.1395 and y 11.8605, with rounded corners, close its ends.
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(24.4186f, 48.1395f)
            horizontalLineTo(22.5581f)
            curveTo(21.7953f, 48.1395f, 21.1628f, 47.5070f, 21.1628f, 46.7442f)
            curveTo(21.1628f, 45.9814f, 21.7581f, 45.3674f, 22.5209f, 45.3488f)
            // Inner long edge: control points at x 19.6 pull the curve between (22.5209, 45.3488)
            // and (22.5209, 14.6512) out to the left.
            curveTo(19.6f, 35.3767f, 19.6f, 24.6233f, 22.5209f, 14.6512f)
            curveTo(21.7581f, 14.6326f, 21.1628f, 14.0186f, 21.1628f, 13.2558f)
            curveTo(21.1628f, 12.4930f, 21.7953f, 11.8605f, 22.5581f, 11.8605f)
            horizontalLineTo(24.4186f)
            curveTo(24.8651f, 11.8605f, 25.2930f, 12.0837f, 25.5535f, 12.4372f)
            curveTo(25.8140f, 12.8093f, 25.8884f, 13.2744f, 25.7395f, 13.7023f)
            curveTo(22.2419f, 24.2140f, 22.2419f, 35.7860f, 25.7395f, 46.3163f)
            curveTo(25.8884f, 46.7442f, 25.8140f, 47.2093f, 25.5535f, 47.5814f)
            curveTo(25.2930f, 47.9163f, 24.8651f, 48.1395f, 24.4186f, 48.1395f)
            close()
        }
        // Right band: its outer edge controls reach x 40.6047 and its inner edge controls x
        // 37.7581, so it bows to the right. It roughly mirrors the left band across x 30, since 60
        // minus 22.2419 is 37.7581.
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(35.5814f, 48.1395f)
            curveTo(35.4326f, 48.1395f, 35.2837f, 48.1209f, 35.1349f, 48.0651f)
            curveTo(34.4093f, 47.8233f, 34.0f, 47.0233f, 34.2605f, 46.2977f)
            curveTo(37.7581f, 35.7860f, 37.7581f, 24.2140f, 34.2605f, 13.6837f)
            curveTo(34.0186f, 12.9581f, 34.4093f, 12.1581f, 35.1349f, 11.9163f)
            curveTo(35.8791f, 11.6744f, 36.6605f, 12.0651f, 36.9023f, 12.7907f)
            curveTo(40.6047f, 23.8791f, 40.6047f, 36.0837f, 36.9023f, 47.1535f)
            curveTo(36.7163f, 47.7674f, 36.1581f, 48.1395f, 35.5814f, 48.1395f)
            close()
        }
        // Lower band: its top edge between (13.7023, 34.2605) and (46.3163, 34.2605) sags toward
        // controls at y 37.7581. Its bottom edge dips through (30, 39.6744), so the whole band
        // curves downward. The vertical runs give it straight short sides.
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(30f, 39.6744f)
            curveTo(24.8093f, 39.6744f, 19.6372f, 38.9488f, 14.6512f, 37.4791f)
            curveTo(14.6326f, 38.2233f, 14.0186f, 38.8372f, 13.2558f, 38.8372f)
            curveTo(12.4930f, 38.8372f, 11.8605f, 38.2047f, 11.8605f, 37.4419f)
            verticalLineTo(35.5814f)
            curveTo(11.8605f, 35.1349f, 12.0837f, 34.7070f, 12.4372f, 34.4465f)
            curveTo(12.8093f, 34.1860f, 13.2744f, 34.1116f, 13.7023f, 34.2605f)
            curveTo(24.2140f, 37.7581f, 35.8047f, 37.7581f, 46.3163f, 34.2605f)
            curveTo(46.7442f, 34.1116f, 47.2093f, 34.1860f, 47.5814f, 34.4465f)
            curveTo(47.9535f, 34.7070f, 48.1581f, 35.1349f, 48.1581f, 35.5814f)
            verticalLineTo(37.4419f)
            curveTo(48.1581f, 38.2047f, 47.5256f, 38.8372f, 46.7628f, 38.8372f)
            curveTo(46.0f, 38.8372f, 45.386f, 38.2419f, 45.3674f, 37.4791f)
            curveTo(40.3628f, 38.9488f, 35.1907f, 39.6744f, 30f, 39.6744f)
            close()
        }
        // Upper band: its lower edge rises toward controls at y 22.2419 and its upper edge toward
        // y 19.3953, so it curves upward as the counterpart of the lower band. It starts and ends
        // at (46.7442, 25.814) on the right.
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(46.7442f, 25.814f)
            curveTo(46.5954f, 25.814f, 46.4465f, 25.7953f, 46.2977f, 25.7395f)
            curveTo(35.7861f, 22.2419f, 24.1953f, 22.2419f, 13.6837f, 25.7395f)
            curveTo(12.9395f, 25.9814f, 12.1581f, 25.5907f, 11.9163f, 24.8651f)
            curveTo(11.693f, 24.1209f, 12.0837f, 23.3395f, 12.8093f, 23.0977f)
            curveTo(23.8977f, 19.3953f, 36.1023f, 19.3953f, 47.1721f, 23.0977f)
            curveTo(47.8977f, 23.3395f, 48.307f, 24.1395f, 48.0465f, 24.8651f)
            curveTo(47.8791f, 25.4419f, 47.3209f, 25.814f, 46.7442f, 25.814f)
            close()
        }
    }.build()

    // Nothing in this file resets cachedIcon to null, so after the assignment above the !! always
    // holds.
    return cachedIcon!!
}
