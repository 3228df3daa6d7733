/*
 * Shows the casino lobby, fixed to the VirtualSport type, as a navigation destination with a back
 * button. Every lobby callback ends in MoreActivity: banner taps are tracked before navigating,
 * and action links become a NavigateAction that is navigated with this destination's controller.
 */
package com.selvetia.app.application.more

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.lobby.base.BaseCasinoScreen

class LobbyDestination(private val activity: MoreActivity, private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        renderLobby(scope, backStackEntry)
    }

    @Composable
    fun renderLobby(
        @Suppress("unused") scope: AnimatedContentScope,
        @Suppress("unused") backStackEntry: NavBackStackEntry
    ) {
        // The lobby type is not taken from route arguments, so every visit to this destination
        // shows the same lobby.
        val lobbyType = LobbyType.VirtualSport

        BaseCasinoScreen(
            lobbyType = lobbyType,
            showBackButton = true,
            onBack = { activity.navigateBack(navController) },
            onActionClick = activity::navigateTo,
            onBannerClick = {
                MoreActivity.moreViewModelOf(activity).trackCasinoBannerClick(
                    clickedPageName = it.name,
                    pageName = it.lobbyType.title,
                    order = it.position,
                    widget = it.groupName,
                )
                it.resolveNavigateAction().let(activity::navigateTo)
            },
            onMenuClick = { activity.onMenuClick(it, false) },
            onActionLinkClick = {
                activity.navigateTo(it.toNavigateAction(), navController = navController)
            })
    }
}
