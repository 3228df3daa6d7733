/*
 * Keeps one composable navigation-destination lambda that passes its animation scope and back
 * stack entry on to the providers route content.
 */
package casino.lobby.widgets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object ComposableSingletons {
    val contentLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { scope, navBackStackEntry ->
            ProvidersRouteContent.renderContent(scope, navBackStackEntry)
        }
}
