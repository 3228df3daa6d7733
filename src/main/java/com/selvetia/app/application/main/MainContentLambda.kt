/*
 * Builds the main screen from the activity's binding, fragment manager, view models and app-wide
 * singletons on every recomposition. It first keeps the app bar snackbar listener in step with the
 * message in AppDialogManager. It then starts keyed effects for login checks, deposit opening,
 * menu updates, navigation actions and intent handling, shows the call-us dialog and renders the
 * drawer menu. The saveable showDialog flag is shared between UpdateMenuCoroutine and the dialog,
 * which clears it together with AppDialogManager's secondary flag when dismissed.
 */
package com.selvetia.app.application.main

import android.view.View
import app.drawer.drawerMenu
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.NavHostController
import androidx.navigation.findNavController as findViewNavController
import androidx.navigation.fragment.findNavController
import com.appsflyer.deeplink.DeepLink
import config.AppConfigHolder
import obnetro.JalveDorBottomSheetFragment
import com.selvetia.app.application.profile.ProfileFragment
import com.selvetia.app.application.profile.ShowCallUsDialog
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.MenuData
import com.selvetia.data.appflyer.AppFlyer
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import app.consent2.AppDialogManager
import app.util4.collectWhenResumed
import app.navbar2.BottomNavState
import app.snackbar.MessageBarState

/**
 * Main screen content composed in MainActivity.onCreate for the captured [activity].
 */
internal class MainContentLambda(private val activity: MainActivity) {

    @Composable
    operator fun invoke() {
        val binding = activity.binding
        // The Compose content is shown only while the bottom navigation is collapsed, and it is
        // hidden entirely otherwise.
        binding.contentCompose.visibility = if (BottomNavState.isCollapsed()) View.VISIBLE else View.GONE
        val appDialogManager = AppDialogManager
        val messageState = appDialogManager.stateHolderFlow
        // Only the last fragment in the manager is inspected, and its nav controller's current
        // destination decides whether the profile screen is showing.
        val currentFragment = activity.supportFragmentManager.fragments.lastOrNull()
        val navController = currentFragment?.findNavController()
        val destination = navController?.currentBackStackEntry?.destination
        val className = (destination as? FragmentNavigator.Destination)?.className
        val isProfile = className?.contains(ProfileFragment::class.simpleName ?: "") == true
        // On the profile screen the app bar listener is left exactly as it was, neither set nor
        // cleared.
        if (currentFragment is ProfileFragment || isProfile) {
            // no-op for profile fragment
        } else {
            val message = messageState.value
            if (message != null) {
                val messageType = message.messageType
                // Error messages map to code 7, Info to 8, and any other message type to 4.
                val snackBarCode = when (messageType) {
                    MessageBarState.Error -> 7
                    MessageBarState.Info -> 8
                    else -> 4
                }
                val jalveDorFragment =
                    activity.supportFragmentManager.findFragmentByTag(JalveDorBottomSheetFragment::class.java.name)
                // A snackbar alert is posted when no JalveDor bottom sheet is attached under its
                // class-name tag, or when the manager has no items; otherwise the current listener
                // is left in place.
                if (jalveDorFragment == null || activity.jalveDorManager.getJalveDorItems().isEmpty()) {
                    val alertMessage = ErrorInfo.newBuilder()
                        .setKey(message.snackBarMessage)
                        .setCode(snackBarCode)
                        .build()
                    activity.setAppBarListener(alertMessage)
                }
            } else {
                // With no pending message, the app bar listener is cleared.
                activity.setAppBarListener(null)
            }
        }

        // The login check restarts, cancelling any previous run, each time isPrimaryState changes.
        LaunchedEffect(appDialogManager.isPrimaryState) {
            LoginCheckCoroutine(activity)()
        }

        // Until the navigation flow emits, the state holds NavigateAction.Nothing.
        val navActionState = activity.navigationViewModel.navigateAction
            .collectAsState(initial = NavigateAction.Nothing)
        val navigateAction = navActionState.value

        // The extra defaults to false when absent, and the effect below reruns only when this
        // value changes.
        val openDepositExtra = activity.intent.getBooleanExtra("openDeposit", false)
        // Being saveable, the dialog flag survives configuration changes and state restoration.
        val showDialog = rememberSaveable { mutableStateOf(false) }
        LaunchedEffect(openDepositExtra) {
            OpenDepositCoroutine(openDepositExtra, activity)()
        }

        // Reruns whenever isSecondaryState changes, and it is handed the same showDialog state
        // that gates the call-us dialog below.
        LaunchedEffect(appDialogManager.isSecondaryState) {
            UpdateMenuCoroutine(showDialog)()
        }

        if (showDialog.value) {
            val config = Config
            val phone1 = config.supportCallNumber.takeIf { it?.isNotBlank() == true }
            val phone2 = config.secondarySupportCallNumber.takeIf { it?.isNotBlank() == true }
            // Blank or null numbers are left out. Dismissing clears both the local flag and the
            // secondary flag.
            ShowCallUsDialog(listOfNotNull(phone1, phone2)) {
                showDialog.value = false
                AppDialogManager.setSecondaryFlag(false)
            }
        }

        // Each new navigateAction value relaunches this effect; the State object is passed rather
        // than the read value.
        LaunchedEffect(navigateAction) {
            NavigateActionCoroutine(activity, navActionState).invoke()
        }

        // Keyed on Unit, this runs once each time the content enters composition.
        LaunchedEffect(Unit) {
            HandleIntentCoroutine(activity)()
        }

        // Expanding or collapsing the drawer updates both BottomNavState and the shared panel
        // state. Navigation events use the contentHolder's nav controller, which becomes null if
        // it is not a NavHostController.
        AppConfigHolder.current().drawerMenu.Content(
            modifier = Modifier.fillMaxSize(),
            onNavigateToAnimatedItem = { menuData: MenuData -> activity.onMenuClick(menuData, true) },
            false,
            customTopMenu = { },
            shouldShowLiveCounter = { expanded: Boolean ->
                BottomNavState.updateCollapsed(expanded)
                activity.userViewModel.sharedState.setPanelExpanded(expanded)
            },
            footer = { },
            navActionEvent = { action: NavigateAction ->
                activity.onActionEvent(
                    action,
                    navController = activity.contentHolder.findViewNavController() as? NavHostController
                )
            },
            drawerSubItems = emptyList(),
            null
        )
        // Deep-link collection is set up only when there is no landing page and MAIN_PAGE equals
        // 2.
        if (!BuildConfigApp.HAS_LANDING_PAGE && BuildConfigApp.MAIN_PAGE == 2) {
            activity.collectWhenResumed(AppFlyer.appsFlyerDeepLinkData) {
                // Each emitted value is cast to a nullable DeepLink before it is handed to the
                // coroutine.
                DeepLinkCoroutine(activity)(it as DeepLink?)
            }
        }
    }
}
