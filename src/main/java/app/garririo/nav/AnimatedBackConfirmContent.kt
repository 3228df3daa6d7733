package app.garririo.nav

import accesslimit.ui.AccessLimitMainScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class AnimatedBackConfirmContent(
    private val navController: NavHostController,
    private val onDismiss: () -> Unit,
    private val textState: MutableState<String?>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Title text from the access-limit screen lands in textState.
     */
    private val onTextChanged: (String) -> Unit = { textState.value = it }

    // Pops the back stack; when nothing could be popped, hands over to onDismiss
    private fun navController() {
        if (!navController.popBackStack()) {
            onDismiss()
        }
    }

    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // onBackClick is remembered with navController and onDismiss as keys, so the same lambda
        // survives recomposition until either key changes.
        AccessLimitMainScreen(
            onTitleChange = onTextChanged,
            onBackClick = remember(navController, onDismiss) { { navController() } },
        )
    }
}
