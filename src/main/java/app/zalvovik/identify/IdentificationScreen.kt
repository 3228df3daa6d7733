/*
 * Runs a self-contained identification flow: a Scaffold whose top bar and nested NavHost share one
 * NavController created here. The current back stack entry is collected as state and mapped to an
 * IdentificationRoute, which supplies the app bar title and decides whether the bar is shown. The
 * home step's item clicks lead into the passport data or service portal steps, and each of those
 * can open a web view step. Handlers that pop this inner stack fall back to the caller's onBack
 * when popBackStack returns false.
 */
package app.zalvovik.identify

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.extensions.addRouteWithTransitions
import app.extensions.navigateToRoute
import app.ui.appbar.SimpleAppBar
import app.util4.navigateWithBundle
import com.selvetia.casino.routing.IdentificationRoute
import com.selvetia.data.configs.BuildConfigApp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IdentificationScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
) {
    val navController = rememberNavController()
    val navBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    // Until the first back stack entry is emitted, the route is null and findByRoute receives an
    // empty string.
    val currentRoute = IdentificationRoute.findByRoute(navBackStackEntry?.destination?.route.orEmpty())
    // The app bar is hidden on the passport data step for third-partner builds
    val showAppBar by remember(currentRoute) {
        // On PassportDataRoute in a third-partner build this is false || false, so the bar is
        // hidden; any other route makes the first operand true.
        mutableStateOf(currentRoute != IdentificationRoute.PassportDataRoute || !BuildConfigApp.IS_THIRD_PARTNER)
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            if (showAppBar) {
                // popBackStack returns false only when there is nothing left to pop, so backing
                // out of the start destination leaves the whole flow through the caller's onBack.
                SimpleAppBar(
                    title = currentRoute.title,
                    onBack = { if (!navController.popBackStack()) onBack() },
                )
            }
        },
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = IdentificationRoute.IdentificationHomeRoute.route,
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
        ) {
            composable(IdentificationRoute.IdentificationHomeRoute.route) {
                // The clicked item supplies its own route, so the home list decides which step
                // opens next.
                IdentificationHomeScreen(
                    onItemClick = { item -> navController.navigateToRoute(item.getRoute()) },
                )
            }

            addRouteWithTransitions(IdentificationRoute.PassportDataRoute.route) {
                // The onBack callback receives a url and pushes the web view step with it bundled,
                // while onClose is the exit that pops.
                PassportDataScreen(
                    onBack = { url ->
                        navController.navigateWithBundle(
                            IdentificationRoute.PassportDataWebViewRoute.route,
                            bundleOf("url" to url),
                        )
                    },
                    onClose = { if (!navController.popBackStack()) onBack() },
                )
            }

            // The "url" key must match the one bundled in PassportDataScreen's onBack. A missing
            // argument becomes an empty string, not null.
            addRouteWithTransitions(IdentificationRoute.PassportDataWebViewRoute.route) { backStackEntry ->
                val url = backStackEntry.arguments?.getString("url").orEmpty()
                PassportDataWebViewScreen(
                    url = url,
                    onBack = { if (!navController.popBackStack()) onBack() },
                )
            }

            addRouteWithTransitions(IdentificationRoute.ServicePortalRoute.route) {
                // The onBack callback opens the service portal web view rather than popping.
                ServicePortalScreen(
                    onBack = {
                        navController.navigateToRoute(IdentificationRoute.ServicePortalWebViewRoute)
                    },
                )
            }

            addRouteWithTransitions(IdentificationRoute.ServicePortalWebViewRoute.route) {
                // Popping here returns to the service portal step beneath it.
                ServicePortalWebViewScreen(
                    onBack = { if (!navController.popBackStack()) onBack() },
                )
            }
        }
    }
}
