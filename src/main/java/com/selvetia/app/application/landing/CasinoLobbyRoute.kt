/*
 * Serves as the composable content of one navigation destination and shows the casino lobby's
 * most-liked games. Each composition passes the activity and the controller only into the click
 * callbacks.
 */
package com.selvetia.app.application.landing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.game.details.GameDetailsScreenState
import app.game.mostliked.MostLikedGamesScreen
import app.extensions.showGameDetailsSheet

internal class CasinoLobbyRoute(
    private val activity: LandingActivity,
    private val controller: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A game tap opens the detail sheet with the list's games as related games. Back pops this
        // controller's stack.
        MostLikedGamesScreen(
            lobbyType = LobbyType.Casino,
            onGameClick = { game: BaseGameEntity, games: Any? ->
                activity.showGameDetailsSheet(GameDetailsScreenState(game = game, relatedGameList = (games as? List<*>)?.filterIsInstance<BaseGameEntity>()))
            },
            onBackClick = { controller.popBackStack() },
        )
    }
}
