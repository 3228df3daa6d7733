/*
 * Composes the shared casino lobby screen fixed to the VirtualSport lobby type with a back button,
 * and forwards its callbacks to CasinoActivity using the controller given at construction.
 * Actions, action links and banners all end in the activity's onActionEvent on that controller;
 * action links are first converted with toNavigateAction.
 */
package com.selvetia.app.application.casino

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import casino.banners.BannerEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.lobby.base.BaseCasinoScreen

/**
 * Content for Virtual Sport inside the Casino nav graph.
 */
internal class VirtualSportComposable(
    private val controller: NavHostController,
    private val activity: CasinoActivity,
) {

    /**
     * Back pops this controller's back stack, and menu
     * clicks pass closeDrawer = false.
     */
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) =
        BaseCasinoScreen(
            lobbyType = LobbyType.VirtualSport,
            showBackButton = true,
            onBack = { controller.popBackStack() },
            onActionClick = {
                activity.onActionEvent(
                    it,
                    navController = controller,
                )
            },
            onBannerClick = { banner ->
                openBannerFromCasino(activity, controller, banner)
            },
            onMenuClick = {
                activity.onMenuClick(it, false)
            },
            onActionLinkClick = {
                activity.onActionEvent(
                    it.toNavigateAction(),
                    navController = controller,
                )
            }
        )

    /**
     * Follows the same steps as the banner handling in MainComposableContent: the click is tracked
     * before the banner's action is dispatched.
     */
    private fun openBannerFromCasino(
        activity: CasinoActivity,
        controller: NavHostController,
        banner: BannerEntity,
    ) {
        // The banner's name, lobby type title, position and group name become the clicked page,
        // page, order and widget of the tracked event.
        activity.getMainViewModel()
            .trackBannerClick(
                clickedPageName = banner.name,
                pageName = banner.lobbyType.title,
                order = banner.position,
                widget = banner.groupName,
            )
        // The resolved action is dispatched on this class's controller, the same one that back
        // pops.
        activity.onActionEvent(
            banner.resolveNavigateAction(),
            navController = controller,
        )
    }

}
