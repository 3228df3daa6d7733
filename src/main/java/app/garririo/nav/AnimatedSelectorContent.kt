package app.garririo.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import app.animation.transition.b_2
import timeout.TimeoutScreen

internal class AnimatedSelectorContent(
    private val textState: MutableState<String>,
) : @Composable (b_2, NavBackStackEntry) -> Unit {

    /**
     * Whatever the timeout screen passes on dismiss replaces textState; one lambda per instance,
     * reused across recompositions.
     */
    private val onSelected: (String) -> Unit = { textState.setTextState(it) }

    @Composable
    override fun invoke(
        animatedScope: b_2,
        navBackStackEntry: NavBackStackEntry,
    ) {
        TimeoutScreen(onDismiss = onSelected)
    }
}
