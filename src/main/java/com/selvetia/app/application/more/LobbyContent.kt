/*
 * Shows the casino lobby screen, fixed to the FastGames lobby type and with a back button, and
 * routes each of its callbacks back into MoreActivity. Back goes through scheduleBackCheckOf, and
 * action-link clicks navigate with this NavHostController. Action and banner clicks call
 * activity.navigate without the controller, and menu clicks go to activity.onMenuClick.
 */
package com.selvetia.app.application.more

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope as TransitionScope
import app.links.ActionLinkEntity
import casino.banners.BannerEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.lobby.base.BaseCasinoScreen
import com.selvetia.casino.routing.MenuData

internal class LobbyContent(
    private val activity: MoreActivity,
    private val controller: NavHostController,
) {

    @Composable
    fun compose(transitionScope: TransitionScope, entry: NavBackStackEntry) {
        // The lobby type is fixed here rather than read from the entry's arguments.
        val type = LobbyType.FastGames
        BaseCasinoScreen(
            lobbyType = type,
            showBackButton = true,
            onBack = { navigateBack(activity, controller) },
            onActionClick = { navigateTo(activity, it) },
            onBannerClick = { selectMenuItem(activity, it) },
            onMenuClick = { openMenuData(activity, it) },
            onActionLinkClick = { openLobbyItem(activity, controller, it) },
        )
    }

    private fun navigateBack(activity: MoreActivity, controller: NavHostController) {
        MoreActivity.scheduleBackCheckOf(activity, controller)
    }

    private fun navigateTo(activity: MoreActivity, action: NavigateAction) {
        activity.navigate(action)
    }

    /**
     * Records the banner click with the view model first, passing the banner's name, its lobby
     * type's title as the page, its position as order and its group as widget. It then navigates
     * to the action the banner resolves to.
     */
    private fun selectMenuItem(activity: MoreActivity, banner: BannerEntity) {
        MoreActivity.moreViewModelOf(activity).trackCasinoBannerClick(
            clickedPageName = banner.name,
            pageName = banner.lobbyType.title,
            order = banner.position,
            widget = banner.groupName
        )
        activity.navigate(banner.resolveNavigateAction())
    }

    private fun openMenuData(activity: MoreActivity, menuData: MenuData) {
        activity.onMenuClick(menuData, false)
    }

    private fun openLobbyItem(activity: MoreActivity, controller: NavHostController, link: ActionLinkEntity) {
        activity.navigate(link.toNavigateAction(), navController = controller)
    }
}
