/*
 * Applies a pending navigation action from the given state to the activity, then has the
 * navigation view model consume it.
 */
package com.selvetia.app.application.main

import androidx.compose.runtime.State
import com.selvetia.casino.domain.enums.NavigateAction
import androidx.navigation.NavHostController
import androidx.navigation.findNavController

class NavigateActionCoroutine(
    private val activity: MainActivity,
    private val actionState: State<NavigateAction>
) {
    suspend fun invoke() {
        val currentNavigateAction = actionState.value
        // NavigateAction.Nothing means no action is pending, so nothing is done.
        if (currentNavigateAction != NavigateAction.Nothing) {
            // The safe cast passes null when the found controller is not a NavHostController.
            activity.onActionEvent(
                action = currentNavigateAction,
                navController = activity.contentHolder.findNavController() as? NavHostController
            )
            // Consuming runs only after onActionEvent has handled a real action.
            activity.navigationViewModel.consumeNavigateAction()
        }
    }
}
