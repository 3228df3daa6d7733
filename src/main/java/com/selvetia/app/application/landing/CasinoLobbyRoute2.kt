/*
 * Renders the Casino lobby as RecommendedGamesExtendedScreen for a navigation destination, without
 * reading the back stack entry or animation scope. Profile clicks go to the activity's view model,
 * game clicks open the details sheet, and back actions go to the NavHostController.
 */
package com.selvetia.app.application.landing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.game.details.GameDetailsScreenState
import app.extensions.showGameDetailsSheet
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import recommendedextended.RecommendedGamesExtendedScreen

/**
 * CasinoLobbyRoute
 *
 * Composable entry point for **Casino** lobby navigation.
 *
 * It uses `LobbyType.Casino`.
 */
class CasinoLobbyRoute2(private val activity: LandingActivity, private val controller: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        val lobbyType = LobbyType.Casino
        // The extras become related games only when they form a List; a non-list gives null, and
        // filterIsInstance drops items that are not BaseGameEntity.
        RecommendedGamesExtendedScreen(
            lobbyType = lobbyType,
            handleNavigateToProfile = activity.landingVm::navigateToProfile,
            handleGoDetails = { game, extras ->
                activity.showGameDetailsSheet(GameDetailsScreenState(game = game, relatedGameList = (extras as? List<*>)?.filterIsInstance<BaseGameEntity>()))
            },
            popBack = controller::popBackStack,
            navigateUp = controller::navigateUp,
        )
    }
}
