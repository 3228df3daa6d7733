/*
 * Builds a 24 by 24 vector image from eleven separately filled closed paths and hands it out as an
 * extension property on IconSet. The first read of the getter runs the ImageVector builder once,
 * stores the result in the private file-level field, and every later read returns that same stored
 * instance. All eleven paths share one opaque dark fill, no stroke and the non-zero fill rule, so
 * the image is made only of filled shapes. The paths are independent shapes and do not overlap one
 * another.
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
 * The getter never reads its IconSet receiver; the receiver only decides where the property can be
 * called from. The result is the cached ImageVector held in _sport.
 */
public val IconSet.Sport: ImageVector
    get() {
        // Fast path: once _sport has been built, this returns it without running the builder
        // again.
        if (_sport != null) {
            return _sport!!
        }
        // Default size and viewport are both 24, so at the default size one path unit is one dp.
        // If a caller draws the image at 48 dp, each unit becomes 2 dp, and the point (12, 12)
        // stays at the centre.
        _sport = Builder(name = "Sport", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Color(0xFF1A1A1A) is read as ARGB, so alpha 0xFF makes it fully opaque, with equal
            // red, green and blue. With stroke null and a width of 0 only the fill is drawn. Every
            // later path in this builder repeats these same arguments.
            path(fill = SolidColor(Color(0xFF1A1A1A)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Thin shape on the left edge, spanning x 4.0 to about 5.80 and y about 7.99 to
                // 11.91. Each curveTo is an absolute cubic Bézier: two control points, then the
                // end point.
                moveTo(5.7956f, 9.6229f)
                curveTo(5.9589f, 9.95f, 5.8772f, 10.3589f, 5.5508f, 10.6043f)
                lineTo(4.0f, 11.9128f)
                curveTo(4.0f, 11.5039f, 4.0f, 11.1768f, 4.0816f, 10.7679f)
                curveTo(4.0816f, 10.6861f, 4.1632f, 10.5225f, 4.1632f, 10.4407f)
                curveTo(4.2449f, 10.1954f, 4.2449f, 9.8682f, 4.3265f, 9.6229f)
                curveTo(4.3265f, 9.4593f, 4.4081f, 9.3776f, 4.4897f, 9.214f)
                curveTo(4.5713f, 9.0504f, 4.6529f, 8.8051f, 4.7346f, 8.6415f)
                curveTo(4.8162f, 8.4779f, 4.8978f, 8.3961f, 4.8978f, 8.2326f)
                curveTo(4.9794f, 8.1508f, 4.9794f, 8.069f, 5.061f, 7.9872f)
                // This segment already returns to the moveTo start point (5.7956, 9.6229), so the
                // close() that follows adds a segment of zero length.
                lineTo(5.7956f, 9.6229f)
                close()
            }
            path(fill = SolidColor(Color(0xFF1A1A1A)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Lower-left shape, spanning x about 5.88 to 9.47 and y about 16.98 to 19.60.
                moveTo(7.4299f, 18.5363f)
                curveTo(7.1851f, 18.3727f, 6.9402f, 18.1274f, 6.6953f, 17.9638f)
                curveTo(6.6137f, 17.882f, 6.6137f, 17.882f, 6.5321f, 17.8003f)
                curveTo(6.2873f, 17.5549f, 6.0424f, 17.3096f, 5.8791f, 17.0642f)
                lineTo(7.838f, 16.9824f)
                curveTo(8.2461f, 16.9824f, 8.5726f, 17.2278f, 8.7358f, 17.5549f)
                lineTo(9.4704f, 19.5995f)
                // horizontalLineTo keeps the current y of 19.5995 and only moves x back by 0.0816,
                // from 9.4704 to 9.3888.
                horizontalLineTo(9.3888f)
                curveTo(9.0623f, 19.5177f, 8.8174f, 19.3541f, 8.491f, 19.1906f)
                curveTo(8.491f, 19.1906f, 8.4093f, 19.1906f, 8.4093f, 19.1088f)
                curveTo(8.1645f, 18.9452f, 7.838f, 18.7816f, 7.5932f, 18.6181f)
                curveTo(7.5115f, 18.6181f, 7.4299f, 18.6181f, 7.4299f, 18.5363f)
                close()
            }
            path(fill = SolidColor(Color(0xFF1A1A1A)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Left-side shape. It runs from the sharp point at (9.2277, 14.8563) down to y
                // 16.2467, then up the outer edge to x 4.0857 at y 13.0571.
                moveTo(9.2277f, 14.8563f)
                lineTo(8.738f, 15.6742f)
                curveTo(8.5747f, 15.9195f, 8.3299f, 16.0831f, 8.085f, 16.0831f)
                lineTo(5.31f, 16.2467f)
                // Here the outer edge bends from (5.31, 16.2467) to (4.0857, 13.0571), which is
                // the leftmost reach of this shape.
                curveTo(4.657f, 15.2653f, 4.2489f, 14.2021f, 4.0857f, 13.0571f)
                lineTo(4.1673f, 12.9753f)
                lineTo(6.2894f, 11.1761f)
                curveTo(6.5343f, 11.0126f, 6.7791f, 10.9308f, 7.1056f, 11.0126f)
                lineTo(8.0034f, 11.2579f)
                curveTo(8.2483f, 11.3397f, 8.4931f, 11.585f, 8.5747f, 11.8304f)
                lineTo(9.3093f, 14.2021f)
                curveTo(9.3909f, 14.4474f, 9.3909f, 14.6928f, 9.2277f, 14.8563f)
                close()
            }
            path(fill = SolidColor(Color(0xFF1A1A1A)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Upper-left shape that starts near the vertical centre line at x 11.5919. It
                // reaches out to (5.7153, 7.0866) and up to (8.7352, 4.7148).
                moveTo(11.5919f, 7.1683f)
                verticalLineTo(7.7408f)
                curveTo(11.5919f, 7.9862f, 11.4287f, 8.3133f, 11.2654f, 8.4768f)
                lineTo(8.8168f, 10.1943f)
                curveTo(8.6536f, 10.3579f, 8.3271f, 10.3579f, 8.0823f, 10.3579f)
                lineTo(7.2661f, 10.1125f)
                curveTo(7.1028f, 10.0307f, 6.858f, 9.8672f, 6.7764f, 9.6218f)
                lineTo(5.7153f, 7.0866f)
                curveTo(6.5315f, 6.0234f, 7.5926f, 5.2055f, 8.7352f, 4.7148f)
                lineTo(8.8985f, 4.7966f)
                lineTo(11.1838f, 6.4323f)
                curveTo(11.4287f, 6.6776f, 11.5919f, 6.923f, 11.5919f, 7.1683f)
                close()
            }
            path(fill = SolidColor(Color(0xFF1A1A1A)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Rough mirror of the previous shape across a line near x = 12.08. For example,
                // 8.7352 on the left pairs with 15.3478 here, and the two sum to 24.083, while the
                // y values stay the same.
                moveTo(12.5728f, 7.1683f)
                verticalLineTo(7.7408f)
                curveTo(12.5728f, 7.9862f, 12.736f, 8.3133f, 12.8992f, 8.4768f)
                lineTo(15.2662f, 10.1943f)
                curveTo(15.511f, 10.3579f, 15.7559f, 10.4396f, 16.0008f, 10.3579f)
                lineTo(16.8169f, 10.1125f)
                curveTo(17.0618f, 10.0307f, 17.3067f, 9.8672f, 17.3883f, 9.6218f)
                lineTo(18.3677f, 7.0866f)
                curveTo(17.5515f, 6.0234f, 16.4905f, 5.2055f, 15.3478f, 4.7148f)
                lineTo(15.1846f, 4.7966f)
                lineTo(12.8992f, 6.4323f)
                curveTo(12.6544f, 6.6776f, 12.5728f, 6.923f, 12.5728f, 7.1683f)
                close()
            }
            path(fill = SolidColor(Color(0xFF1A1A1A)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Top shape, spanning x 9.71 to 14.20 and y about 3.98 to 5.86. The short
                // horizontalLineTo steps, each 0.0816 wide, sit between the curved edges of the
                // top rim.
                moveTo(12.4862f, 5.6152f)
                curveTo(12.1598f, 5.8606f, 11.7517f, 5.8606f, 11.4252f, 5.6152f)
                lineTo(9.7112f, 4.3067f)
                horizontalLineTo(9.7928f)
                curveTo(10.1193f, 4.2249f, 10.4458f, 4.1431f, 10.7722f, 4.0613f)
                horizontalLineTo(10.8538f)
                curveTo(11.5884f, 3.9795f, 12.323f, 3.9795f, 13.0576f, 4.0613f)
                horizontalLineTo(13.1392f)
                curveTo(13.4657f, 4.1431f, 13.7921f, 4.2249f, 14.1186f, 4.3067f)
                horizontalLineTo(14.2002f)
                lineTo(12.4862f, 5.6152f)
                close()
            }
            path(fill = SolidColor(Color(0xFF1A1A1A)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Bottom-centre shape, spanning x about 9.31 to 14.69 and y 15.10 to about 20.09.
                moveTo(14.6102f, 17.0644f)
                lineTo(14.447f, 17.3915f)
                lineTo(13.4676f, 19.845f)
                curveTo(12.4065f, 20.0085f, 11.4271f, 20.0903f, 10.4477f, 19.845f)
                lineTo(9.7947f, 18.1275f)
                lineTo(9.5499f, 17.3915f)
                lineTo(9.3866f, 16.9826f)
                curveTo(9.305f, 16.7372f, 9.305f, 16.4101f, 9.4682f, 16.1647f)
                lineTo(9.8763f, 15.5105f)
                curveTo(10.0396f, 15.2651f, 10.2844f, 15.1016f, 10.6109f, 15.1016f)
                horizontalLineTo(13.2227f)
                curveTo(13.5492f, 15.1016f, 13.794f, 15.2651f, 13.9573f, 15.5105f)
                lineTo(14.447f, 16.3283f)
                curveTo(14.6102f, 16.5737f, 14.6919f, 16.819f, 14.6102f, 17.0644f)
                close()
            }
            path(fill = SolidColor(Color(0xFF1A1A1A)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Centre shape with five rounded corners, near (9.47, 11.59), (11.51, 9.38),
                // (14.29, 10.60), (13.88, 13.63) and (10.94, 14.20). The other shapes are arranged
                // around it.
                moveTo(10.1245f, 13.6301f)
                lineTo(9.4716f, 11.5855f)
                curveTo(9.39f, 11.2584f, 9.4716f, 10.8495f, 9.798f, 10.6041f)
                lineTo(11.5121f, 9.3774f)
                curveTo(11.8385f, 9.132f, 12.2466f, 9.132f, 12.5731f, 9.3774f)
                lineTo(14.2871f, 10.6041f)
                curveTo(14.6136f, 10.8495f, 14.6952f, 11.2584f, 14.6136f, 11.5855f)
                lineTo(13.879f, 13.6301f)
                curveTo(13.7974f, 13.9572f, 13.3893f, 14.2026f, 13.0628f, 14.2026f)
                horizontalLineTo(10.9407f)
                curveTo(10.5326f, 14.2026f, 10.2061f, 13.9572f, 10.1245f, 13.6301f)
                close()
            }
            path(fill = SolidColor(Color(0xFF1A1A1A)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Lower-right shape that roughly mirrors the lower-left one. Its edge at (18.1212,
                // 17.2283) pairs with (5.8791, 17.0642) on the left.
                moveTo(15.3461f, 17.719f)
                curveTo(15.5094f, 17.3918f, 15.8359f, 17.1465f, 16.244f, 17.1465f)
                lineTo(18.1212f, 17.2283f)
                curveTo(18.1212f, 17.2283f, 18.1212f, 17.2283f, 18.0396f, 17.3101f)
                curveTo(17.7947f, 17.5554f, 17.6315f, 17.8007f, 17.3866f, 17.9643f)
                curveTo(17.305f, 18.0461f, 17.305f, 18.0461f, 17.2234f, 18.1279f)
                curveTo(16.7337f, 18.5368f, 16.244f, 18.8639f, 15.6726f, 19.1911f)
                curveTo(15.591f, 19.1911f, 15.591f, 19.2728f, 15.5094f, 19.2728f)
                curveTo(15.2645f, 19.4364f, 14.938f, 19.5182f, 14.6932f, 19.6f)
                curveTo(14.6932f, 19.6f, 14.6932f, 19.6f, 14.6116f, 19.6f)
                lineTo(15.3461f, 17.719f)
                close()
            }
            path(fill = SolidColor(Color(0xFF1A1A1A)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Right-side shape that mirrors the left-side one. Its outer point x 19.9161 plus
                // the left 4.0857 sums to 24.0018, at the same y of 13.0571.
                moveTo(19.9161f, 13.0571f)
                curveTo(19.7529f, 14.2021f, 19.3448f, 15.347f, 18.6919f, 16.3284f)
                lineTo(15.9168f, 16.1649f)
                curveTo(15.672f, 16.1649f, 15.3455f, 16.0013f, 15.2639f, 15.756f)
                lineTo(14.7741f, 14.9381f)
                curveTo(14.6109f, 14.6928f, 14.6109f, 14.4474f, 14.6925f, 14.2021f)
                lineTo(15.5087f, 11.8304f)
                curveTo(15.5903f, 11.585f, 15.8352f, 11.3397f, 16.0801f, 11.2579f)
                lineTo(16.9779f, 11.0126f)
                curveTo(17.2227f, 10.9308f, 17.5492f, 11.0126f, 17.794f, 11.1761f)
                lineTo(19.9161f, 13.0571f)
                close()
            }
            path(fill = SolidColor(Color(0xFF1A1A1A)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Thin shape on the right edge that mirrors the first path. Its x of 20.0013 pairs
                // with 4.0 on the left, spanning y about 8.07 to 11.99.
                moveTo(19.9196f, 10.85f)
                curveTo(20.0013f, 11.2589f, 20.0013f, 11.586f, 20.0013f, 11.9949f)
                lineTo(18.4505f, 10.6864f)
                curveTo(18.124f, 10.441f, 18.0424f, 10.0321f, 18.2056f, 9.705f)
                lineTo(18.8586f, 8.0693f)
                curveTo(18.9402f, 8.1511f, 18.9402f, 8.2329f, 19.0218f, 8.3147f)
                curveTo(19.1035f, 8.4782f, 19.1851f, 8.56f, 19.1851f, 8.7236f)
                curveTo(19.2667f, 8.969f, 19.3483f, 9.1325f, 19.4299f, 9.3779f)
                curveTo(19.5115f, 9.5414f, 19.5115f, 9.6232f, 19.5932f, 9.7868f)
                curveTo(19.6748f, 10.0321f, 19.7564f, 10.2775f, 19.7564f, 10.6046f)
                curveTo(19.838f, 10.6046f, 19.9196f, 10.7682f, 19.9196f, 10.85f)
                close()
            }
        }
        .build()
        // The !! is needed because Kotlin will not smart-cast a mutable property to non-null, even
        // straight after it has been assigned.
        return _sport!!
    }

/**
 * Holds the built image; it is null until the getter first runs. Because it is private to this
 * file, only the getter above writes it.
 */
private var _sport: ImageVector? = null
