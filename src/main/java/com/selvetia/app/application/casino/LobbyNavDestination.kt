/*
 * Renders the standard lobby screen for the lobby named by the nav entry's "lobbyUniqueName"
 * argument and connects its callbacks to the activity and nav controller. Back pops the
 * controller's stack. Action, banner and action-link clicks are turned into navigate actions and
 * sent through the activity with the controller. Banner clicks are first reported to the main view
 * model with their name, lobby title, position and group. Menu clicks go to the activity's
 * onMenuClick with false.
 */
package com.selvetia.app.application.casino

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.lobby.universal.standard.CULobbyStandardScreen

/**
 * Standard lobby destination of the casino nav graph.
 */
internal class LobbyNavDestination(
    private val controller: NavHostController,
    private val activity: CasinoActivity,
) {

    @Composable
    fun Content(
        animatedContentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry,
    ) {
        // A missing argument, or a name that matches no lobby type, draws nothing because the
        // composable returns before the screen is built.
        val uniqueName = navEntry.arguments?.getString("lobbyUniqueName") ?: return
        val lobbyType = LobbyType.findByCUUniqueName(uniqueName) ?: return
        CULobbyStandardScreen(
            lobbyType = lobbyType,
            showBackButton = true,
            onBackClick = {
                controller.popBackStack()
            },
            onActionClick = {
                activity.navigate(
                    action = it,
                    navController = controller,
                )
            },
            onBannerClick = {
                activity.mainViewModel.trackBannerClick(
                    clickedPageName = it.name,
                    pageName = it.lobbyType.title,
                    order = it.position,
                    widget = it.groupName,
                )
                activity.navigate(
                    action = it.resolveNavigateAction(),
                    navController = controller,
                )
            },
            onActionLinkClick = {
                activity.navigate(
                    action = it.toNavigateAction(),
                    navController = controller,
                )
            },
            onMenuClick = { activity.onMenuClick(it, false) },
        )
    }
}
