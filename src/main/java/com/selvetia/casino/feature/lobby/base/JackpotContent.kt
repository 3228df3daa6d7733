/*
 * Shows the details screen for one jackpot, identified by a widget id and a set id taken from the
 * back-stack entry, and routes its actions. Taps on the jackpot or on its games button open a
 * triple-grid game list titled with the translated general game label. A tap on a single game goes
 * to showGameDetails with the sibling list and no filter. Back delegates to onBackPressed with the
 * clipboard, controller, onBack callback and sheet flag given to the constructor.
 */
package com.selvetia.casino.feature.lobby.base

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.c3_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.extensions.openGameList
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.casino.feature.projectx.jackpot.RelumCDJackpotDetailsScreen
import com.selvetia.data.prefs.TranslationsPrefService
import app.animation.transition.b_2
import w2.s1_2

internal class JackpotContent(
    private val model: CasinoLobbyViewModel,
    private val lobbyType: LobbyType,
    private val modifier: Modifier,
    private val controller: NavHostController,
    private val activity: Activity,
    private val clipboard: c3_2,
    private val onBack: () -> Unit,
    private val sheetFlag: s1_2<Boolean>,
) {
    @Composable
    fun Content(animatedScope: b_2, entry: NavBackStackEntry) {
        // The -1 fallbacks apply only when the entry has no arguments bundle at all.
        // Bundle.getLong returns 0 for a key that is absent, and getInt on the next line behaves
        // the same way.
        val widgetId = entry.arguments?.getLong("jackpotWidgetIdKey") ?: -1L
        val setId = entry.arguments?.getInt("jackpotSetIdKey") ?: -1

        RelumCDJackpotDetailsScreen(
            lobbyType = lobbyType,
            widgetId = widgetId,
            setId = setId,
            modifier = modifier,
            onJackpotClick = {
                openJackpotGameList(controller, lobbyType, it)
            },
            onGameClick = { game, games ->
                onJackpotGameClick(model, activity, game, games)
            },
            onGamesClick = {
                openJackpotGames(controller, lobbyType, it)
            },
            onProfileClick = model::navigateToProfile,
            onLogoClick = model::onAppLogoClicked,
            onBackClick = {
                restoreBackStack(clipboard, controller, onBack, sheetFlag)
            }
        )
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
         * Opens nothing when the jackpot's games list is null. An empty list still opens the game
         * list screen.
         */
        private fun openJackpotGameList(
            controller: NavHostController,
            lobbyType: LobbyType,
            jackpotEntity: RelumJackpotEntity,
        ) {
            jackpotEntity.games?.let {
                controller.openGameList(
                    lobbyType = lobbyType,
                    gridType = GameListGridType.TripleGrid,
                    title = TranslationsPrefService.general.game,
                    games = it,
                )
            }
        }

        /**
         * Forwards the sibling list the screen reports along with the tapped game. filter is null
         * because this screen reports none.
         */
        private fun onJackpotGameClick(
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
                filter = null,
            )
        }

        /**
         * Opens the same list destination as openJackpotGameList, but takes the games directly, so
         * no null check is needed.
         */
        private fun openJackpotGames(
            controller: NavHostController,
            lobbyType: LobbyType,
            games: List<BaseGameEntity>,
        ) {
            controller.openGameList(
                lobbyType = lobbyType,
                gridType = GameListGridType.TripleGrid,
                title = TranslationsPrefService.general.game,
                games = games,
            )
        }
    }
}
