/*
 * Declares the three destinations of the account closure flow in a NavHost that starts at the home
 * route, and builds each destination with a content class that receives only the shared pieces it
 * needs. The same view model, state and nav controller go to every screen, so a value set on one
 * screen, such as the selected reason, is visible on the others. The home destination uses a plain
 * composable, while the two verification steps use animatedComposable.
 */
package accountclosure

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.selvetia.casino.feature.garririo.dynamics.account.closure.AccountClosureViewModel
import com.selvetia.casino.routing.AccountClosureRoute
import navanim.animatedComposable

/**
 * Navigation graph for account closure flow.
 * Defines navigation destinations and screen composables.
 */
class AccountClosureNavGraph(
    private val navController: NavHostController,
    private val uiState: State<AccountClosureState>,
    private val context: Context,
    private val model: AccountClosureViewModel,
    private val keyboardController: SoftwareKeyboardController?
) {
    /**
     * Composes the navigation graph and screens.
     */
    @Composable
    fun Content() {
        NavHost(
            navController = navController,
            startDestination = AccountClosureRoute.AccountClosureHomeRoute.route,
            modifier = Modifier.fillMaxSize()
        ) {
            buildNavGraph()
        }
    }

    private fun NavGraphBuilder.buildNavGraph() {
        composable(route = AccountClosureRoute.AccountClosureHomeRoute.route) {
            // These content classes hold only their constructor values, so creating a new one on
            // each composition of the destination loses nothing.
            AccountClosureHomeContent(
                uiState = uiState,
                context = context,
                navController = navController,
                model = model
            ).Content(this, it)
        }
        // This destination gets the nav controller but not the view model; it only reads state and
        // navigates onward.
        animatedComposable(route = AccountClosureRoute.AccountClosureVerificationTypeRoute.route) {
            VerificationTypeContent(
                navController = navController,
                uiState = uiState
            ).Content(this, it)
        }
        // This screen gets no nav controller, because submission ends in a view model call rather
        // than navigation; it reads its verification type from the entry's arguments under "type".
        animatedComposable(route = AccountClosureRoute.AccountClosureVerificationCodeRoute.route) {
            VerificationCodeContent(
                keyboardController = keyboardController,
                uiState = uiState,
                model = model
            ).Content(this, it)
        }
    }
}
