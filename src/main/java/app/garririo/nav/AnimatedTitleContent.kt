package app.garririo.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.jalvanor.JalvaNorScreen
import app.animation.transition.b_2

internal class AnimatedTitleContent(
    private val limitState: State<GarriRioScreenState>,
) : @Composable (b_2, NavBackStackEntry) -> Unit {

    private fun getLimitState() = limitState.getLimitState()

    @Composable
    override fun invoke(
        animatedScope: b_2,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // getLimitState() runs inside composition on every invoke, so the web view gets the
        // current nsepContent each time.
        JalvaNorScreen(text = getLimitState().nsepContent)
    }
}
