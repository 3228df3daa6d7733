/*
 * Builds a 24 by 24 vector image from a single filled closed path and exposes it as an extension
 * property on IconSet. It uses the same build-once pattern as the other file: the first read
 * builds the image and stores it in a private file-level field, and later reads return that stored
 * instance.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons5.IconSet

/**
 * The IconSet receiver is not read inside the getter. The result always comes from _twitter.
 */
public val IconSet.Twitter: ImageVector
    get() {
        if (_twitter != null) {
            return _twitter!!
        }
        // Both the viewport and the default size are 24, so one path unit maps to one dp when the
        // image is drawn at its default size.
        _twitter = Builder(name = "Twitter", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Opaque ARGB fill with no stroke, using the non-zero fill rule on one outline.
            path(fill = SolidColor(Color(0xFF1A1A1A)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Every coordinate has one decimal place, and the outline spans x 2.5 to 21.5 and
                // y 3.9 to 20.1, control points included.
                moveTo(21.4f, 6.6f)
                curveTo(21.4f, 6.6f, 20.8f, 7.4f, 20.4f, 7.9f)
                curveTo(19.8f, 8.5f, 19.8f, 8.5f, 19.8f, 9.0f)
                curveTo(19.8f, 10.0f, 19.4f, 12.0f, 18.9f, 13.2f)
                curveTo(18.0f, 15.3f, 16.2f, 17.5f, 14.4f, 18.6f)
                curveTo(12.7f, 19.6f, 10.7f, 20.1f, 8.7f, 20.1f)
                curveTo(7.6f, 20.1f, 6.5f, 19.9f, 5.4f, 19.6f)
                curveTo(5.3f, 19.6f, 2.5f, 18.7f, 2.5f, 17.9f)
                curveTo(2.5f, 17.3f, 3.1f, 17.3f, 4.1f, 17.3f)
                curveTo(5.2f, 17.3f, 6.2f, 17.0f, 7.1f, 16.5f)
                curveTo(5.9f, 16.0f, 4.8f, 15.0f, 4.5f, 14.1f)
                curveTo(4.5f, 14.0f, 4.4f, 13.7f, 4.6f, 13.4f)
                curveTo(4.6f, 13.3f, 4.7f, 13.3f, 4.8f, 13.2f)
                curveTo(4.3f, 12.8f, 3.8f, 12.3f, 3.6f, 11.8f)
                curveTo(3.6f, 11.8f, 2.8f, 10.1f, 3.2f, 9.5f)
                curveTo(3.3f, 9.3f, 3.6f, 9.2f, 3.8f, 9.3f)
                curveTo(3.1f, 8.3f, 3.0f, 6.9f, 3.4f, 5.6f)
                lineTo(3.6f, 4.9f)
                curveTo(3.7f, 4.8f, 3.8f, 4.6f, 4.0f, 4.6f)
                curveTo(4.2f, 4.6f, 4.3f, 4.6f, 4.5f, 4.7f)
                lineTo(5.4f, 5.6f)
                curveTo(7.0f, 7.3f, 9.0f, 8.3f, 11.2f, 8.5f)
                curveTo(11.1f, 6.6f, 12.2f, 4.8f, 14.1f, 4.2f)
                curveTo(14.8f, 3.9f, 15.9f, 3.9f, 16.7f, 4.1f)
                curveTo(17.0f, 4.2f, 17.6f, 4.5f, 18.0f, 4.8f)
                lineTo(18.4f, 5.0f)
                lineTo(18.9f, 4.8f)
                curveTo(19.2f, 4.7f, 20.1f, 4.4f, 20.4f, 4.2f)
                curveTo(20.6f, 4.1f, 20.8f, 4.2f, 21.0f, 4.3f)
                curveTo(21.1f, 4.6f, 21.1f, 4.8f, 21.0f, 5.0f)
                curveTo(21.0f, 5.1f, 20.8f, 5.5f, 20.5f, 5.9f)
                curveTo(20.6f, 5.9f, 20.7f, 5.9f, 20.8f, 5.8f)
                curveTo(21.0f, 5.7f, 21.2f, 5.8f, 21.3f, 6.0f)
                curveTo(21.5f, 6.2f, 21.5f, 6.4f, 21.4f, 6.6f)
                // Closes the outline with a straight segment from the last curve's end point back
                // to the start point (21.4, 6.6).
                close()
            }
        }
        .build()
        // The !! is required because Kotlin cannot smart-cast the mutable file-level property even
        // though it was set just above.
        return _twitter!!
    }

/**
 * Null until the first read of Twitter; after that it keeps the built image.
 */
private var _twitter: ImageVector? = null
