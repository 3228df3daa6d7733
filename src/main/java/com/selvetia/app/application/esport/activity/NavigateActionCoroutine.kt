/*
 * Forwards a pending navigation action to the activity along with the content holder's nav
 * controller, then consumes it.
 */
package com.selvetia.app.application.esport.activity

import androidx.compose.runtime.State
import com.selvetia.casino.domain.enums.NavigateAction
import androidx.navigation.NavHostController
import app.util4.findNavController

suspend fun navigateActionCoroutine(
    activity: ESportActivity,
    state: State<NavigateAction?>
) {
    if (state.value != NavigateAction.Nothing) {
        // A null value passes the check above and becomes Nothing here. It is still forwarded and
        // consumed.
        val action = state.value ?: NavigateAction.Nothing
        activity.onActionEvent(
            action,
            navController = ESportActivity.contentHolderOf(activity).findNavController() as? NavHostController
        )
        activity.navigationViewModel.consumeNavigateAction()
    }
}
