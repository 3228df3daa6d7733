/*
 * Route body for the declarations screen that exists only outside the new platform. It checks
 * BuildConfigApp.IS_NEW_PLAT on each composition.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as SwitchingProvider
import app.declaration.ui.DeclarationsScreen
import com.selvetia.common.exceptions.NotSupportByCDException
import com.selvetia.data.configs.BuildConfigApp

class ProfileUnsupportedRoute(private val onBack: () -> Unit) : @Composable (SwitchingProvider, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: SwitchingProvider,
        entry: NavBackStackEntry
    ) {
        if (BuildConfigApp.IS_NEW_PLAT) {
            // On the new platform this exception propagates out of the route's composition, so
            // DeclarationsScreen is never reached there.
            throw NotSupportByCDException()
        } else {
            DeclarationsScreen(onBack = onBack)
        }
    }

}
