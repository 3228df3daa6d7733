/*
 * Builds the profile screen that the main Casino screen shows as its profile content, sending
 * navigation and menu events to the activity.
 */
package com.selvetia.app.application.casino

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.selvetia.app.application.profile.ProfileMainScreen
import com.selvetia.casino.domain.enums.NavigateAction

/**
 * Full-screen content passed to the Casino main screen.
 */
internal class FullScreenContent(
    private val activity: CasinoActivity,
    private val controller: NavHostController,
) {

    /**
     * Menu clicks pass false for closeDrawer, and back pops the controller given at construction
     * instead of going through the activity.
     */
    @Composable
    fun Content() = ProfileMainScreen(
        onNavigate = ::onActionSelected,
        onMenuClick = { it -> activity.onMenuClick(it, false) },
        onBackClick = { controller.popBackStack() }
    )

    private fun onActionSelected(
        action: NavigateAction,
    ) {
        activity.onActionEvent(action)
    }
}
