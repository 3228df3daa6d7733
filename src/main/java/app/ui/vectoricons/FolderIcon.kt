/*
 * Supplies a 24 by 24 folder outline as a Compose ImageVector on IconSet. The first call builds it
 * from one opaque white filled path and stores it in folderIcon, and later calls return that same
 * instance. The path's outer and inner contours wind in opposite directions, so under the nonzero
 * fill rule only the 2-unit rim between them is painted.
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
private var folderIcon: ImageVector? = null

public fun IconSet.FolderIcon(): ImageVector {
    // Copying the field into a local lets the null check smart-cast it to a non-null ImageVector.
    val cached = folderIcon
    if (cached != null) {
        return cached
    }
    return ImageVector.Builder(
        name = "Folder",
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
        // The outer contour runs clockwise on screen, and its corners are rounded at radius 2,
        // e.g. (4,20) curving to (2,18). The top edge sits at y 4 up to x 10, then slopes to y 6
        // at x 12 to form the tab.
        addPath(
            pathData = PathBuilder().apply {
                moveTo(4f, 20f)
                curveTo(3.45f, 20f, 2.9793f, 19.8043f, 2.588f, 19.413f)
                curveTo(2.196f, 19.021f, 2f, 18.55f, 2f, 18f)
                verticalLineTo(6f)
                curveTo(2f, 5.45f, 2.196f, 4.9793f, 2.588f, 4.588f)
                curveTo(2.9793f, 4.196f, 3.45f, 4f, 4f, 4f)
                horizontalLineTo(10f)
                lineTo(12f, 6f)
                horizontalLineTo(20f)
                curveTo(20.55f, 6f, 21.021f, 6.196f, 21.413f, 6.588f)
                curveTo(21.8043f, 6.9793f, 22f, 7.45f, 22f, 8f)
                verticalLineTo(18f)
                curveTo(22f, 18.55f, 21.8043f, 19.021f, 21.413f, 19.413f)
                curveTo(21.021f, 19.8043f, 20.55f, 20f, 20f, 20f)
                horizontalLineTo(4f)
                close()
                // The inner contour runs counter-clockwise, which cancels the outer winding so its
                // inside stays unfilled. The outer side at x 2 against the inner side at x 4 makes
                // the wall 2 units thick.
                moveTo(4f, 6f)
                verticalLineTo(18f)
                horizontalLineTo(20f)
                verticalLineTo(8f)
                horizontalLineTo(11.175f)
                lineTo(9.175f, 6f)
                horizontalLineTo(4f)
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
        // Pops the group opened by addGroup before build(), and the built vector is then cached
        // for later calls.
        clearGroup()
    }.build().also { folderIcon = it }
}
