package com.selvetia.app.application.casino

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import animation.TransitionScope
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.lobby.universal.standard.showLobbyScreen

/**
 * Lobby destination. It implements the four-argument function type, so an instance can be passed
 * directly wherever that function type is accepted.
 */
internal class LobbyNavDestination(
    private val controller: NavHostController,
    private val activity: CasinoActivity,
) : (TransitionScope, NavBackStackEntry, Composer, Int) -> Unit {

    fun composeLobby(
        animatedContentScope: TransitionScope,
        navEntry: NavBackStackEntry,
        composer: Composer,
        stackFrameIndex: Int,
    ) {
        // Nothing is rendered and no error is raised when the "lobbyUniqueName" argument is
        // missing or matches no LobbyType.
        val uniqueName = navEntry.arguments?.getString("lobbyUniqueName") ?: return
        val lobbyType = LobbyType.findByCUUniqueName(uniqueName) ?: return
        // Every callback reuses this destination's controller. Banner clicks are reported to the
        // main view model before the resolved action is navigated.
        showLobbyScreen(
            lobbyType = lobbyType,
            isFullScreen = true,
            onNavBack = {
                controller.popBackStack()
            },
            onNavigateAction = {
                activity.navigate(
                    action = it,
                    navHostController = controller,
                )
            },
            onDefaultBannerAction = {
                activity.mainViewModel.trackBannerClick(
                    title = it.name,
                    page = it.lobbyType.title,
                    position = it.position,
                    group = it.groupName,
                )
                activity.navigate(
                    action = it.resolveNavigateAction(),
                    navHostController = controller,
                )
            },
            onActionPerform = {
                activity.navigate(
                    action = it.toNavigateAction(),
                    navHostController = controller,
                )
            },
            onMenuClick = { activity.onMenuClick(it, false) },
        )
    }

    override fun invoke(
        animatedContentScope: TransitionScope,
        navEntry: NavBackStackEntry,
        composer: Composer,
        stackFrameIndex: Int,
    ) {
        // Delegates so the destination is called simply by invoking the instance.
        composeLobby(animatedContentScope, navEntry, composer, stackFrameIndex)
    }
}
