/*
 * Renders PromoCodeScreen for this navigation destination and passes the held back callback as its
 * only argument.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import promo.PromoCodeScreen

class CallbackRoute(
    private val onBack: () -> Unit
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) =
        PromoCodeScreen(
            onBack = onBack,
        )
}
