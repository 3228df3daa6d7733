package com.selvetia.app.application.esport.activity

import androidx.compose.runtime.State
import com.selvetia.casino.domain.enums.NavigateAction
import extensions.findNavController

suspend fun navigateActionCoroutine(
    activity: ESportActivity,
    state: State<NavigateAction?>
) {
    // A null value is not Nothing, so it is still passed on and then reset.
    if (state.value != NavigateAction.Nothing) {
        val action = state.value
        activity.onActionEvent(
            action,
            navController = findNavController(ESportActivity.contentHolderOf(activity))
        )
        // The reset keeps the same action from being handled twice.
        ESportActivity.navigationViewModelOf(activity).resetNavigateAction()
    }
}
