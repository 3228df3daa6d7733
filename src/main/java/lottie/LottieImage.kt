/*
 * Loads a composition from a raw resource and hands it to the Lottie player with endless
 * iterations.
 */
package lottie

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Plays the Lottie animation in the raw resource resId over and over.
 */
@Composable
fun LottieImage(@RawRes resId: Int, modifier: Modifier = Modifier) {
    // The composition is null while loading, and the animation draws nothing until it arrives;
    // remember keeps it across recompositions for the same resId.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    LottieAnimation(composition, modifier = modifier, iterations = LottieConstants.IterateForever)
}
