package app.garririo.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.animation.transition.b_2
import elroro.ui.CUElroRoMainScreen

internal class AnimatedSettingsContent(
    private val navController: NavHostController,
    private val textState: MutableState<String>,
    private val dialogOpenState: MutableState<Boolean>,
) : @Composable (b_2, NavBackStackEntry) -> Unit {

    /**
     * Held as a field so every recomposition passes the same lambda instance to the screen.
     */
    private val navigateBackOnPop: () -> Unit = { navController.g0() }
    /**
     * Stores the text, then sets the dialog flag; both states come from the constructor.
     */
    private val updateAndClose: (String) -> Unit = { content ->
        textState.setTextState(content)
        dialogOpenState.setDialogOpen(true)
    }

    @Composable
    override fun invoke(
        animatedScope: b_2,
        navBackStackEntry: NavBackStackEntry,
    ) {
        CUElroRoMainScreen(onPopBack = navigateBackOnPop, onDismiss = updateAndClose)
    }
}
