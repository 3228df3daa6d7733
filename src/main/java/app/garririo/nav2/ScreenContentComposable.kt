/*
 * Renders JalvaNorScreen with the nsepUrl taken from the shared state. Reading state.value here
 * recomposes the screen whenever that state changes.
 */
package app.garririo.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.jalvanor.JalvaNorScreen
import garririo.GarriRioState

internal class ScreenContentComposable(
    private val state: State<GarriRioState>,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        JalvaNorScreen(url = state.value.nsepUrl)
    }
}
