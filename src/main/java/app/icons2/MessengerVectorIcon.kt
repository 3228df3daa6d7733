/*
 * Builds a 24 by 24 dp vector icon named "Messenger" the first time an extension property on
 * IconSet is read, and caches it in a file-private var. The shape is a rounded outline with a tail
 * at lower left and a zigzag cut out of its middle. Its fill colour comes from
 * CardColor.messengerColor, which is read only when the vector is first built, so the cached icon
 * keeps that first value.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons5.IconSet
import app.ui.card.CardColor
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * Cached on the first read and shared by every IconSet, since the receiver is unused.
 */
private var cachedMessengerIcon: ImageVector? = null

public val IconSet.getMessengerIcon: ImageVector
    get() {
        // The !! is needed because the top-level var cannot be smart-cast after the null check.
        if (cachedMessengerIcon != null) return cachedMessengerIcon!!

        cachedMessengerIcon = ImageVector.Builder(
            name = "Messenger",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Outer subpath: an oval spanning x 3.1 to 20.9 and y 3 to 19.7, with a tail
                    // running down to about (6.9, 20.9) at lower left.
                    moveTo(12.0001f, 3.0f)
                    curveTo(7.1001f, 3.0f, 3.1001f, 6.8f, 3.1001f, 11.4f)
                    curveTo(3.1001f, 13.9f, 4.2001f, 16.2f, 6.2001f, 17.7f)
                    verticalLineTo(20.5f)
                    curveTo(6.2001f, 20.7f, 6.3001f, 20.8f, 6.4001f, 20.9f)
                    curveTo(6.5001f, 21.0f, 6.6001f, 21.0f, 6.7001f, 21.0f)
                    curveTo(6.8001f, 21.0f, 6.9001f, 21.0f, 6.9001f, 20.9f)
                    lineTo(9.6001f, 19.4f)
                    curveTo(10.4001f, 19.6f, 11.2001f, 19.7f, 12.0001f, 19.7f)
                    curveTo(16.9001f, 19.7f, 20.9001f, 15.9f, 20.9001f, 11.3f)
                    curveTo(20.9001f, 6.8f, 16.9001f, 3.0f, 12.0001f, 3.0f)
                    close()
                    // Inner subpath: a zigzag of six straight segments between (6.7, 14.0) and
                    // (17.2, 9.3). It lies entirely inside the outer subpath, so the EvenOdd rule
                    // cuts it out as a hole whichever way each subpath is wound.
                    moveTo(12.8001f, 14.0f)
                    lineTo(10.7001f, 11.8f)
                    lineTo(6.7001f, 14.0f)
                    lineTo(11.1001f, 9.3f)
                    lineTo(13.2001f, 11.5f)
                    lineTo(17.2001f, 9.3f)
                    lineTo(12.8001f, 14.0f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                name = "",
                fill = SolidColor(CardColor.messengerColor),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
            )
        }.build()

        return cachedMessengerIcon!!
    }
