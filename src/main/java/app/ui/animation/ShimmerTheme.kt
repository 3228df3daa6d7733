/*
 * Holds an animation spec, blend mode, rotation, shader colors with optional stops, and a Dp width
 * as one immutable value.
 */
package app.ui.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.unit.Dp

internal data class ShimmerTheme(
    val animationSpec: AnimationSpec<Float>,
    val blendMode: BlendMode,
    val rotation: Float,
    val shaderColors: List<Any>,
    val shaderColorStops: List<Float>?,
    val shimmerWidth: Dp,
)
