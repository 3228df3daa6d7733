/*
 * Renders PrizesHistoryScreen for this destination and forwards only the held back callback.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.obnofen.PrizesHistoryScreen

class RulesRoute(private val onBack: () -> Unit) {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) =
        PrizesHistoryScreen(onBack = onBack)
}
