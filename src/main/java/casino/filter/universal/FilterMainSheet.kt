/*
 * Hosts the game list's filter flow in a modal bottom sheet with its own NavHost, so moving
 * between the filter home and each filter page stays inside the sheet. All pages read from one
 * view model: the screen state supplies the translated texts, and the filter state supplies the
 * options and selections. Each page writes its changes straight back to the view model. Every way
 * out of the sheet ends in emitFilterEvent, while a page's reset only pops back to the home page.
 */
package casino.filter.universal

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selvetia.casino.feature.game.universal.CUGameListViewModel
import com.selvetia.casino.routing.CUFilterSheetsRoute

/**
 * The game list's filter sheet: the list of filters first, each row opening its own page. Applying,
 * resetting all or dismissing ends with the view model's filter event, on which the screen closes
 * the sheet. A page's reset clears only its own filter and goes back to the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterMainSheet(
    model: CUGameListViewModel,
) {
    // Remembered for as long as the sheet is composed, so a sheet that is opened again starts at
    // the home page.
    val navController = rememberNavController()
    // Collected with lifecycle awareness; it supplies the translated labels and the provider
    // display flags.
    val screenState by model.uiState.collectAsStateWithLifecycle()
    // A Compose State read directly, so every page recomposes when a selection in the filter state
    // changes.
    val filterState by model.filterState
    val translations = screenState.filterTranslations
    // The same reset and apply captions are passed to every page.
    val resetText = translations.clearAllTranslation
    val applyText = translations.showGamesTranslation

    // The edits become the applied filter, then the sheet closes.
    val applyFilters: () -> Unit = {
        model.resetFilters()
        model.emitFilterEvent()
    }

    // onDismissRequest runs when the sheet is swiped down or tapped outside. It selects the
    // default game group before the sheet closes.
    ModalBottomSheet(
        onDismissRequest = {
            // Edits that were not applied are dropped.
            model.selectDefaultGameGroup()
            model.emitFilterEvent()
        },
    ) {
        // Starts at the filter home. Each composable route below serves one kind of filter.
        NavHost(
            navController = navController,
            startDestination = CUFilterSheetsRoute.CUFilterHomeRoute.route,
        ) {
            // The home page lists the filters. Tapping one navigates to the route carried by that
            // item's actionRoute.
            composable(CUFilterSheetsRoute.CUFilterHomeRoute.route) {
                FilterHomeScreenSheet(
                    viewModel = model,
                    resetButtonText = resetText,
                    applyButtonText = applyText,
                    onFilterSelect = { item -> navController.navigate(item.actionRoute.route) },
                    onFilterApply = applyFilters,
                    onFilterReset = {
                        model.clearAllFilters()
                        model.emitFilterEvent()
                    },
                )
            }
            // Game group page: a choice is written to the view model at once through
            // applyGameGroupById. Its reset selects the lobby group and goes back to the home
            // page.
            composable(CUFilterSheetsRoute.CUFilterGameGroupsRoute.route) {
                GameGroupSheet(
                    resetButtonText = resetText,
                    applyButtonText = applyText,
                    list = filterState.groups,
                    selectedId = filterState.selectedGroupId,
                    onSelected = model::applyGameGroupById,
                    onFilterReset = {
                        model.selectLobbyGroup()
                        navController.popBackStack()
                    },
                    onFilterApply = applyFilters,
                )
            }
            // Providers are toggled one at a time. Whether icons, titles and game counts show
            // depends on the translation flags.
            composable(CUFilterSheetsRoute.CUFilterProvidersRoute.route) {
                FilterProvidersScreenSheet(
                    providers = filterState.providers,
                    resetButtonText = resetText,
                    applyButtonText = applyText,
                    showIcon = translations.isProviderIconOn,
                    showLabel = translations.isProviderTitleOn,
                    showSubtitle = translations.showGamesCount,
                    selectedProviders = filterState.selectedProviders,
                    onProviderSelect = model::toggleProvider,
                    onFilterApply = applyFilters,
                    onFilterReset = {
                        model.clearProviders()
                        navController.popBackStack()
                    },
                )
            }
            // Themes reuse the providers' icon and title flags and the same game count flag.
            composable(CUFilterSheetsRoute.CUFilterThemesRoute.route) {
                ThemesSheet(
                    themes = filterState.themes,
                    showIcon = translations.isProviderIconOn,
                    showLabel = translations.isProviderTitleOn,
                    resetButtonText = resetText,
                    applyButtonText = applyText,
                    showSubtitle = translations.showGamesCount,
                    selectedThemes = filterState.selectedThemes,
                    onThemeSelect = model::toggleTheme,
                    onFilterReset = {
                        model.clearThemes()
                        navController.popBackStack()
                    },
                    onFilterApply = applyFilters,
                )
            }
            // Stake range: limits is the allowed range and selectedRange the current choice. Both
            // are read from their own State values on each recomposition.
            composable(CUFilterSheetsRoute.CUFilterStakeRangeRoute.route) {
                StakeRangeSheet(
                    title = translations.stakeRangeTranslation,
                    minHint = translations.minimumTranslation,
                    maxHint = translations.maximumTranslation,
                    resetButtonText = resetText,
                    applyButtonText = applyText,
                    limits = filterState.limitDefaultRange.value,
                    selectedRange = filterState.currentLimits.value,
                    onRangeChanged = model::setLimit,
                    onFilterReset = {
                        model.clearLimit()
                        navController.popBackStack()
                    },
                    onFilterApply = applyFilters,
                )
            }
        }
    }
}
