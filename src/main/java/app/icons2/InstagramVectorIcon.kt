/*
 * Builds a 24 by 24 dp white vector icon named "Instagram" from two filled paths the first time an
 * extension property on IconSet is read. The first path draws a small disc. The second draws a
 * rounded square with a ring-shaped hole and a dot-shaped hole, and the disc sits inside the ring
 * hole. The getter caches the built ImageVector in a file-private var and returns that instance on
 * later reads.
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
 * Cached after the first read. The receiver is unused, so one ImageVector serves every IconSet.
 */
private var cachedInstagramIcon: ImageVector? = null

public val IconSet.getInstagramIcon: ImageVector
    get() {
        // The !! is required because a top-level var is not smart-cast after its null check.
        if (cachedInstagramIcon != null) return cachedInstagramIcon!!

        cachedInstagramIcon = ImageVector.Builder(
            name = "Instagram",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f).apply {
            // First path: four curves through (12.0, 8.78), (8.36, 12.42), (12.0, 16.06) and
            // (15.64, 12.42) form a disc of radius about 3.64 centred at (12, 12.42). The disc
            // falls inside the second path's ring hole, so the two never overlap and drawing order
            // does not change the result.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(12.0001f, 8.7813f)
                    curveTo(11.0281f, 8.7813f, 10.1141f, 9.1602f, 9.4271f, 9.8472f)
                    curveTo(8.7401f, 10.5342f, 8.3601f, 11.4492f, 8.3601f, 12.4222f)
                    curveTo(8.3601f, 13.3942f, 8.7391f, 14.3083f, 9.4261f, 14.9963f)
                    curveTo(10.1141f, 15.6833f, 11.0271f, 16.0613f, 11.9991f, 16.0613f)
                    curveTo(12.9711f, 16.0613f, 13.8861f, 15.6823f, 14.5721f, 14.9963f)
                    curveTo(15.2601f, 14.3083f, 15.6391f, 13.3932f, 15.6391f, 12.4222f)
                    curveTo(15.6391f, 11.4492f, 15.2601f, 10.5352f, 14.5731f, 9.8483f)
                    curveTo(13.8861f, 9.1613f, 12.9721f, 8.7813f, 12.0001f, 8.7813f)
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
            // Second path: also white and NonZero, it holds three subpaths whose winding
            // directions decide which areas become holes.
            addPath(
                pathData = PathBuilder().apply {
                    // Outer subpath: a rounded square from 2 to 22 on both axes, traced with the
                    // right edge running upward and the top edge running left.
                    moveTo(21.94f, 7.877f)
                    curveTo(21.891f, 6.812f, 21.722f, 6.085f, 21.475f, 5.449f)
                    curveTo(21.224f, 4.782f, 20.83f, 4.177f, 20.322f, 3.678f)
                    curveTo(19.823f, 3.17f, 19.218f, 2.776f, 18.551f, 2.525f)
                    curveTo(17.915f, 2.279f, 17.187f, 2.109f, 16.122f, 2.06f)
                    curveTo(15.056f, 2.012f, 14.717f, 2.0f, 12.0f, 2.0f)
                    curveTo(9.284f, 2.0f, 8.944f, 2.011f, 7.877f, 2.06f)
                    curveTo(6.813f, 2.109f, 6.085f, 2.278f, 5.449f, 2.525f)
                    curveTo(4.783f, 2.776f, 4.178f, 3.169f, 3.678f, 3.679f)
                    curveTo(3.169f, 4.178f, 2.776f, 4.782f, 2.525f, 5.449f)
                    curveTo(2.279f, 6.085f, 2.109f, 6.813f, 2.06f, 7.878f)
                    curveTo(2.012f, 8.944f, 2.0f, 9.283f, 2.0f, 12.0f)
                    curveTo(2.0f, 14.717f, 2.011f, 15.056f, 2.06f, 16.123f)
                    curveTo(2.109f, 17.188f, 2.278f, 17.915f, 2.525f, 18.551f)
                    curveTo(2.776f, 19.218f, 3.169f, 19.822f, 3.678f, 20.322f)
                    curveTo(4.177f, 20.83f, 4.782f, 21.224f, 5.449f, 21.475f)
                    curveTo(6.085f, 21.722f, 6.812f, 21.891f, 7.877f, 21.94f)
                    curveTo(8.944f, 21.989f, 9.284f, 22.0f, 12.0f, 22.0f)
                    curveTo(14.716f, 22.0f, 15.056f, 21.989f, 16.123f, 21.94f)
                    curveTo(17.188f, 21.891f, 17.915f, 21.722f, 18.551f, 21.475f)
                    curveTo(19.218f, 21.224f, 19.822f, 20.831f, 20.322f, 20.322f)
                    curveTo(20.83f, 19.823f, 21.224f, 19.218f, 21.475f, 18.551f)
                    curveTo(21.722f, 17.915f, 21.891f, 17.188f, 21.94f, 16.123f)
                    curveTo(21.989f, 15.056f, 22.0f, 14.716f, 22.0f, 12.0f)
                    curveTo(22.0f, 9.284f, 21.989f, 8.944f, 21.94f, 7.877f)
                    close()
                    // Ring subpath: a circle of radius about 5.14 centred at (12, 12.42), spanning
                    // x 6.86 to 17.14. It runs opposite to the outer subpath, so under NonZero the
                    // winding numbers cancel inside it and it becomes a hole; reversing its
                    // direction would fill it. The hole leaves a clear band about 1.5 units wide
                    // (5.14 minus 3.64) around the first path's disc.
                    moveTo(15.634f, 16.056f)
                    curveTo(14.67f, 17.02f, 13.363f, 17.561f, 11.999f, 17.561f)
                    curveTo(10.636f, 17.561f, 9.328f, 17.019f, 8.364f, 16.056f)
                    curveTo(7.4f, 15.092f, 6.859f, 13.785f, 6.859f, 12.421f)
                    curveTo(6.859f, 11.058f, 7.401f, 9.75f, 8.364f, 8.786f)
                    curveTo(9.327f, 7.822f, 10.637f, 7.282f, 12.0f, 7.282f)
                    curveTo(13.363f, 7.282f, 14.671f, 7.824f, 15.635f, 8.787f)
                    curveTo(16.599f, 9.751f, 17.14f, 11.058f, 17.14f, 12.422f)
                    curveTo(17.14f, 13.785f, 16.598f, 15.092f, 15.634f, 16.056f)
                    close()
                    // Dot subpath: a circle of radius 1 centred at (17.42, 7.19), also wound
                    // opposite to the outer square, so it too is cut out as a hole.
                    moveTo(17.421f, 8.188f)
                    curveTo(16.869f, 8.188f, 16.421f, 7.74f, 16.421f, 7.188f)
                    curveTo(16.421f, 6.636f, 16.869f, 6.188f, 17.421f, 6.188f)
                    curveTo(17.973f, 6.188f, 18.421f, 6.636f, 18.421f, 7.188f)
                    curveTo(18.421f, 7.741f, 17.973f, 8.188f, 17.421f, 8.188f)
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

        return cachedInstagramIcon!!
    }
