package com.selvetia.app.application.main

import androidx.compose.runtime.State
import com.selvetia.casino.domain.enums.NavigateAction
import formatting.findNavController

class NavigateActionCoroutine(
    private val activity: MainActivity,
    private val actionState: State<NavigateAction>
) {
    suspend fun invoke() {
        val currentNavigateAction = currentNavigateAction(actionState)
        if (currentNavigateAction != NavigateAction.Nothing) {
            activity.onActionEvent(
                action = currentNavigateAction,
                navController = activity.getContentHolder().findNavController()
            )
            // Resetting after handling keeps the same action from running again the next time this
            // is invoked.
            getNavigationViewModel(activity).resetNavigateAction()
        }
    }
}
