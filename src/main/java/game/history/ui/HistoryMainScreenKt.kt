/*
 * Shows the game history section as a Scaffold with a nested NavHost holding three destinations:
 * the home list, the details screen and the filter screen. The current inner back stack entry is
 * collected as state and mapped through GameHistoryRoute.findByRoute, which sets the title and
 * picks the top bar. One GameHistoryViewModel supplies the filter state and the paged history.
 * applyFilter runs once on entry, again on list clicks, and with a new filter when the filter
 * screen reports one. Back presses pop the inner stack first and call onBack only when nothing was
 * popped.
 */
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
import app.ui.button.IconButton
import components.appComponents
import app.consent2.AppDialogManager
import app.gamehistory.HistoryDetailsScreen
import com.selvetia.casino.domain.entity.history.GameHistoryEntity
import game.history.filter.GameHistoryFilterScreen
import ww.GameHistoryScreen
import resources.icons.IconDrawables
import navanim.animatedComposable
import utils.navigateToRoute
import app.util4.navigateWithBundle
import app.authentication.base.BaseScreen
import app.snackbar.SnackBarHost
import appbar.AppBarConfig

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HistoryMainScreen(
    modifier: Modifier = Modifier,
    model: GameHistoryViewModel = hiltViewModel(),
    onBack: () -> Unit = {}
) {
    // This bar collapses while content scrolls down and returns on scroll up; it only reacts
    // because its nestedScrollConnection is attached to the Scaffold below.
    val scrollState = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val navController = rememberNavController()
    // With initial null, the route lookup gets an empty string until the first entry is emitted.
    val backStackEntryState = navController.currentBackStackEntryFlow.collectAsState(initial = null)

    // Expand the top bar again whenever the destination changes
    LaunchedEffect(backStackEntryState.value) {
        // Keyed on the entry, so a bar collapsed on one destination does not stay hidden on the
        // next.
        scrollState.state.heightOffset = 0f
    }

    // The route is recomputed on every recomposition, and both the title and the flags below
    // follow it.
    val route = GameHistoryRoute.findByRoute(backStackEntryState.value?.destination?.route.orEmpty())
    val title = route.title

    // Keyed on route, so each flag is rebuilt with a fresh value whenever the destination changes;
    // they are only read, never written.
    val isHomeState = remember(route) { mutableStateOf(route == GameHistoryRoute.GameHistoryHomeRoute) }
    val isFilterState = remember(route) { mutableStateOf(route == GameHistoryRoute.GameHistoryFilterRoute) }
    val uiState = model.uiState.collectAsState()
    val dialogState = AppDialogManager.stateHolderFlow

    // Keyed on the model, so this runs once per view model instance and not on every
    // recomposition.
    LaunchedEffect(model) { model.applyFilter() }

    // Both filter buttons share this lambda, so each one opens the same filter destination.
    val navigateToFilterFn: () -> Unit = {
        navController.navigateToRoute(GameHistoryRoute.GameHistoryFilterRoute.route)
    }

    Scaffold(
        modifier = modifier.fillMaxSize().nestedScroll(scrollState.nestedScrollConnection),
        topBar = {
            val topBarConfig = AppBarConfig(
                title = title,
                // Leave the screen once the inner back stack is empty
                onBackClick = {
                    if (!navController.popBackStack()) {
                        onBack()
                    }
                },
            )
            val actions: @Composable () -> Unit = {
                if (isHomeState.value) {
                    // Marked active when the filter's date type is not the default, signalling a
                    // narrowed result.
                    IconButton.FilterButton(
                        isActive = !uiState.value.filter.isDefaultDateType,
                        onClick = navigateToFilterFn,
                    ).Content()
                }
            }
            if (isFilterState.value) {
                // The filter destination gets a simple bar with a down-arrow icon; its back action
                // pops the filter destination.
                SimpleAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = title,
                    navIcon = IconDrawables.getArrowDownIcon(),
                    actionIcon = actions,
                    onBack = topBarConfig.onBackClick,
                )
            } else {
                // Other destinations use the app-wide top bar, which gets the scroll behavior so
                // it can collapse with the list.
                appComponents().topBar.Content(
                    Modifier.fillMaxWidth(),
                    topBarConfig,
                    title,
                    IconButton.NavigationButton(
                        onClick = {
                            if (!navController.popBackStack()) {
                                // Same rule as topBarConfig.onBackClick: pop the inner stack, else
                                // leave the section.
                                onBack()
                            }
                        },
                    ),
                    IconButton.LogoButton(onClick = model::onLogoClick),
                    listOf(
                        IconButton.FilterButton(
                            isActive = !uiState.value.filter.isDefaultDateType,
                            onClick = navigateToFilterFn,
                        ),
                    ),
                    scrollState,
                )
            }
        },
        snackbarHost = { SnackBarHost(data = dialogState.value) },
        content = { padding ->
            BaseScreen(modifier = modifier.padding(padding).fillMaxSize()) {
                // Only the content area below the bar changes with navigation; the top bar reads
                // the same navController.
                NavHost(
                    navController = navController,
                    startDestination = GameHistoryRoute.GameHistoryHomeRoute.route,
                ) {
                    composable(GameHistoryRoute.GameHistoryHomeRoute.route) {
                        // The history is read from the view model's paging flow and collected as
                        // lazy paging items.
                        GameHistoryScreen(
                            history = model.getUiState2().collectAsLazyPagingItems(),
                            onClick = { model.applyFilter() },
                            onItemClick = { data ->
                                navController.navigateWithBundle(
                                    GameHistoryRoute.GameHistoryDetailsRoute.route,
                                    bundleOf("history" to data),
                                )
                            }
                        )
                    }
                    animatedComposable(GameHistoryRoute.GameHistoryDetailsRoute.route) {
                        // This getParcelable overload without a class argument is deprecated; if
                        // the argument is missing, the destination renders nothing.
                        @Suppress("DEPRECATION")
                        it.arguments?.getParcelable<GameHistoryEntity>("history")?.let { history ->
                            HistoryDetailsScreen(historyData = history)
                        }
                    }
                    animatedComposable(GameHistoryRoute.GameHistoryFilterRoute.route) {
                        // The filter screen starts from the current filter; a change is applied
                        // first, then the stack pops back to the list.
                        GameHistoryFilterScreen(
                            currentFilter = uiState.value.filter,
                            onFilterChanged = { filter ->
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
