/*
 * Shows notification history as a list screen and a details screen, switched by a navigation host
 * that is nested inside one scaffold. The current back stack entry is mapped to a route, and that
 * route sets the app bar title and whether the list-only actions appear. A local flag opens a
 * mark-all-read confirmation dialog, and every button of that dialog clears the flag again. Errors
 * and success messages from the view model state go to the message center, whose state feeds the
 * snackbar host. Back presses pop the inner stack first and call onBack only when nothing was
 * popped.
 */
package notifications.history

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.appbar.SimpleAppBar
import com.selvetia.casino.domain.entity.notifications.NotificationHistoryEntity
import com.selvetia.casino.feature.notifications.history.NotificationHistoryViewModel
import com.selvetia.casino.routing.NotificationsHistoryRoute
import com.selvetia.data.prefs.TranslationsPrefService
import ui.datepicker.showContextDialog
import app.consent2.AppDialogManager as MessageCenter
import navanim.animatedComposable
import utils.navigateToRoute
import app.snackbar.SnackBarHost
import com.selvetia.melbetgh.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NotificationHistoryScreen(
    viewModel: NotificationHistoryViewModel,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {}
) {
    // The confirmation dialog is opened through a Context extension rather than a composable, so
    // the context is captured here.
    val context = LocalContext.current
    val navigator = rememberNavController()
    // The initial value is null, so on the first frame findByRoute receives a null route, before
    // the host has emitted an entry.
    val currentEntry by navigator
        .currentBackStackEntryFlow
        .collectAsState(initial = null)
    val route = NotificationsHistoryRoute
        .findByRoute(currentEntry?.destination?.route)
    // Keying remember on route rebuilds the derived state whenever the destination changes.
    val title by remember(route) { derivedStateOf { route.title } }
    val isContentVisible by remember(route) {
        derivedStateOf { route == NotificationsHistoryRoute.NotificationHistoryListScreen }
    }

    // Setting this to true starts the dialog effect; each dialog callback resets it to false.
    // Without the reset, a second tap would set true again, the effect key would not change, and
    // the dialog would not reopen.
    var isDialogVisible by remember { mutableStateOf(false) }
    val messageState by MessageCenter.stateHolderFlow
    val state by viewModel.uiState.collectAsState(initial = viewModel.initialState)
    // The system back button and the app bar back button share this lambda, so both behave the
    // same way.
    val onNavigateBack = {
        navigator.invokeUnlessBackstackEmpty(onBack)
    }

    BackHandler(onBack = onNavigateBack)

    // The effect is keyed on the error value, so it runs again only when the value changes; the
    // same error twice in a row is shown once.
    LaunchedEffect(state.error) {
        MessageCenter.showError(state.error)
    }

    LaunchedEffect(state.successMessage) {
        MessageCenter.showSuccess(state.successMessage)
    }

    // The effect also runs when the flag turns false, but the if skips the dialog in that case.
    LaunchedEffect(isDialogVisible) {
        if (isDialogVisible)
            // The trailing callback also clears the flag, covering the path where neither button
            // is pressed.
            context.showContextDialog(
                title = TranslationsPrefService.messages.markAllRead,
                message = TranslationsPrefService.account.markAllReadMessage,
                positiveText = TranslationsPrefService.account.markReadButton,
                negativeText = TranslationsPrefService.general.cancelButton,
                positiveButtonAction = { dialog ->
                    viewModel.markAllAsRead()
                    dialog.dismiss()
                    isDialogVisible = false
                },
                negativeButtonAction = { dialog ->
                    dialog.dismiss()
                    isDialogVisible = false
                }
            ) { _ ->
                isDialogVisible = false
            }
    }

    Scaffold(
        modifier = modifier.fillMaxSize(), topBar = {
            SimpleAppBar(
                modifier = Modifier.fillMaxWidth(),
                title = title,
                actionIcon = {
                    // The date filter and mark-all-read act on the list, so they show only there.
                    if (isContentVisible) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Date picker visibility is kept in the view model, not in local
                            // state.
                            IconButton(onClick = { viewModel.setDatePickerVisible(true) }) {
                                Icon(painterResource(R.drawable.ic_input_calendar_outlined), contentDescription = null)
                            }
                            // This only opens the confirmation; markAllAsRead is called from the
                            // dialog's positive action.
                            IconButton(onClick = { isDialogVisible = true }) {
                                Icon(painterResource(R.drawable.ic_messages_unread_filled), contentDescription = null)
                            }
                        }
                    }
                },
                onBack = onNavigateBack,
            )
        },
        snackbarHost = {
            SnackBarHost(data = messageState)
        }
    ) { paddingValues ->
        NavHost(
            navController = navigator,
            startDestination = NotificationsHistoryRoute.NotificationHistoryListScreen.route,
            modifier = Modifier.padding(paddingValues).fillMaxSize()
        ) {
            composable(
                route = NotificationsHistoryRoute.NotificationHistoryListScreen.route,
            ) {
                // A tap marks the item read, then passes the whole item under "notificationData";
                // that key must match the one read on the details route.
                NotificationHistoryListScreen(
                    viewModel = viewModel,
                    onItemClick = { item ->
                        viewModel.markAsRead(item)
                        navigator.navigateToRoute(
                            NotificationsHistoryRoute.NotificationHistoryDetailsScreen.route,
                            bundleOf("notificationData" to item)
                        )
                    }
                )
            }
            // Only the details destination uses the animated transition.
            animatedComposable(
                route = NotificationsHistoryRoute.NotificationHistoryDetailsScreen.route
            ) { entry ->
                // The list hands the notification over in the entry's arguments.
                NotificationDetailsScreenKt.NotificationDetailsScreen(
                    entry.arguments?.let {
                        // Yields null when the entry has no arguments or the key is absent, so the
                        // details screen receives a nullable notification.
                        BundleCompat.getParcelable(it, "notificationData", NotificationHistoryEntity::class.java)
                    },
                    Modifier,
                    currentComposer,
                    0,
                    0
                )
            }
        }
    }
}

// Pops the inner back stack; runs the action only when there is nothing left to pop.
private fun NavHostController.invokeUnlessBackstackEmpty(action: () -> Unit) {
    // popBackStack returns false when it popped nothing, and only then is the fallback run.
    if (!popBackStack()) {
        action()
    }
}
