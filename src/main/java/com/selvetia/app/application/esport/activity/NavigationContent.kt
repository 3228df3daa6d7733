/*
 * Builds the drawer menu Compose content for the e-sport activity and wires it to the activity.
 * During composition it reads the current snackbar message from AppDialogManager and hands it to
 * the activity's app bar as an ErrorInfo. This is skipped when a ProfileFragment is the first
 * fragment, or when the JalveDorBottomSheetFragment is present and the manager holds items. Three
 * launched effects run the login check, navigation action handling and intent handling against the
 * activity. Drawer callbacks send menu clicks, live counter visibility and navigation actions back
 * to the activity.
 */
package com.selvetia.app.application.esport.activity

import android.view.View
import app.drawer.drawerMenu
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import obnetro.JalveDorBottomSheetFragment
import com.selvetia.app.application.profile.ProfileFragment
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.casino.domain.enums.NavigateAction
import config.AppConfigHolder
import app.consent2.AppDialogManager
import androidx.navigation.NavHostController
import app.util4.findNavController
import app.snackbar.MessageBarState
import app.snackbar.SnackBarMessageData

class NavigationContent(private val activity: ESportActivity) {

    @Composable
    fun renderContent() {
        val appDialogManager = AppDialogManager
        val state = appDialogManager.stateHolderFlow

        val fragments = activity.supportFragmentManager.fragments
        // Only the first fragment is checked. With no fragments the screen does not count as
        // profile, so messages are still shown.
        val isProfile = fragments.isNotEmpty() && fragments[0] is ProfileFragment

        if (!isProfile) {
            // Reading the state's value here subscribes this composable, so a new message triggers
            // recomposition. A null message makes no call at all.
            getNavigationState(state)?.let { data ->
                val type = data.messageType

                // Message code passed to the error info: 7 for errors, 4 otherwise
                val errorType = if (type == MessageBarState.Error)
                    7
                else
                    4

                // The class name is the lookup tag, so the sheet is found only if it was added
                // under that same tag.
                val tag = JalveDorBottomSheetFragment::class.java.name
                val fragment = activity.supportFragmentManager.findFragmentByTag(tag)

                // The message is skipped while the bet slip sheet is shown with items in it
                val hide =
                    fragment != null &&
                            activity.jalveDorManager
                                .getJalveDorItems()
                                .isNotEmpty()

                if (!hide) {
                    // This runs during composition, so the same message is set again on every
                    // recomposition while it stays current.
                    activity.setAppBarListener(
                        ErrorInfo.newBuilder()
                            .setMessage(data.snackBarMessage)
                            .setCode(errorType)
                            .build()
                    )
                }
            }
        }

        // Each change of isPrimaryState cancels the running login check and starts a new one.
        LaunchedEffect(appDialogManager.isPrimaryState) {
            loginCheckCoroutine(activity)
        }

        // Holds Nothing until the view model's flow emits.
        val actionState =
            activity.navigationViewModel
                .navigateAction
                .collectAsState(NavigateAction.Nothing)

        // Reading the value here makes the current action the effect key. Each new action restarts
        // the navigation coroutine, which gets the State itself so it can read later values.
        val action = actionState.currentOrSelect

        LaunchedEffect(action) {
            navigateActionCoroutine(activity, actionState)
        }

        // Keyed on Unit, so intent handling starts once when this content enters composition and
        // is cancelled when it leaves.
        LaunchedEffect(Unit) {
            intentHandlerCoroutine(activity)
        }

        // Uses the drawer menu from the current app config, with an empty top menu and footer, no
        // sub items and no cash handler.
        AppConfigHolder.current().drawerMenu
            .Content(
                modifier = Modifier.fillMaxSize(),
                onNavigateToAnimatedItem = { menu ->
                    activity.onMenuClick(menu, true)
                },
                disableClick = false,
                customTopMenu = { },
                shouldShowLiveCounter = { isShown ->
                    val binding = ESportActivity.bindingOf(activity)
                    binding.composeBottom.visibility = if (isShown) View.VISIBLE else View.GONE
                    ESportActivity.updateBottomBarStateOf(activity)
                },
                footer = { },
                navActionEvent = { action ->
                    activity.onActionEvent(
                        action,
                        navController = ESportActivity.contentHolderOf(activity).findNavController() as? NavHostController
                    )
                },
                drawerSubItems = emptyList(),
                onCashEvent = null
            )
    }

    companion object {
        /**
         * Reads the state's current value through the two helpers below.
         */
        private val State<NavigateAction?>.currentOrSelect inline get() = selectNavigateAction(this)

        private fun selectNavigateAction(state: State<NavigateAction?>) = getNavigateAction(state)

        private fun getNavigationState(state: State<SnackBarMessageData?>) = state.value
        private fun getNavigateAction(state: State<NavigateAction?>) = state.value
    }
}
