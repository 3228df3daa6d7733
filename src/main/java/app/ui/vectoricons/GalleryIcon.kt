/*
 * Supplies a 24 by 24 gallery icon as a Compose ImageVector on IconSet. It is built on the first
 * call from one opaque white filled path and kept in galleryIcon, so later calls return the same
 * instance. The path draws a large frame on the left with a peaked shape inside it, and two small
 * frames stacked on the right. Each frame is an outer contour plus an opposite-wound inner one, so
 * the nonzero rule paints only its 2-unit rim. The peaked shape lies where the frame windings sum
 * to zero and is painted solid.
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
private var galleryIcon: ImageVector? = null

public fun IconSet.GalleryIcon(): ImageVector {
    val cached = galleryIcon
    if (cached != null) {
        return cached
    }
    return ImageVector.Builder(
        name = "Gallery",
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
                // The large frame's outer edge spans x 1 to 15 and y 5 to 19. It runs clockwise on
                // screen, with corners rounded at radius 2.
                moveTo(3f, 19f)
                curveTo(2.45f, 19f, 1.9793f, 18.8043f, 1.588f, 18.413f)
                curveTo(1.196f, 18.021f, 1f, 17.55f, 1f, 17f)
                verticalLineTo(7f)
                curveTo(1f, 6.45f, 1.196f, 5.9793f, 1.588f, 5.588f)
                curveTo(1.9793f, 5.196f, 2.45f, 5f, 3f, 5f)
                horizontalLineTo(13f)
                curveTo(13.55f, 5f, 14.021f, 5.196f, 14.413f, 5.588f)
                curveTo(14.8043f, 5.9793f, 15f, 6.45f, 15f, 7f)
                verticalLineTo(17f)
                curveTo(15f, 17.55f, 14.8043f, 18.021f, 14.413f, 18.413f)
                curveTo(14.021f, 18.8043f, 13.55f, 19f, 13f, 19f)
                horizontalLineTo(3f)
                close()
                // The top small frame's outer edge spans x 17 to 23 and y 5 to 11, with corners
                // rounded at radius 1, e.g. (18,11) curving to (17,10).
                moveTo(18f, 11f)
                curveTo(17.7167f, 11f, 17.4793f, 10.904f, 17.288f, 10.712f)
                curveTo(17.096f, 10.5207f, 17f, 10.2833f, 17f, 10f)
                verticalLineTo(6f)
                curveTo(17f, 5.7167f, 17.096f, 5.479f, 17.288f, 5.287f)
                curveTo(17.4793f, 5.0957f, 17.7167f, 5f, 18f, 5f)
                horizontalLineTo(22f)
                curveTo(22.2833f, 5f, 22.5207f, 5.0957f, 22.712f, 5.287f)
                curveTo(22.904f, 5.479f, 23f, 5.7167f, 23f, 6f)
                verticalLineTo(10f)
                curveTo(23f, 10.2833f, 22.904f, 10.5207f, 22.712f, 10.712f)
                curveTo(22.5207f, 10.904f, 22.2833f, 11f, 22f, 11f)
                horizontalLineTo(18f)
                close()
                // This is its 2 by 2 hole, traced right and then up against the outer edge's
                // direction, which leaves a rim 2 units wide.
                moveTo(19f, 9f)
                horizontalLineTo(21f)
                verticalLineTo(7f)
                horizontalLineTo(19f)
                verticalLineTo(9f)
                close()
                // The large frame's hole spans x 3 to 13 and y 7 to 17. It is wound
                // counter-clockwise, so the winding inside it drops to zero.
                moveTo(3f, 17f)
                horizontalLineTo(13f)
                verticalLineTo(7f)
                horizontalLineTo(3f)
                verticalLineTo(17f)
                close()
                // The peaked shape sits inside that hole, with its base from x 4 to 12 at y 15,
                // peaks at (6.125,12.175) and (9.375,11.5), and a dip at (7.5,14). Because the
                // surrounding winding is zero, its own contour makes it filled whatever its
                // direction.
                moveTo(4f, 15f)
                horizontalLineTo(12f)
                lineTo(9.375f, 11.5f)
                lineTo(7.5f, 14f)
                lineTo(6.125f, 12.175f)
                lineTo(4f, 15f)
                close()
                // The bottom small frame repeats the top one shifted down 8 units: its outer edge
                // spans y 13 to 19 and its hole spans y 15 to 17.
                moveTo(18f, 19f)
                curveTo(17.7167f, 19f, 17.4793f, 18.904f, 17.288f, 18.712f)
                curveTo(17.096f, 18.5207f, 17f, 18.2833f, 17f, 18f)
                verticalLineTo(14f)
                curveTo(17f, 13.7167f, 17.096f, 13.479f, 17.288f, 13.287f)
                curveTo(17.4793f, 13.0957f, 17.7167f, 13f, 18f, 13f)
                horizontalLineTo(22f)
                curveTo(22.2833f, 13f, 22.5207f, 13.0957f, 22.712f, 13.287f)
                curveTo(22.904f, 13.479f, 23f, 13.7167f, 23f, 14f)
                verticalLineTo(18f)
                curveTo(23f, 18.2833f, 22.904f, 18.5207f, 22.712f, 18.712f)
                curveTo(22.5207f, 18.904f, 22.2833f, 19f, 22f, 19f)
                horizontalLineTo(18f)
                close()
                moveTo(19f, 17f)
                horizontalLineTo(21f)
                verticalLineTo(15f)
                horizontalLineTo(19f)
                verticalLineTo(17f)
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
        // Pops the group before build(), and the result is stored so the path is only assembled
        // once.
        clearGroup()
    }.build().also { galleryIcon = it }
}
