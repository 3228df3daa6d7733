/*
 * Renders the lobby's game list destination and routes each of its callbacks either to the lobby
 * view model or to the navigation controller. Content reads the title from the back-stack entry's
 * "title" argument, falling back to the translated games text. It passes the screen state, filter,
 * theme and selected category straight to GameListScreen. Category picks, long presses, search and
 * the two section flags are handled by the private helpers below, each of which works only on the
 * values passed into it.
 */
package com.selvetia.casino.feature.lobby.base

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.d_2
import androidx.compose.ui.platform.c3_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.routing.CasinoInnerRoute
import com.selvetia.data.prefs.TranslationsPrefService
import extensions.navigateToDestination
import gamecard.UiState
import app.casino.gamelist.GameListScreen
import app.animation.transition.b_2
import w2.s1_2
import w2.u3_2

/**
 * All constructor values are captured once, while Content calls getScreenState on screenState on
 * every composition.
 */
internal class GamesWidgetContent(
    private val model: CasinoLobbyViewModel, private val type: LobbyType, private val modifier: d_2,
    private val clipboard: c3_2, private val controller: NavHostController, private val onBack: () -> Unit,
    private val gridType: u3_2<Int>, private val routeExtras: Bundle, private val activity: Activity,
    private val screenState: u3_2<BaseCasinoScreenState>, private val loadingFlag: s1_2<Boolean>,
    private val sheetFlag: s1_2<Boolean>
) {

    @Composable
    fun Content(scope: b_2, entry: NavBackStackEntry) {
        GameListScreen(
            type,
            getScreenState(screenState),
            model.gameFilterState(),
            model.observeTheme(),
            entry.arguments?.getString("title") ?: TranslationsPrefService.lobbyHomeWidgets.gamesText,
            modifier,
            getScreenState(screenState).categories,
            model.getSelectedCategoryState(),
            {
                // Unlike the providers and winners screens, back here first notifies the model and
                // then hands the loading flag, not the sheet flag, to onBackPressed.
                model.onGameListClosed()
                onBackPressed(clipboard, controller, onBack, loadingFlag)
            },
            { toggleGamesSection(loadingFlag) },
            { toggleWidgetSection(sheetFlag) },
            { onSearchClicked(controller) },
            model::navigateToProfile,
            model::onAppLogoClicked,
            { onCategoryClicked(model, routeExtras, gridType, it) },
            { game, cardUiState -> onGameLongClicked(model, activity, game, cardUiState) }
        )
    }

    private fun onCategoryClicked(
        model: CasinoLobbyViewModel,
        routeExtras: Bundle,
        gridType: u3_2<Int>,
        category: CategoryEntity
    ) {
        // The route extras and grid type are reset first, and only then is the new category id
        // selected.
        resetRouteExtras(routeExtras, gridType)
        model.selectCategory(category.id)
    }

    private fun onGameLongClicked(
        model: CasinoLobbyViewModel, activity: Activity,
        game: BaseGameEntity, cardUiState: UiState?
    ) {
        // The long-pressed card's UI state is forwarded, and the fourth argument is left null.
        showGameDetails(model, activity, game, null, cardUiState)
    }

    private fun toggleGamesSection(flag: s1_2<Boolean>) {
        // Sets the flag to true only when it is unset; nothing here clears it, so repeated taps
        // cause no further update.
        if (flag.isLoadingFlagSet().not()) flag.updateLoadingFlag(true)
    }

    private fun toggleWidgetSection(flag: s1_2<Boolean>) {
        if (flag.isSheetFlagSet().not()) flag.updateSheetFlag(true)
    }

    private fun onSearchClicked(controller: NavHostController) {
        controller.navigateToDestination(CasinoInnerRoute.SearchGames)
    }
}
