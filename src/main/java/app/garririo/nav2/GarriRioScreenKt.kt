/*
 * Hosts a flow of account-limit screens: a scaffold with a collapsing top bar wraps a nested
 * navigation graph, and the current destination decides the bar's title and whether the bar is
 * shown at all. The view model's UI state is collected once and shared with the graph as a live
 * State. Boolean flags in that state drive success handling: a snackbar, a pop back and a call to
 * onReady. An optional startRoute is opened once, guarded by a saveable flag that survives
 * recreation. Data loading starts when the view model is first seen.
 */
package app.garririo.nav2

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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import appbar.AppBarNavigation
import appbaractions.AppBarAction
import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel
import com.selvetia.casino.routing.GarriRioRoute
import com.selvetia.data.prefs.TranslationsPrefService
import app.ui.loading.LoadingLayout
import app.consent2.AppDialogManager as SnackBarManager
import uikit.UiKit

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CDGarriRioScreen(
    modifier: Modifier = Modifier,
    viewModel: CDGarriRioViewModel = hiltViewModel(),
    startRoute: String? = null,
    onClose: () -> Unit = {},
) {
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    // The State holder, not its current value, is passed to the graph, so nested screens read the
    // same live state.
    val stateHolder = viewModel.uiState.collectAsState(viewModel.initialState)
    val state by stateHolder
    // Null until the back stack has an entry, and whenever findByRoute finds no match; the title
    // then falls back to the translated section name.
    val currentRoute: GarriRioRoute? = backStackEntry?.destination?.route?.let { GarriRioRoute.findByRoute(it) }

    //text
    val appBarTitle = state.customAppBarTitle ?: currentRoute?.title
        ?: TranslationsPrefService.account.garriRioSection

    val betLimitSuccessTransText = TranslationsPrefService.account.betLimitSuccessText
    val depositLimitSuccessTransText = TranslationsPrefService.account.depositLimitSuccessText
    val lossLimitSuccessTransText = TranslationsPrefService.account.lossLimitSuccessText
    val savedChangesTransText = TranslationsPrefService.account.timeOutApplied
    val rngTimeLimitSuccessText = TranslationsPrefService.account.rngTimeLimitSuccessText

    //top bar
    val isShowTopBar by remember(currentRoute) {
        // The remember key is currentRoute, so the result is recomputed only when the route
        // changes. The bar is hidden on three routes.
        derivedStateOf {
            currentRoute != GarriRioRoute.AccessLimitRoute
                && currentRoute != GarriRioRoute.AccountClosureRoute
                && currentRoute != GarriRioRoute.ElroRoRoute
        }
    }

    // navigate to route
    val isNavigatedToStart = rememberSaveable { mutableStateOf(false) }

    // on destination change: expand the top bar again and drop the custom title
    LaunchedEffect(backStackEntry) {
        // Resetting the offset re-expands a bar that was collapsed by scrolling on the previous
        // screen.
        scrollBehavior.state.heightOffset = 0f
        // Only EditTimeLimitsRoute keeps a custom title. Every other destination clears it, so the
        // title falls back to the route's own title.
        if (backStackEntry?.destination?.route != GarriRioRoute.EditTimeLimitsRoute.route) {
            viewModel.setAppBarTitle(null)
        }
    }

    // The flag is set only after navigating, so a null or empty startRoute leaves it false and
    // nothing happens. Because it is saveable, the jump is not replayed after recreation. popUpTo
    // with an empty block keeps the home route below the start screen.
    LaunchedEffect(isNavigatedToStart.value) {
        if (!isNavigatedToStart.value) {
            if (!startRoute.isNullOrEmpty()) {
                navController.navigate(startRoute) {
                    popUpTo(GarriRioRoute.GarriRioHomeRoute.route) { }
                }
                isNavigatedToStart.value = true
            }
        }
    }

    //===========
    //SUCCEEDED
    //===========

    LaunchedEffect(state.betLimitSet) {
        // Each of these effects reruns only when its flag changes, and only the true case acts.
        // For example, betLimitSet going from false to true shows the bet-limit text once, then
        // pops the edit screen.
        if (state.betLimitSet) {
            SnackBarManager.showSuccess(betLimitSuccessTransText)
            navController.popBackStack()
            viewModel.onReady()
        }
    }

    LaunchedEffect(state.depositLimitSet) {
        if (state.depositLimitSet) {
            SnackBarManager.showSuccess(depositLimitSuccessTransText)
            navController.popBackStack()
            viewModel.onReady()
        }
    }

    LaunchedEffect(state.lossLimitSet) {
        if (state.lossLimitSet) {
            SnackBarManager.showSuccess(lossLimitSuccessTransText)
            navController.popBackStack()
            viewModel.onReady()
        }
    }

    LaunchedEffect(state.timeOutSet) {
        if (state.timeOutSet) {
            SnackBarManager.showSuccess(savedChangesTransText)
            navController.popBackStack()
            viewModel.onReady()
        }
    }

    LaunchedEffect(state.timeLimitsSet) {
        if (state.timeLimitsSet) {
            SnackBarManager.showSuccess(rngTimeLimitSuccessText)
            navController.popBackStack()
            viewModel.onReady()
        }
    }

    // Same handling as above, but without a snackbar.
    LaunchedEffect(state.applyLimitSet) {
        if (state.applyLimitSet) {
            navController.popBackStack()
            viewModel.onReady()
        }
    }

    LaunchedEffect(state.nsepUrl) {
        // A non-null nsepUrl is shown as an error message. It neither pops the back stack nor
        // calls onReady.
        state.nsepUrl?.let { url ->
            SnackBarManager.showError(url)
        }
    }

    //===========
    //SUCCEEDED END
    //===========

    LaunchedEffect(viewModel) {
        // Keyed on the view model instance, so loading runs once per instance rather than on every
        // recomposition.
        viewModel.loadData()
    }

    // The nested-scroll connection is attached only while the bar is visible.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .then(if (isShowTopBar) Modifier.nestedScroll(scrollBehavior.nestedScrollConnection) else Modifier),
        topBar = {
            if (isShowTopBar) {
                UiKit.get().appBar().TopBar(
                    modifier = Modifier.fillMaxWidth(),
                    navigation = AppBarNavigation(
                        appBarTitle,
                        onClick = {
                            if (!startRoute.isNullOrEmpty()) {
                                // When the screen was opened at a start route, back closes the
                                // whole screen instead of returning to home.
                                isNavigatedToStart.value = true
                                onClose()
                            } else if (!navController.popBackStack()) {
                                // popBackStack returns false when nothing is left to pop, so back
                                // on the first screen closes the flow.
                                onClose()
                            }
                        }
                    ),
                    title = appBarTitle,
                    home = AppBarAction.Home(onClick = viewModel::onReady),
                    itemList = AppBarAction.Balance(),
                    actions = listOf(),
                    scrollBehavior = scrollBehavior,
                )
            }
        }
    ) { padding ->
        LoadingLayout(modifier = modifier.padding(padding).fillMaxSize(), isLoading = state.showLoading) {
            // The graph receives onClose so nested screens can leave the flow themselves.
            with(GarriRioNavGraph(navController, stateHolder, viewModel, onClose)) { Content() }
        }
    }
}
