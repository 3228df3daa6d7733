/*
 * Picks a web or a native personal-info screen based on visible, and on every composition reports
 * the opposite value through onVisibleChange. The web screen turns custom actions into in-app web
 * view navigation by building an address from Config.originUrl and the language code in
 * model.prefs. The native screen receives the nav controller and view model, and its back action
 * runs model.onReady() before onBack.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.configs.Config
import app.util4.navigateWithBundle
import app.personalinfo.PersonalInfoScreen
import briravex.WebPersonalInfoScreen

class ProfileSettingsRoute(
    private val visible: Boolean,
    private val onVisibleChange: (Boolean) -> Unit,

    private val model: PersonalInfoViewModel,
    private val controller: NavHostController,
    private val onChange: (String) -> Unit,
    private val onBack: () -> Unit,
) {

    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        if(visible){
            // This runs during composition, so it fires again on every recomposition of this
            // branch, always passing false.
            onVisibleChange(false)
            val onUrl = remember(model, controller) {
                { s: String? -> openWebView(model, controller, s) }
            }
            WebPersonalInfoScreen(onCustomAction = onUrl, onActionClick = onChange, onBack = onBack
            )
        }else{
            onVisibleChange(true)
            // Keyed on model and onBack, so the back lambda stays the same object across
            // recompositions.
            val onSignOut = remember(model, onBack) { {signOut(model, onBack) }}
            PersonalInfoScreen(
                navController = controller,
                viewModel = model,
                onBack = onSignOut
            )
        }
    }

    // Opens the given path on the origin site, localized to the user's language
    private fun openWebView(
        model: PersonalInfoViewModel,
        controller: NavHostController,
        it: String?,
    ) {
        // A null path is ignored and nothing is navigated.
        if (it != null) {
            // Plain concatenation with no separators added: language code "en" and path "/limits"
            // give originUrl followed directly by "en/limits".
            val url = Config.originUrl + model.prefs.languageCode + it
            controller.navigateWithBundle(
                ProfileMenuRoute.BaseWebView.route, bundleOf(Pair("url", url))
            )
        }
    }

    private fun signOut(
        model: PersonalInfoViewModel,
        function: () -> Unit
    ) {
        // Runs before the back callback so the model is notified first.
        model.onReady()

        function()
    }
}
