/*
 * Composes CUElroRoMainScreen with two callbacks. onBack pops the back stack and ignores whether
 * anything was popped. onNavigate stores the given string in textState and then sets
 * dialogOpenState to true.
 */
package app.garririo.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import elroro.ui.CUElroRoMainScreen

internal class AnimatedSettingsContent(
    private val navController: NavHostController,
    private val textState: MutableState<String?>,
    private val dialogOpenState: MutableState<Boolean>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    private val navigateBackOnPop: () -> Unit = { navController.popBackStack() }
    /**
     * Both writes go to MutableStates shared with the caller, so this one callback both supplies
     * the text and raises the flag; nothing here sets the flag back to false.
     */
    private val updateAndClose: (String) -> Unit = { content ->
        textState.value = content
        dialogOpenState.value = true
    }

    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        CUElroRoMainScreen(onBack = navigateBackOnPop, onNavigate = updateAndClose)
    }
}
