/*
 * Supplies a 24 by 24 camera icon as a Compose ImageVector on IconSet. It is built on the first
 * call from one opaque white filled path and stored in photoCameraIcon for reuse by later calls.
 * The path holds a lens made of two circles and a body frame made of two contours. In each pair
 * the contours wind opposite ways, so under the nonzero rule only the rims are painted, and the
 * lens ring is painted too because it lies inside the body's hole.
 */
package app.ui.vectoricons

import app.icons5.IconSet
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

// Built once on first use, then reused.
private var photoCameraIcon: ImageVector? = null

public fun IconSet.PhotoCameraIcon(): ImageVector {
    val cached = photoCameraIcon
    if (cached != null) {
        return cached
    }
    return ImageVector.Builder(
        name = "PhotoCamera",
        defaultWidth = Dp(24f),
        defaultHeight = Dp(24f),
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        addGroup(
            name = "",
            pivotX = 0f,
            pivotY = 0f,
            scaleX = 1f,
            scaleY = 1f,
            rotate = 0f,
            translationX = 0f,
            translationY = 0f,
            clipPathData = EmptyPath,
        )
        addPath(
            pathData = PathBuilder().apply {
                // The lens's outer circle has centre (12,13) and radius 4.5. It is built from four
                // quarter-circle curves running bottom, right, top, left, which is
                // counter-clockwise on screen.
                moveTo(12f, 17.5f)
                curveTo(13.25f, 17.5f, 14.3127f, 17.0627f, 15.188f, 16.188f)
                curveTo(16.0627f, 15.3127f, 16.5f, 14.25f, 16.5f, 13f)
                curveTo(16.5f, 11.75f, 16.0627f, 10.6873f, 15.188f, 9.812f)
                curveTo(14.3127f, 8.9373f, 13.25f, 8.5f, 12f, 8.5f)
                curveTo(10.75f, 8.5f, 9.6873f, 8.9373f, 8.812f, 9.812f)
                curveTo(7.9373f, 10.6873f, 7.5f, 11.75f, 7.5f, 13f)
                curveTo(7.5f, 14.25f, 7.9373f, 15.3127f, 8.812f, 16.188f)
                curveTo(9.6873f, 17.0627f, 10.75f, 17.5f, 12f, 17.5f)
                close()
                // The inner circle has radius 2.5 about the same centre and is traced clockwise.
                // The winding cancels inside it, leaving a ring 2 units wide.
                moveTo(12f, 15.5f)
                curveTo(11.3f, 15.5f, 10.7083f, 15.2583f, 10.225f, 14.775f)
                curveTo(9.7417f, 14.2917f, 9.5f, 13.7f, 9.5f, 13f)
                curveTo(9.5f, 12.3f, 9.7417f, 11.7083f, 10.225f, 11.225f)
                curveTo(10.7083f, 10.7417f, 11.3f, 10.5f, 12f, 10.5f)
                curveTo(12.7f, 10.5f, 13.2917f, 10.7417f, 13.775f, 11.225f)
                curveTo(14.2583f, 11.7083f, 14.5f, 12.3f, 14.5f, 13f)
                curveTo(14.5f, 13.7f, 14.2583f, 14.2917f, 13.775f, 14.775f)
                curveTo(13.2917f, 15.2583f, 12.7f, 15.5f, 12f, 15.5f)
                close()
                // The body's outer edge runs clockwise on screen, with sides at x 2 and 22 and the
                // bottom at y 21. The top sits at y 5, except for a raised part at y 3 from x 9 to
                // 15, which slopes down to x 7.15 and 16.85.
                moveTo(4f, 21f)
                curveTo(3.45f, 21f, 2.9793f, 20.8043f, 2.588f, 20.413f)
                curveTo(2.196f, 20.021f, 2f, 19.55f, 2f, 19f)
                verticalLineTo(7f)
                curveTo(2f, 6.45f, 2.196f, 5.9793f, 2.588f, 5.588f)
                curveTo(2.9793f, 5.196f, 3.45f, 5f, 4f, 5f)
                horizontalLineTo(7.15f)
                lineTo(9f, 3f)
                horizontalLineTo(15f)
                lineTo(16.85f, 5f)
                horizontalLineTo(20f)
                curveTo(20.55f, 5f, 21.021f, 5.196f, 21.413f, 5.588f)
                curveTo(21.8043f, 5.9793f, 22f, 6.45f, 22f, 7f)
                verticalLineTo(19f)
                curveTo(22f, 19.55f, 21.8043f, 20.021f, 21.413f, 20.413f)
                curveTo(21.021f, 20.8043f, 20.55f, 21f, 20f, 21f)
                horizontalLineTo(4f)
                close()
                // The body's hole is traced counter-clockwise and spans x 4 to 20 and y 7 to 19,
                // with its own raised part at y 5, so every wall is 2 units thick. The lens ring
                // sits in this zero-winding area, so its contour alone decides its fill.
                moveTo(20f, 19f)
                verticalLineTo(7f)
                horizontalLineTo(15.95f)
                lineTo(14.125f, 5f)
                horizontalLineTo(9.875f)
                lineTo(8.05f, 7f)
                horizontalLineTo(4f)
                verticalLineTo(19f)
                horizontalLineTo(20f)
                close()
            }.nodes,
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero,
        )
        // Pops the group opened by addGroup before build(), and the result is stored so later
        // calls skip this work.
        clearGroup()
    }.build().also { photoCameraIcon = it }
}
