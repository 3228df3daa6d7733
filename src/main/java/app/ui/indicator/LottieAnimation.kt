/*
 * Plays a raw Lottie resource in Compose, tinting all its layers with one colour. The same
 * composition result feeds both the progress animation and the drawing, and both stay empty until
 * parsing finishes.
 */
package app.ui.indicator

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

/**
 * Plays a raw Lottie resource tinted with one color; defaults are no modifier, looping,
 * playing, and an unspecified tint.
 */
@Composable
fun LottieAnim(
    @RawRes lottieRes: Int,
    modifier: Modifier = Modifier,
    loop: Boolean = true,
    isPlaying: Boolean = true,
    tint: Color = Color.Unspecified,
) {
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes))
    // Integer.MAX_VALUE is Lottie's loop-forever count; otherwise the animation plays once.
    val iterations = if (loop) Integer.MAX_VALUE else 1
    // Key path ** matches every layer; SRC_ATOP paints the tint over each layer's pixels, keeping
    // their alpha.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            LottieProperty.COLOR_FILTER,
            PorterDuffColorFilter(tint.toArgb(), PorterDuff.Mode.SRC_ATOP),
            "**",
        )
    )
    // restartOnPlay starts over from the beginning each time isPlaying becomes true.
    val animationState by animateLottieCompositionAsState(
        getComposition(compositionResult),
        isPlaying = isPlaying,
        restartOnPlay = true,
        iterations = iterations,
    )
    // Progress goes in as a lambda, read at draw time without recomposition.
    LottieAnimation(
        getComposition(compositionResult),
        { animationState },
        modifier,
        dynamicProperties = dynamicProperties,
    )
}

/**
 * Null while still loading or when loading failed.
 */
private fun getComposition(compositionResult: LottieCompositionResult): LottieComposition? =
    compositionResult.value
