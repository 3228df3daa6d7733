/*
 * Runs the extend-limits steps in their own NavHost inside a Scaffold, and the app bar title
 * follows the current route. The home list opens whichever step the picked item names, and each
 * intro step pushes its web view. Both web views get the same view model whose client status feeds
 * the home list.
 */
package app.zalvovik.identify

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.extensions.addRouteWithTransitions
import app.extensions.navigateToRoute
import app.ui.appbar.SimpleAppBar
import com.selvetia.casino.feature.zalvovik.identify.IdentificationViewModel
import com.selvetia.casino.routing.ExtendLimitsRoute

/**
 * The extend-limits flow: its home list from the client's status, then the T-ID or service portal
 * step and its web view. Back on the first step closes the flow through onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExtendLimitsScreen(
    modifier: Modifier = Modifier,
    model: IdentificationViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
) {
    val navController = rememberNavController()
    // This is null until the controller emits its first entry, so the route passed on can be null.
    val navBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    // Used only for the app bar title below.
    val currentRoute = ExtendLimitsRoute.findByRoute(navBackStackEntry?.destination?.route)
    // Collected outside the NavHost, so the home step recomposes with each new status.
    val clientStatus by model.clientStatusFlow.collectAsState()
    // When popBackStack reports that nothing was popped, the whole flow closes through onBack.
    // This one handler serves the app bar and both web views.
    val back = { if (!navController.popBackStack()) onBack() }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { SimpleAppBar(title = currentRoute.title, onBack = back) },
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = ExtendLimitsRoute.ExtendLimitsHomeRoute.route,
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
        ) {
            // The start destination. Its onBackClick receives the picked item and navigates to
            // that item's route.
            composable(ExtendLimitsRoute.ExtendLimitsHomeRoute.route) {
                ExtendLimitsHomeScreen(
                    response = clientStatus,
                    onBackClick = { item -> navController.navigateToRoute(item.getRoute()) },
                )
            }
            // Continuing from the T-ID intro pushes its web view on top, so back returns to this
            // intro.
            addRouteWithTransitions(ExtendLimitsRoute.TinkOffIdRoute.route) {
                TinkOffIdScreen(onContinue = { navController.navigateToRoute(ExtendLimitsRoute.TinkOffWebViewRoute) })
            }
            addRouteWithTransitions(ExtendLimitsRoute.TinkOffWebViewRoute.route) {
                // Gets the shared model and the same back handler, so leaving the web view pops to
                // the previous step.
                TinkOffWebViewScreen(viewModel = model, onBack = back)
            }
            // The service portal branch mirrors the T-ID one: an intro step, then a web view that
            // shares the model.
            addRouteWithTransitions(ExtendLimitsRoute.ServicePortalLimitRoute.route) {
                ServicePortalLimitsScreen(onContinue = { navController.navigateToRoute(ExtendLimitsRoute.ServicePortalWebViewRoute) })
            }
            addRouteWithTransitions(ExtendLimitsRoute.ServicePortalWebViewRoute.route) {
                ServicePortalWebViewScreen(model = model, onBack = back)
            }
        }
    }
}
