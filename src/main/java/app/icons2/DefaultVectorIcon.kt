/*
 * Builds a 24 by 24 dp icon from three dark filled shapes the first time an extension property on
 * Icons.Filled is read. The getter checks a file-private cache. Only when the cache is empty does
 * it assemble the shapes with PathBuilder and ImageVector.Builder and store the result. It then
 * returns the stored instance, so later reads skip all the path work.
 */
package app.icons2

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Built on the first read and then reused. The Icons.Filled receiver is never used, so every
 * caller shares this one icon.
 */
private var cachedDefaultIcon: ImageVector? = null

public val Icons.Filled.getDefaultIcon: ImageVector
    get() {
        // The !! is needed because a top-level var cannot be smart-cast after its null check; the
        // same holds for the final return.
        if (cachedDefaultIcon != null) return cachedDefaultIcon!!

        // The viewport and the default size are both 24, so one path unit draws as one dp at the
        // default size.
        cachedDefaultIcon = ImageVector.Builder(
            name = "default",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // First subpath: a triangle with rounded corners spanning x 7.17 to 16.83 and
                    // y 2.94 to 10.50, its apex near x 12 at the top.
                    moveTo(7.17f, 9.1681f)
                    lineTo(11.16f, 2.9422f)
                    curveTo(11.54f, 2.3526f, 12.47f, 2.3526f, 12.84f, 2.9422f)
                    lineTo(16.83f, 9.1681f)
                    curveTo(17.21f, 9.7577f, 16.74f, 10.4972f, 15.99f, 10.4972f)
                    horizontalLineTo(8.01f)
                    curveTo(7.26f, 10.4972f, 6.79f, 9.7577f, 7.17f, 9.1681f)
                    close()
                    // Second subpath: a square from x 3 to 11 and y 13.01 to 21.00, each corner
                    // rounded by a curve reaching 2 units along each side.
                    moveTo(11.0f, 19.0016f)
                    verticalLineTo(15.0043f)
                    curveTo(11.0f, 13.905f, 10.1f, 13.0056f, 9.0f, 13.0056f)
                    horizontalLineTo(5.0f)
                    curveTo(3.9f, 13.0056f, 3.0f, 13.905f, 3.0f, 15.0043f)
                    verticalLineTo(19.0016f)
                    curveTo(3.0f, 20.1009f, 3.9f, 21.0003f, 5.0f, 21.0003f)
                    horizontalLineTo(9.0f)
                    curveTo(10.1f, 21.0003f, 11.0f, 20.1009f, 11.0f, 19.0016f)
                    close()
                    // Third subpath: four curves approximating a circle centred at (17, 17.0) with
                    // radius 4.5. None of the three subpaths overlap, so the EvenOdd rule fills
                    // each one whole.
                    moveTo(17.0f, 12.5059f)
                    curveTo(14.51f, 12.5059f, 12.5f, 14.5146f, 12.5f, 17.003f)
                    curveTo(12.5f, 19.4913f, 14.51f, 21.5f, 17.0f, 21.5f)
                    curveTo(19.49f, 21.5f, 21.5f, 19.4913f, 21.5f, 17.003f)
                    curveTo(21.5f, 14.5146f, 19.49f, 12.5059f, 17.0f, 12.5059f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                name = "",
                fill = SolidColor(Color(0xFF282B32)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
            )
        }.build()

        return cachedDefaultIcon!!
    }
