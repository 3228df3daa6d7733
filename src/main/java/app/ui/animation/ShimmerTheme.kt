package app.ui.animation

import f5.h_2
import q3.e1_2

/**
 * Data class, so two themes with equal fields compare equal.
 */
internal data class ShimmerTheme(
    val animationSpec: s1.i_2<Float>,
    val blendMode: e1_2,
    val rotation: Float,
    val shaderColors: List<Any>,
    val shaderColorStops: List<Float>?,
    val shimmerWidth: h_2,
)
