/*
 * Hosts the security section as a scaffold with a collapsing top bar around a nested NavHost of
 * security sub-screens. The view model supplies the menu list and flags, and its events drive back
 * and forward moves on the local nav controller. The current back stack entry is mapped to a
 * SecurityRoute, which sets the toolbar title and whether the toolbar is shown. An optional
 * password parameter is consumed once as a navigation target. The two-factor screens hand a
 * password to each other through the "password_arg" bundle key.
 */
package app.security.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import app.extensions.navigateToRoute
import app.security.SecurityScreen as SecurityMenuList
import app.security.twofactor.TwoFactorAuthenticationScreen
import app.ui.button.IconButton
import app.util4.ObserveAsEvents
import app.util4.navigateToRoute
import appbar.AppBarConfig
import activesessions.ui.ActiveSessionsScreen
import passkey.compose.PasskeyMainScreen
import com.selvetia.casino.feature.security.SecurityHomeViewModel
import com.selvetia.casino.feature.security.history.SecurityHistoryScreen
import com.selvetia.casino.routing.SecurityRoute
import com.selvetia.common.arch.NavigationEvent
import components.appComponents
import navanim.animatedComposable
import app.toggle.TwoFactorGenerationScreen
import androidx.compose.runtime.currentComposer
import dralatia.DralaTiaViewScreenKt

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecurityHomeScreen(
    modifier: Modifier = Modifier,
    model: SecurityHomeViewModel = hiltViewModel(),
    password: String? = null,
    onBack: () -> Unit = {},
) {
    // model.initialState is used until uiState first emits, so the state is never absent.
    val state by model.uiState.collectAsState(model.initialState)
    val navController = rememberNavController()
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // This is null until the NavHost publishes its first entry, and findCurrentRoute accepts that
    // null.
    val currentEntry by navController.currentBackStackEntryFlow.collectAsState(null)
    // Keyed on the destination, so moving to another entry of the same destination reuses the same
    // derived route.
    val currentRoute by remember(currentEntry?.destination) {
        derivedStateOf { currentEntry.findCurrentRoute() }
    }
    val isMultiDeviceEnabled = state.isMultiDeviceEnabled
    val startRoute: SecurityRoute = SecurityRoute.Security

    // Kept in mutable state so the effect below can clear it after use.
    val transactionPassword = remember { mutableStateOf(password) }

    val title by remember(currentRoute) {
        derivedStateOf {
            if (!isMultiDeviceEnabled && startRoute == SecurityRoute.SecurityHistory) {
                SecurityRoute.Security.title
            } else {
                currentRoute.title
            }
        }
    }

    // A pending value is consumed once and then cleared
    LaunchedEffect(transactionPassword.value) {
        val testPassword = transactionPassword.value
        if (!testPassword.isNullOrEmpty()) {
            navController.navigateToRoute(testPassword, null)
        }
        // Clearing changes the effect key to null and restarts the effect, which skips navigation,
        // so each non-empty value navigates at most once.
        transactionPassword.value = null
    }

    // Reset the collapsed toolbar whenever the destination changes
    LaunchedEffect(key1 = currentEntry) {
        // A zero height offset expands the collapsed toolbar fully on every new entry.
        scrollBehavior.state.heightOffset = 0f
    }

    ObserveAsEvents(model.events) { event ->
        when (event) {
            is NavigationEvent.Back -> {
                // popBackStack returns false when nothing is left to pop, for example at the start
                // destination, so leaving the section is handed to the caller.
                if (!navController.popBackStack()) {
                    onBack()
                }
            }

            is NavigationEvent.NavigateTo -> {
                // event.navOptions is applied as the NavOptions builder for this move.
                navController.navigateToRoute(event.route ?: "", event.args, navOptions(event.navOptions))
            }
        }
    }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            if (currentRoute.showToolbar) {
                // The back button and the navigation button both call model.navigateBack, so they
                // behave the same.
                appComponents().topBar.Content(
                    Modifier.fillMaxWidth(),
                    AppBarConfig(title, onBackClick = model::navigateBack),
                    title,
                    IconButton.NavigationButton(onClick = model::navigateBack),
                    IconButton.LogoButton(onClick = model::onLogoClick),
                    listOf(IconButton.BalanceButton()),
                    scrollBehavior,
                )
            }
        },
    ) { paddingValues ->
        val startDestination = if (state.isSingleMenu) {
            // In single-menu mode the graph starts on the first menu entry's route, so a one-entry
            // list opens that screen directly. An empty list gives null, and no NavHost is drawn.
            state.menuEntityList.firstOrNull()?.getRoute()?.route
        } else {
            startRoute.route
        }
        if (startDestination != null) {
            NavHost(
                navController = navController,
                startDestination = startDestination,
                modifier = Modifier.padding(paddingValues),
            ) {
                composable(route = SecurityRoute.Security.route) {
                    // Picking a menu item navigates to that item's own route inside this graph.
                    SecurityMenuList(state.menuEntityList, Modifier) { item ->
                        navController.navigateToRoute(item.getRoute())
                    }
                }
                animatedComposable(SecurityRoute.SecurityHistory.route) {
                    // The isMultiDeviceEnabled flag is passed through as activityLog.
                    SecurityHistoryScreen(activityLog = isMultiDeviceEnabled)
                }
                animatedComposable(SecurityRoute.SecurityActiveSessions.route) {
                    ActiveSessionsScreen(Modifier.fillMaxSize())
                }
                animatedComposable(SecurityRoute.SecurityTwoFactorMain.route) {
                    // The password from this screen is stored under "password_arg", and the
                    // SecurityTwoFactor destination reads the same key, so both strings must
                    // match.
                    TwoFactorAuthenticationScreen(Modifier.fillMaxSize()) { password ->
                        navController.navigateToRoute(
                            SecurityRoute.SecurityTwoFactor.route,
                            bundleOf("password_arg" to password),
                        )
                    }
                }
                animatedComposable(SecurityRoute.SecurityDralaTiaView.route) {
                    // The screen exists as compiled Java, so it is called with the composer at hand.
                    DralaTiaViewScreenKt.DralaTiaViewScreen(Modifier.fillMaxSize(), { model.navigateBack() }, currentComposer, 0, 0)
                }
                animatedComposable(SecurityRoute.SecurityPasskey.route) {
                    PasskeyMainScreen(modifier = Modifier)
                }
                animatedComposable(SecurityRoute.SecurityTwoFactor.route) { navEntry ->
                    val passwordArgument = navEntry.arguments?.getString("password_arg")
                    TwoFactorGenerationScreen(sessionKey = passwordArgument) {
                        // On completion, the return to the start route goes through the view model
                        // instead of the local nav controller.
                        model.navigateToRoute(startRoute)
                    }
                }
            }
        }
    }
}

private fun NavBackStackEntry?.findCurrentRoute(): SecurityRoute {
    // A null entry, destination or route becomes an empty string before lookup, so findByRoute
    // always receives a non-null string.
    return SecurityRoute.findByRoute(this?.destination?.route.orEmpty())
}
