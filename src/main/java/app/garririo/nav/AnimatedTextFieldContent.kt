/*
 * Composes AlraDorScreen and copies each String it passes to onDismiss into the shared textState.
 * No navigation happens here, and the back-stack entry and animation scope go unused.
 */
package app.garririo.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import app.galridor.AlraDorScreen

internal class AnimatedTextFieldContent(
    private val textState: MutableState<String?>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    private val onTextChanged: (String) -> Unit =
        { textState.value = it }

    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        AlraDorScreen(onDismiss = onTextChanged)
    }
}
