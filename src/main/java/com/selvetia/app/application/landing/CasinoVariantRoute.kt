package com.selvetia.app.application.landing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.game.details.GameDetailsScreenState
import app.extensions.showGameDetailsSheet
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import app.ui.recommended.RecommendedGamesScreen

/**
 * Composable route for casino category under landing navigation.
 */
class CasinoVariantRoute(
    private val activity: LandingActivity,
    private val controller: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Wired the same way as CasinoLobbyRoute but renders RecommendedGamesScreen, and the entry's
     * arguments are never read.
     */
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // landingVm is read when the method reference is built, so profile navigation is bound
        // to the view model returned at each composition.
        RecommendedGamesScreen(
            lobbyType = LobbyType.Casino,
            onProfileClick = activity.landingVm::navigateToProfile,
            onGameClick = { game, extras ->
                activity.showGameDetailsSheet(GameDetailsScreenState(game = game, relatedGameList = (extras as? List<*>)?.filterIsInstance<BaseGameEntity>()))
            },
            onHomeClick = { controller.popBackStack() },
            onBackClick = { controller.navigateUp() }
        )
    }
}
