/*
 * Picks one of two platform screens at composition time from the BuildConfigApp.IS_NEW_PLAT flag.
 * It forwards the optional nested route and the back action to whichever screen is chosen.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import com.selvetia.data.configs.BuildConfigApp
import app.garririo.nav.CUGarriRioScreen
import app.garririo.nav2.CDGarriRioScreen

/**
 * nestedRoute may be null and is passed on unchanged, so each screen decides what a null route
 * means.
 */
@OptIn(ExperimentalAnimationApi::class)
class NewPlatformSwitchComposable(
    private val nestedRoute: String?,
    private val onBack: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Both branches receive the same nested route and onBack, so callers need not know which platform
        // is active.
        if (BuildConfigApp.IS_NEW_PLAT) {
            // The new platform screen takes the route as startRoute and the back action as
            // onClose.
            CDGarriRioScreen(
                startRoute = nestedRoute,
                onClose = onBack
            )
        } else {
            // The other screen takes the same two values under the names navigateTo and onBack.
            CUGarriRioScreen(
                navigateTo = nestedRoute,
                onBack = onBack
            )

        }
    }
}
