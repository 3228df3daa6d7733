package com.selvetia.app.application.landing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.lobby.base.BaseCasinoScreen

/**
 * Composable route for VirtualSport category navigation.
 *
 * Connects the BottomNavHost with [BaseCasinoScreen] for rendering.
 */
class VirtualSportRoute(private val controller: NavHostController, private val activity: LandingActivity) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Menu clicks always pass false as the second flag, while MenuClickCall forwards whatever flag
     * its caller supplies.
     */
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // onBack is bound to navigateUp here, unlike the casino routes, which bind it to
        // popBackStack. Category clicks report the banner to the view model first, then dispatch
        // that item's resolved action.
        BaseCasinoScreen(
            lobbyType = LobbyType.VirtualSport,
            onBack = { controller.navigateUp() },
            onActionClick = {
                activity.onActionEvent(
                    action = it,
                    navController = controller,
                )
            },
            onBannerClick = {
                activity.landingVm.onCasinoBannerClick(
                    name = it.name,
                    lobbyTitle = it.lobbyType.title,
                    position = it.position,
                    label = it.groupName,
                )
                activity.onActionEvent(
                    action = it.resolveNavigateAction(),
                    navController = controller,
                )
            },
            onMenuClick = { activity.onMenuClick(it, false) },
            onActionLinkClick = {
                activity.onActionEvent(
                    action = it.toNavigateAction(),
                    navController = controller,
                )
            },
        )
    }
}
