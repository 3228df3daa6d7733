/*
 * Composes the timeout screen and stores the String it passes to onDismiss in the shared
 * textState, where other composables holding the same MutableState can read it.
 */
package app.garririo.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import timeout.TimeoutScreen

internal class AnimatedSelectorContent(
    private val textState: MutableState<String?>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    private val onSelected: (String) -> Unit = { textState.value = it }

    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        TimeoutScreen(onDismiss = onSelected)
    }
}
