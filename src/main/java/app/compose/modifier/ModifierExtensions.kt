/*
 * Compose Modifier extension that applies window insets through WindowInsetsHelper's applyInsets
 * function.
 */
package app.compose.modifier

import androidx.compose.ui.Modifier
import insets.WindowInsetsHelper
import insets.applyInsets

fun Modifier.withEdgeToEdgeInsets(): Modifier {
    return this.applyInsets(
        insets = WindowInsetsHelper::applyInsets
    )
}
