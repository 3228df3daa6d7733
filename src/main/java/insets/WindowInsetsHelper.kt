package insets

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

/** Keeps edge-to-edge content clear of the system bars, the cutout and the keyboard. */
object WindowInsetsHelper {
    fun applyInsets(modifier: Modifier): Modifier = modifier.safeDrawingPadding()
}

/** Applies the given inset handling to this modifier. */
fun Modifier.applyInsets(insets: (Modifier) -> Modifier): Modifier = insets(this)
