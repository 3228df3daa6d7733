/*
 * Adds an outlined inbox icon to Icons.Outlined as a 24 by 24 vector made of two filled paths in
 * one shared color: a rounded frame and a V-shaped flap inside it. The getter runs the builder
 * only while the cache field is null and stores the result, so later reads return that same
 * ImageVector instance.
 */
package app.ui.icons2

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Built on first access, then reused
private var cachedIcInboxOutline: ImageVector? = null

val Icons.Outlined.IcInboxOutline: ImageVector
    get() = cachedIcInboxOutline ?: ImageVector.Builder(name = "IcInboxOutline", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
        // The outer contour runs leftward along the bottom edge and on around the shape, while the
        // inner contour at 3.3953 is traced the opposite way. Under NonZero the inside therefore
        // stays unfilled, which leaves a frame about 1.4 units thick (3.3953 - 2.0).
        path(fill = SolidColor(Color(4289638062L)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(16.6512f, 20.2093f)
            horizontalLineTo(7.3488f)
            curveTo(3.9535f, 20.2093f, 2.0f, 18.2558f, 2.0f, 14.8605f)
            verticalLineTo(8.3488f)
            curveTo(2.0f, 4.9535f, 3.9535f, 3.0f, 7.3488f, 3.0f)
            horizontalLineTo(16.6512f)
            curveTo(20.0465f, 3.0f, 22.0f, 4.9535f, 22.0f, 8.3488f)
            verticalLineTo(14.8605f)
            curveTo(22.0f, 18.2558f, 20.0465f, 20.2093f, 16.6512f, 20.2093f)
            close()
            moveTo(7.3488f, 4.3953f)
            curveTo(4.6884f, 4.3953f, 3.3953f, 5.6884f, 3.3953f, 8.3488f)
            verticalLineTo(14.8605f)
            curveTo(3.3953f, 17.5209f, 4.6884f, 18.814f, 7.3488f, 18.814f)
            horizontalLineTo(16.6512f)
            curveTo(19.3116f, 18.814f, 20.6047f, 17.5209f, 20.6047f, 14.8605f)
            verticalLineTo(8.3488f)
            curveTo(20.6047f, 5.6884f, 19.3116f, 4.3953f, 16.6512f, 4.3953f)
            horizontalLineTo(7.3488f)
            close()
        }
        // A band about 1.4 units thick bent into a V: its upper ends sit near (6.8, 8.4) and
        // (17.2, 8.4), its lower edge meets at (12.0, 12.41), and the curves at each end round off
        // its tips.
        path(fill = SolidColor(Color(4289638062L)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
            moveTo(11.9998f, 12.4139f)
            curveTo(11.2184f, 12.4139f, 10.4277f, 12.1721f, 9.823f, 11.679f)
            lineTo(6.9114f, 9.3535f)
            curveTo(6.6137f, 9.1116f, 6.5579f, 8.6744f, 6.7998f, 8.3767f)
            curveTo(7.0417f, 8.079f, 7.4789f, 8.0232f, 7.7765f, 8.2651f)
            lineTo(10.6882f, 10.5907f)
            curveTo(11.3951f, 11.1581f, 12.5951f, 11.1581f, 13.3021f, 10.5907f)
            lineTo(16.2137f, 8.2651f)
            curveTo(16.5114f, 8.0232f, 16.9579f, 8.0697f, 17.1905f, 8.3767f)
            curveTo(17.4324f, 8.6744f, 17.3858f, 9.1209f, 17.0789f, 9.3535f)
            lineTo(14.1672f, 11.679f)
            curveTo(13.5719f, 12.1721f, 12.7812f, 12.4139f, 11.9998f, 12.4139f)
            close()
        }
    }.build().also { cachedIcInboxOutline = it }
