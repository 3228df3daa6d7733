package app.garririo.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.jalvanor.JalvaNorScreen
import garririo.GarriRioState

internal class AnimatedTitleContent(
    private val limitState: State<GarriRioState>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    private fun getLimitState() = limitState.value

    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // getLimitState() runs inside composition on every invoke, so the web view gets the
        // current nsepUrl each time.
        JalvaNorScreen(url = getLimitState().nsepUrl)
    }
}
