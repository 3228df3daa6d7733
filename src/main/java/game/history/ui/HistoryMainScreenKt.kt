package game.history.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.selvetia.casino.feature.game.history.GameHistoryViewModel
import com.selvetia.casino.routing.GameHistoryRoute
import app.ui.appbar.SimpleAppBar
import app.ui.button.FilterButton
import components.uiComponents
import app.consent2.AppDialogManager
import historydetails.GameHistoryDetailsScreen
import game.history.filter.GameHistoryFilterScreen
import ww.GameHistoryScreen
import icons.getArrowDownIcon
import navgraph.animatedComposable
import navigation.navigateToRoute
import navigation.navigateWithBundle
import app.authentication.base.BaseScreen
import snackbar.SnackBarHost
import toolbar.TopBarConfig
import toolbaritems.ToolbarItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HistoryMainScreen(
    modifier: Modifier = Modifier,
    model: GameHistoryViewModel = hiltViewModel(),
    onBack: () -> Unit = {}
) {
    val scrollState = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val navController = rememberNavController()
    // The initial value is null, so the first frames look up the route with a null name before the
    // NavHost reports its start destination.
    val backStackEntryState = navController.currentBackStackEntryFlow.collectAsState(initial = null)

    // Expand the top bar again whenever the destination changes
    LaunchedEffect(backStackEntryState.value) {
        scrollState.state.heightOffset = 0f
    }

    val route = GameHistoryRoute.findByRoute(backStackEntryState.value?.destination?.route)
    val title = route.title

    // Keyed on route, so the flags are rebuilt on each destination change and never set anywhere
    // else.
    val isHomeState = remember(route) { mutableStateOf(route == GameHistoryRoute.GameHistoryHomeRoute) }
    val isFilterState = remember(route) { mutableStateOf(route == GameHistoryRoute.GameHistoryFilterRoute) }
    val uiState = model.uiState.collectAsState()
    val dialogState = AppDialogManager.stateHolderFlow

    // Keyed on the view model, so this refresh runs once per model instance, not on every
    // recomposition; pull-to-refresh on the home list calls it again.
    LaunchedEffect(model) { model.refreshHistory() }

    val navigateToFilterFn: () -> Unit = {
        navController.navigateToRoute(GameHistoryRoute.GameHistoryFilterRoute.route)
    }

    Scaffold(
        modifier = modifier.fillMaxSize().nestedScroll(scrollState.nestedScrollConnection),
        topBar = {
            val topBarConfig = TopBarConfig(
                title = title,
                actions = {
                    if (isHomeState.value) {
                        // Shown as active whenever the current filter differs from the default, so
                        // users can see a filter is applied.
                        FilterButton(
                            isActive = !uiState.value.filter.isDefault,
                            onClick = navigateToFilterFn,
                        )
                    }
                },
                // Leave the screen once the inner back stack is empty
                onBack = {
                    if (!navController.popBackStack()) {
                        onBack()
                    }
                },
            )
            if (isFilterState.value) {
                // On the filter route, isHomeState is false, so no actions are shown, and the
                // arrow pops the filter screen through topBarConfig.onBack.
                SimpleAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = topBarConfig.title,
                    navigationIcon = getArrowDownIcon(),
                    actions = topBarConfig.actions,
                    onNavigationClick = topBarConfig.onBack,
                )
            } else {
                // The Back item repeats the pop-then-leave logic of topBarConfig.onBack; both must
                // stay in step.
                uiComponents().toolbar.TopBar(
                    Modifier.fillMaxWidth(),
                    topBarConfig,
                    title,
                    ToolbarItem.Back(
                        onClick = {
                            if (!navController.popBackStack()) {
                                onBack()
                            }
                        },
                    ),
                    ToolbarItem.Logo(onClick = model::navigateToLanding),
                    listOf(
                        ToolbarItem.Space(),
                        ToolbarItem.Filter(
                            isActive = !uiState.value.filter.isDefault,
                            onClick = navigateToFilterFn,
                        ),
                    ),
                    scrollState,
                )
            }
        },
        snackbarHost = { SnackBarHost(message = dialogState.value) },
        content = { padding ->
            BaseScreen(modifier = modifier.padding(padding).fillMaxSize()) {
                NavHost(
                    navController = navController,
                    startDestination = GameHistoryRoute.GameHistoryHomeRoute.route,
                ) {
                    composable(GameHistoryRoute.GameHistoryHomeRoute.route) {
                        // Paging items are collected inside the home destination, so collection
                        // follows that destination's lifecycle.
                        GameHistoryScreen(
                            state = model.historyItems.collectAsLazyPagingItems(),
                            onRefresh = { model.refreshHistory() },
                            onItemClick = { data ->
                                navController.navigateWithBundle(
                                    GameHistoryRoute.GameHistoryDetailsRoute.route,
                                    bundleOf("history" to data),
                                )
                            }
                        )
                    }
                    animatedComposable(GameHistoryRoute.GameHistoryDetailsRoute.route) {
                        // The clicked item reaches this screen only through the navigation bundle
                        // under the key "history", so the key must match on both sides.
                        GameHistoryDetailsScreen()
                    }
                    animatedComposable(GameHistoryRoute.GameHistoryFilterRoute.route) {
                        // The filter is applied to the model before popping, so the home list and
                        // filter button see the new value on return.
                        GameHistoryFilterScreen(
                            filter = uiState.value.filter,
                            onApply = { filter ->
                                model.applyFilter(filter)
                                navController.popBackStack()
                            }
                        )
                    }
                }
            }
        },
    )
}
