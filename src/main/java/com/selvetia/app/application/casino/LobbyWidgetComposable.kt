package com.selvetia.app.application.casino

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.feature.lobby.universal.widgetbased.CULobbyWidgetBasedScreen
import com.selvetia.casino.feature.main.SelviRenViewModel

/**
 * Content for the lobby widget-based screen in the Casino nav graph.
 */
internal class LobbyWidgetComposable(
    private val activity: CasinoActivity,
    private val controller: NavHostController,
) {

    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // With no arguments or no "lobbyUniqueName" entry, nothing is composed.
        val lobbyUniqueName = entry.arguments?.getString("lobbyUniqueName") ?: return
        val viewModel: SelviRenViewModel = activity.getMainViewModel()

        // The lobby shows its back navigation, and back goes through the main view model.
        CULobbyWidgetBasedScreen(
            lobbyUniqueName = lobbyUniqueName,
            onActionClick = {
                activity.onActionEvent(
                    it,
                    navController = controller,
                )
            },
            hasBackNavigation = true,
            onDirectJackpotClick = { activity.handleJackpotProvider(it.type) },
            onNavigateBack = NavigateBackReference(viewModel)
        )
    }
}
