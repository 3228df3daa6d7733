package app.garririo.nav

import accesslimit.ui.AccessLimitMainScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.animation.transition.b_2

internal class AnimatedBackConfirmContent(
    private val navController: NavHostController,
    private val onDismiss: () -> Unit,
    private val textState: MutableState<String>,
) : @Composable (b_2, NavBackStackEntry) -> Unit {

    /**
     * New PIN text from the access-limit screen lands in textState.
     */
    private val onTextChanged: (String) -> Unit = { textState.setTextState(it) }

    // Pops the back stack; when nothing could be popped, hands over to onDismiss
    private fun navController() {
        if (!navController.g0()) {
            onDismiss()
        }
    }

    @Composable
    override fun invoke(
        animatedScope: b_2,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // onPopBack is remembered with navController and onDismiss as keys, so the same lambda
        // survives recomposition until either key changes.
        AccessLimitMainScreen(
            onNewPinChanged = onTextChanged,
            onPopBack = remember(navController, onDismiss) { { navController() } },
        )
    }
}
