/*
 * Adds a Compose modifier that draws a dashed border inside a shape, on top of the content. All
 * geometry is computed in the drawWithCache block and kept in captured locals that the draw lambda
 * reads, so it is recomputed only when the cache is invalidated, for example on a size change.
 * Rectangles get one dashed stroke inset by half its width. Other shapes get a thickened stroke on
 * an inset outline, clipped to the full outline, plus a dashed hairline along the full outline.
 */
package app.ui.shape

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Default on and off lengths for the dash intervals passed to every dashPathEffect below.
 */
private val DefaultDashWidth = 4.dp
private val DefaultGapWidth = 4.dp

/**
 * Renders a dashed inner outline.
 */
fun Modifier.dashedBorder(
    width: Dp,
    color: Color,
    shape: Shape = RectangleShape,
    dashWidth: Dp = DefaultDashWidth,
    gapWidth: Dp = DefaultGapWidth
) = dashedBorderModifier(width, SolidColor(color), shape, dashWidth, gapWidth)

private fun Modifier.dashedBorderModifier(
    width: Dp,
    brush: Brush,
    shape: Shape,
    dashWidth: Dp,
    gapWidth: Dp
) = composed(
    inspectorInfo = debugInspectorInfo { },
    factory = {
        then(Modifier.drawWithCache {
            // The full-size outline's type picks the drawing strategy, and for non-rectangles its
            // path also serves as the clip.
            val outline = shape.createOutline(size, layoutDirection, this)

            // These are filled here and read when drawing; a null dashedStroke means only the
            // content is drawn.
            var dashedStroke: Stroke? = null
            var insetOutline: Outline? = null
            var insetPath: Path? = null
            var noClipPath: Path? = null
            var offset = 0f

            val strokeWidthValue = if (width == Dp.Hairline) 1f else width.toPx()

            // A zero stroke width or a zero-sized layout leaves dashedStroke null.
            if (strokeWidthValue > 0f && size.minDimension > 0f) {
                // For a rectangle, insetOutline stays null, so drawing falls to the plain drawRect
                // branch.
                if (outline is Outline.Rectangle) {
                    // Для прямоугольника можно использовать встроенный пунктир
                    dashedStroke = Stroke(
                        width = strokeWidthValue,
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(dashWidth.toPx(), gapWidth.toPx())
                        )
                    )
                } else {
                    // Утолщаем линию на 20% и сдвигаем внутренний контур внутрь
                    val effectiveWidth = strokeWidthValue * 1.2f
                    // With a 10 px border, effectiveWidth is 12 and offset is 4. The stroke
                    // centered 4 px inside the edge spans from -2 to 10 px, and clipping to the
                    // outline leaves exactly 10 px visible.
                    offset = strokeWidthValue - effectiveWidth / 2f

                    // The size shrinks by offset on each side so that, once shifted by offset, the
                    // inset outline stays centered in the layout.
                    val inset = Size(
                        width = size.width - offset * 2,
                        height = size.height - offset * 2
                    )
                    // insetPath is null for a Rectangle inset outline and for a simple rounded
                    // rect, which is drawn later with drawRoundRect. Generic and non-simple
                    // rounded outlines are copied into a path shifted by offset.
                    insetPath = shape.createOutline(inset, layoutDirection, this).let { outline ->
                        insetOutline = outline
                        when (outline) {
                            is Outline.Rectangle -> null
                            is Outline.Generic -> Path().apply {
                                addPath(outline.path, Offset(offset, offset))
                            }
                            is Outline.Rounded -> {
                                if (outline.roundRect.isSimple) null
                                else Path().apply {
                                    addRoundRect(outline.roundRect)
                                    translate(Offset(offset, offset))
                                }
                            }
                        }
                    }

                    dashedStroke = Stroke(
                        width = effectiveWidth,
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(dashWidth.toPx(), gapWidth.toPx())
                        )
                    )

                    // In this branch the full outline is Generic or Rounded, so this yields the
                    // path that clips away the stroke's outer overhang.
                    noClipPath = when (outline) {
                        is Outline.Rectangle -> null
                        is Outline.Generic -> outline.path
                        is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
                    }
                }
            }

            onDrawWithContent {
                drawContent()

                if (dashedStroke == null) return@onDrawWithContent

                if (insetOutline != null && noClipPath != null) {
                    val outlineRounded = insetOutline as? Outline.Rounded
                    // isSimple means all four corners share one radius, so topLeftCornerRadius
                    // below stands for every corner.
                    val simpleRoundRect = outlineRounded?.roundRect?.takeIf { it.isSimple }

                    // First pass draws the thick stroke clipped to the full outline. A simple
                    // rounded rect has no shifted path, so the canvas is translated by offset
                    // instead.
                    withTransform({
                        clipPath(noClipPath!!)
                        if (simpleRoundRect != null) translate(offset, offset)
                    }) {
                        if (simpleRoundRect != null) {
                            drawRoundRect(
                                brush = brush,
                                topLeft = Offset(simpleRoundRect.left, simpleRoundRect.top),
                                size = Size(simpleRoundRect.width, simpleRoundRect.height),
                                cornerRadius = simpleRoundRect.topLeftCornerRadius,
                                style = dashedStroke!!
                            )
                        } else {
                            // When the inset outline is a Rectangle, insetPath is null and this
                            // pass draws nothing.
                            insetPath?.let {
                                drawPath(it, brush, style = dashedStroke!!)
                            }
                        }
                    }

                    // Second pass strokes the full-size outline, clipped to the layout bounds,
                    // with a dashed Stroke of default zero width, which draws a hairline.
                    withTransform({
                        clipRect(0f, 0f, size.width, size.height)
                    }) {
                        if (simpleRoundRect != null) {
                            val r = (outline as Outline.Rounded).roundRect
                            drawRoundRect(
                                brush = brush,
                                topLeft = Offset(r.left, r.top),
                                size = Size(r.width, r.height),
                                cornerRadius = r.topLeftCornerRadius,
                                style = Stroke(
                                    pathEffect = PathEffect.dashPathEffect(
                                        floatArrayOf(dashWidth.toPx(), gapWidth.toPx())
                                    )
                                )
                            )
                        } else {
                            noClipPath?.let {
                                drawPath(
                                    it,
                                    brush,
                                    style = Stroke(
                                        pathEffect = PathEffect.dashPathEffect(
                                            floatArrayOf(dashWidth.toPx(), gapWidth.toPx())
                                        )
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // Insetting by half the stroke width keeps the whole stroke inside the bounds.
                    // For example, a 2 px stroke on 100 x 50 draws a 98 x 48 rect at (1, 1).
                    val inset = dashedStroke!!.width / 2f
                    drawRect(
                        brush = brush,
                        topLeft = Offset(inset, inset),
                        size = Size(
                            size.width - dashedStroke!!.width,
                            size.height - dashedStroke!!.width
                        ),
                        style = dashedStroke!!
                    )
                }
            }
        })
    }
)
