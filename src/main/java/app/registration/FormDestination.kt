/*
 * Puts the registration form into the navigation graph by calling the fragment's
 * RegistrationScreen composable with the NavHostController and the exit callback given at
 * construction. The transition scope and back stack entry are not passed on.
 */
package app.registration

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope as TransitionScope

/**
 * Destination class for Form screen.
 */
class FormDestination(
    private val fragment: RegistrationFragment,
    private val controller: NavHostController,
    private val onExit: () -> Unit
) {
    @Composable
    fun FormContent(
        scope: TransitionScope,
        entry: NavBackStackEntry
    ) {
        fragment.RegistrationScreen(controller, onExit)
    }
}
