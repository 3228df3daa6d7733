package navanim

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * A destination that slides in from the end when opened and back out to the end when popped.
 */
fun NavGraphBuilder.animatedComposable(
    route: String,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = composable(
    route = route,
    enterTransition = { slideIntoContainer(SlideDirection.Start) },
    exitTransition = { slideOutOfContainer(SlideDirection.Start) },
    popEnterTransition = { slideIntoContainer(SlideDirection.End) },
    popExitTransition = { slideOutOfContainer(SlideDirection.End) },
    content = content,
)
