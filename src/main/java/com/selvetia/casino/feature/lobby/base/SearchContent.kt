/*
 * Shows the game search destination, choosing between two search screens by
 * BuildConfigApp.hasDynamicCasino and wiring each one to the lobby's shared handlers. The classic
 * screen gets its grid type from the shared grid state and reports taps with a sibling game list.
 * The dynamic screen reports a filter instead, and it can also open a provider's game list using
 * the same grid state. Both back callbacks end in onBackPressed with the constructor's clipboard,
 * controller, callback and sheet flag.
 */
package com.selvetia.casino.feature.lobby.base

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.c3_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.extensions.openGameList
import b8.k0_2
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.casino.feature.projectx.search.SearchCasinoScreen
import com.selvetia.casino.feature.search.SearchGameScreen
import com.selvetia.data.configs.BuildConfigApp
import app.animation.transition.b_2
import w2.s1_2
import w2.u3_2

internal class SearchContent(
    private val model: CasinoLobbyViewModel,
    private val lobbyType: LobbyType,
    private val gridState: u3_2<GameListGridType>,
    private val controller: NavHostController,
    private val activity: Activity,
    private val clipboard: c3_2,
    private val onBack: () -> Unit,
    private val sheetFlag: s1_2<Boolean>,
) {
    @Composable
    fun Content(animatedScope: b_2, entry: NavBackStackEntry) {
        // Only the classic branch passes a grid type into the screen. The dynamic branch reads the
        // grid state only when a provider is opened.
        if (!BuildConfigApp.hasDynamicCasino) {
            SearchGameScreen(
                lobbyType = lobbyType,
                gridType = getGridType(gridState),
                onBackClick = {
                    restoreBackStack(clipboard, controller, onBack, sheetFlag)
                },
                onGameClick = { game, games ->
                    onGameClick(model, activity, game, games)
                }
            )
        } else {
            SearchCasinoScreen(
                lobbyType = lobbyType,
                onBackClick = {
                    restoreBackStackAfterSearch(clipboard, controller, onBack, sheetFlag)
                },
                onProviderClick = { openGameList(controller, lobbyType, gridState, it) },
                onGameClick = { game, filter ->
                    onGameClickWithFilter(model, activity, game, filter)
                })
        }
    }

    companion object {
        private fun restoreBackStack(
            clipboard: c3_2,
            controller: NavHostController,
            onBack: () -> Unit,
            sheetFlag: s1_2<Boolean>,
        ) =
            onBackPressed(clipboard, controller, onBack, sheetFlag)

        /**
         * Makes exactly the same call as restoreBackStack. It is the back handler used by the
         * dynamic search screen.
         */
        private fun restoreBackStackAfterSearch(
            clipboard: c3_2,
            controller: NavHostController,
            onBack: () -> Unit,
            sheetFlag: s1_2<Boolean>,
        ) =
            onBackPressed(clipboard, controller, onBack, sheetFlag)

        /**
         * filter is not passed here, so showGameDetails falls back to its own default for that
         * parameter.
         */
        private fun onGameClick(
            model: CasinoLobbyViewModel,
            context: Activity,
            game: BaseGameEntity,
            games: List<BaseGameEntity>?,
        ) {
            showGameDetails(
                model,
                activity = context,
                game = game,
                games = games,
            )
        }

        /**
         * The grid type is resolved from the state when the provider is tapped, not during
         * composition. A grid change made after the screen was composed is therefore still picked
         * up.
         */
        private fun openGameList(
            controller: NavHostController,
            lobbyType: LobbyType,
            gridType: u3_2<GameListGridType>,
            provider: ProviderEntity,
        ) {
            controller.openGameList(lobbyType, getGridType(gridType), provider = provider)
        }

        /**
         * Mirrors onGameClick for the dynamic screen: it passes the filter and leaves games to
         * showGameDetails's default.
         */
        private fun onGameClickWithFilter(
            model: CasinoLobbyViewModel,
            context: Activity,
            game: BaseGameEntity,
            filter: k0_2?,
        ) {
            showGameDetails(
                model,
                activity = context,
                game = game,
                filter = filter,
            )
        }
    }
}
