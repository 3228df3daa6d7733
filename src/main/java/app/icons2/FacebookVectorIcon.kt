/*
 * Builds a 24 by 24 dp vector icon named "Facebook" as one opaque white outline the first time an
 * extension property on IconSet is read. The getter returns the file-private cached ImageVector
 * when it is present. Otherwise it assembles a single path with PathBuilder, wraps it with
 * ImageVector.Builder, caches the result and returns it. Because the outline never crosses itself,
 * the NonZero rule fills it solid. The white fill shows only against a non-white background.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons5.IconSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * Cached after the first read. The IconSet receiver is not used, so all callers share one
 * ImageVector.
 */
private var cachedFacebookIcon: ImageVector? = null

public val IconSet.getFacebookIcon: ImageVector
    get() {
        // A top-level var cannot be smart-cast after a null check, hence the !! here and on the
        // final return.
        if (cachedFacebookIcon != null) return cachedFacebookIcon!!

        // The 24 unit viewport matches the 24 dp default size, so coordinates map one to one onto
        // dp.
        cachedFacebookIcon = ImageVector.Builder(
            name = "Facebook",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The outline starts at (16.6, 3.7) and runs down the top-right arm to y 6.1.
                    // It goes out along a crossbar spanning x 8.1 to 15.6 between y 9.1 and 12.3,
                    // then down a stem from x 9.9 to 13.0 that reaches y 20.9. It returns up the
                    // left side, and each corner is a short curve of about 0.3 to 0.7 units.
                    moveTo(16.5999f, 3.6999f)
                    verticalLineTo(5.4f)
                    curveTo(16.5999f, 5.8f, 16.2999f, 6.0999f, 15.8999f, 6.0999f)
                    horizontalLineTo(14.3999f)
                    curveTo(13.5999f, 6.0999f, 12.8999f, 6.8f, 12.8999f, 7.5999f)
                    verticalLineTo(8.7999f)
                    curveTo(12.8999f, 9.0f, 12.9999f, 9.0999f, 13.1999f, 9.0999f)
                    horizontalLineTo(15.5999f)
                    curveTo(16.0999f, 9.0999f, 16.3999f, 9.5f, 16.2999f, 10.0f)
                    lineTo(15.9999f, 11.7999f)
                    curveTo(15.8999f, 12.0999f, 15.5999f, 12.2999f, 15.2999f, 12.2999f)
                    horizontalLineTo(13.2999f)
                    curveTo(13.0999f, 12.2999f, 12.9999f, 12.3999f, 12.9999f, 12.5999f)
                    verticalLineTo(20.1999f)
                    curveTo(12.9999f, 20.5999f, 12.6999f, 20.8999f, 12.2999f, 20.8999f)
                    horizontalLineTo(10.5999f)
                    curveTo(10.1999f, 20.8999f, 9.8999f, 20.5999f, 9.8999f, 20.1999f)
                    verticalLineTo(12.5999f)
                    curveTo(9.8999f, 12.3999f, 9.7999f, 12.2999f, 9.5999f, 12.2999f)
                    horizontalLineTo(8.0999f)
                    curveTo(7.6999f, 12.2999f, 7.3999f, 11.9999f, 7.3999f, 11.5999f)
                    verticalLineTo(9.9f)
                    curveTo(7.3999f, 9.5f, 7.6999f, 9.2f, 8.0999f, 9.2f)
                    horizontalLineTo(9.4999f)
                    curveTo(9.6999f, 9.2f, 9.7999f, 9.0999f, 9.7999f, 8.9f)
                    verticalLineTo(7.2f)
                    curveTo(9.7999f, 4.9f, 11.6999f, 3.1f, 13.9999f, 3.1f)
                    horizontalLineTo(15.9999f)
                    curveTo(16.2999f, 2.9999f, 16.5999f, 3.2999f, 16.5999f, 3.6999f)
                    // The last curve already ends at (16.6, 3.7), the starting point, so close()
                    // adds a closing segment of zero length.
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
            )
        }.build()

        // Every read after the first gets this same stored object.
        return cachedFacebookIcon!!
    }
