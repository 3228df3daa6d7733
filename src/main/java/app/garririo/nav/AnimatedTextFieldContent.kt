package app.garririo.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import app.animation.transition.b_2
import app.galridor.AlraDorScreen

internal class AnimatedTextFieldContent(
    private val textState: MutableState<String>,
) : @Composable (b_2, NavBackStackEntry) -> Unit {

    /**
     * Text the reality-check screen returns on dismiss replaces textState; one lambda per
     * instance, reused across recompositions.
     */
    private val onTextChanged: (String) -> Unit =
        { textState.setTextState(it) }

    @Composable
    override fun invoke(
        animatedScope: b_2,
        navBackStackEntry: NavBackStackEntry,
    ) {
        AlraDorScreen(onDismiss = onTextChanged)
    }
}
