/*
 * Performs the pending navigate action held in Compose state unless it is Nothing, then tells the
 * navigation view model to consume it.
 */
package com.selvetia.app.application.casino

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.enums.NavigateAction

internal class NavigateActionHandler(
    private val activity: CasinoActivity,
    private val controller: NavHostController,
    private val pendingNavigateAction: State<NavigateAction>,
) {

    suspend fun handle() {
        val action = pendingNavigateAction.value
        if (action != NavigateAction.Nothing) {
            activity.navigate(
                action = action,
                navController = controller,
            )
            // Runs only after navigate returns, so an exception from navigate leaves the action
            // unconsumed.
            activity.navigationViewModel.consumeNavigateAction()
        }
    }
}
