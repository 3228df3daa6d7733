/*
 * Shows a payment history flow for one PaymentHistoryType: a Hilt view model built for that type
 * feeds a Scaffold whose inner NavHost moves between the list, filter, receipt and details
 * destinations. The current back stack route is mapped to a TransactionsRoute, which sets the
 * title, the back arrow and which top bar is drawn. Effects keyed on UI state fields push errors
 * and success notices to the snackbar manager and open the receipt once one arrives. The details
 * destination reads selectedPayment from the model, so the list sets it before navigating there.
 */
package com.selvetia.casino.feature.payment.history

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.selvetia.casino.routing.TransactionsRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.PaymentHistoryType
import com.selvetia.data.prefs.TranslationsPrefService
import app.transactions2.TransactionItemEntity
import navanim.animatedComposable
import app.extensions.navigateToRoute
import app.snackbar.SnackBarHost
import ui.appbar.DefaultAppBar
import app.consent2.AppDialogManager as SnackBarManager
import payment.receipt.ReceiptScreen
import payment.details.PaymentDetailsScreen
import app.payment.history.PaymentHistoryListScreen
import app.payment.history.PaymentHistoryFilterScreen
import components.appComponents
import ui.datepicker.showDialog
import appbar.AppBarConfig as AppBarData
import app.ui.button.IconButton

@Composable
fun PaymentHistoryScreen(
    type: PaymentHistoryType,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // The assisted factory receives the screen's type, so the view model is created already bound
    // to it.
    val model = hiltViewModel<PaymentHistoryViewModel, PaymentHistoryViewModel.PaymentHistoryViewModelFactory> { factory ->
        factory.create(type)
    }

    PaymentHistoryScreenContent(
        type = type,
        model = model,
        modifier = modifier,
        onBack = onBack,
        onClose = onClose,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PaymentHistoryScreenContent(
    type: PaymentHistoryType,
    model: PaymentHistoryViewModel,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val navController = rememberNavController()
    // The initial value is null, so until the NavHost reports its first entry the route is null
    // and the title and bar choice come from findByRoute(null).
    val backStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val currentRoute = backStackEntry?.destination?.route
    val currentDestination = TransactionsRoute.findByRoute(currentRoute)
    // The remember keys are the inputs here, so a new destination rebuilds the derived value
    // instead of reusing a stale one.
    val isListVisible by remember(currentDestination) { derivedStateOf { currentDestination.isTransactionsListRoute() } }
    val screenTitle by remember(isListVisible, currentDestination) { derivedStateOf { currentDestination.resolveTitle(type, isListVisible) } }

    val context = LocalContext.current
    // Until the flow emits, initialState stands in, so the first frame already has a filter,
    // loading flag and messages to read.
    val uiState by model.uiState.collectAsState(initial = model.initialState)

    // Expand the top bar again whenever the destination changes
    LaunchedEffect(backStackEntry) {
        // A zero offset means fully expanded under exitUntilCollapsedScrollBehavior, so each new
        // destination starts with the full bar.
        scrollBehavior.state.heightOffset = 0f
    }

    // The key is the error value itself, so the same error emitted twice in a row is shown only
    // once.
    LaunchedEffect(uiState.error) {
        if (!uiState.error.isNullOrEmpty()) {
            SnackBarManager.showMessage(uiState.error)
        }
    }

    LaunchedEffect(uiState.successMessage) {
        if (!uiState.successMessage.isNullOrEmpty()) {
            SnackBarManager.showNotice(uiState.successMessage)
        }
    }

    // This fires on each new non-null receipt value, and the receipt destination then renders that
    // same value.
    LaunchedEffect(uiState.successReceiptReceived) {
        if (uiState.successReceiptReceived != null) {
            navController.navigateToRoute(TransactionsRoute.ShowReceiptRoute)
        }
    }

    // Keyed on the model instance, this reload runs once per view model and not on every
    // recomposition.
    LaunchedEffect(model) {
        model.reload(type)
    }

    val snackBarMessage by SnackBarManager.stateHolderFlow

    // The nested scroll connection lets the list's scrolling drive the collapsing of the top bar.
    Scaffold(
        modifier = modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            val appBarData = AppBarData(
                title = screenTitle,
                showBackButton = !isListVisible,
                hasActiveFilters = !uiState.filter.isDefaultDate(),
                onFilterClick = {
                    navController.navigateToRoute(TransactionsRoute.TransactionsFilterRoute)
                },
                onBackClick = {
                    if (!navController.popBackStack()) {
                        // popBackStack returns false when there is nothing left to pop, so at the
                        // start destination back leaves the whole flow through onClose.
                        onClose()
                    }
                },
            )
            if (!isListVisible) {
                // This bar is used only on the filter, receipt and details destinations. There
                // showBackButton is true, so the filter action inside is not drawn.
                DefaultAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = appBarData.title.orEmpty(),
                    actions = {
                        if (!appBarData.showBackButton) {
                            IconButton.FilterButton(
                                isActive = appBarData.hasActiveFilters,
                                onClick = appBarData.onFilterClick,
                            ).Content()
                        }
                    },
                    onBackClick = appBarData.onBackClick,
                )
            } else {
                // The list destination uses the app's themed top bar, wired with navigation, logo
                // and filter buttons plus the scroll behavior that collapses it.
                appComponents().topBar.Content(
                    Modifier.fillMaxWidth(),
                    appBarData,
                    screenTitle,
                    IconButton.NavigationButton(
                        onClick = {
                            if (!navController.popBackStack()) {
                                onClose()
                            }
                        },
                    ),
                    IconButton.LogoButton(onClick = onBack),
                    listOf(
                        IconButton.FilterButton(
                            isActive = !uiState.filter.isDefaultDate(),
                            onClick = {
                                navController.navigateToRoute(TransactionsRoute.TransactionsFilterRoute)
                            },
                        )
                    ),
                    scrollBehavior,
                )
            }
        },
        snackbarHost = {
            SnackBarHost(
                data = snackBarMessage
            )
        },
    ) { padding ->
        NavHost(
            navController = navController,
            startDestination = TransactionsRoute.TransactionsListRoute.route,
            modifier = Modifier.padding(padding).fillMaxSize(),
        ) {
            // Row select opens the cancel dialog, row flag requests a receipt download, and item
            // click stores the item before going to details. A type switch reloads the model for
            // the new type.
            composable(TransactionsRoute.TransactionsListRoute.route) {
                PaymentHistoryListScreen(
                    type = type,
                    history = model.state.collectAsLazyPagingItems(),
                    isRefreshing = uiState.isLoading,
                    onRowSelect = { dataItem ->
                        showCancelConfirmation(
                            context = context,
                            model = model,
                            dataItem = dataItem
                        )
                    },
                    onRowFlag = { dataItem ->
                        model.downloadReceipt(dataItem)
                    },
                    onItemClick = { dataItem ->
                        model.selectedPayment = dataItem
                        navController.navigateToRoute(TransactionsRoute.PaymentDetailsRoute)
                    },
                    onTypeSelect = {
                        model.reload(it)
                    },
                )
            }

            animatedComposable(TransactionsRoute.TransactionsFilterRoute.route) {
                // The new filter is sent to the model before popping, so the list is fetching with
                // it by the time it shows again.
                PaymentHistoryFilterScreen(
                    filterParams = uiState.filter,
                    onApply = { filter ->
                        model.fetchPaymentHistory(filter)
                        navController.popBackStack()
                    }
                )
            }

            animatedComposable(TransactionsRoute.ShowReceiptRoute.route) {
                // While no receipt value is held, this destination renders nothing.
                uiState.successReceiptReceived?.let { media ->
                    ReceiptScreen(imageUrl = media)
                }
            }

            animatedComposable(TransactionsRoute.PaymentDetailsRoute.route) {
                // selectedPayment is set by the list's item click, and if it is null the
                // destination stays empty.
                model.selectedPayment?.let { item ->
                    PaymentDetailsScreen(
                        paymentHistoryEntity = item,
                        onBack = {
                            Handler(Looper.getMainLooper()).postDelayed({
                                // The reload is posted 500 ms later on the main looper while the
                                // pop happens at once. It always reloads the Withdrawal type,
                                // whatever type this screen was opened with.
                                model.reload(PaymentHistoryType.Withdrawal)
                            }, 500)

                            navController.popBackStack()
                        },
                    )
                }
            }
        }
    }
}

/**
 * The title depends on the build flag and item type. On the new platform a withdrawal with id 42
 * gets the withdrawal label followed by " ID: 42", and every other case gets the activate button
 * label. The message is always the withdrawal cancellation prompt. Yes calls cancelWithdrawal and
 * then dismisses, no only dismisses, and the dialog is marked cancelable.
 */
private fun showCancelConfirmation(context: Context, model: PaymentHistoryViewModel, dataItem: TransactionItemEntity) {
    val title = if (BuildConfigApp.IS_NEW_PLAT && dataItem.paymentHistoryType == PaymentHistoryType.Withdrawal) {
        "${TranslationsPrefService.general.withdrawal} ID: ${dataItem.id}"
    } else {
        TranslationsPrefService.general.activateButton
    }

    val message = TranslationsPrefService.cashier.confirmWithdrawalCancellation

    context.showDialog(
        title = title,
        message = message,
        positiveText = TranslationsPrefService.general.yesButton,
        negativeText = TranslationsPrefService.general.noButton,
        cancelable = true,
        positiveButtonAction = { dialog ->
            model.cancelWithdrawal(dataItem)
            dialog.dismiss()
        },
        negativeButtonAction = { dialog ->
            dialog.dismiss()
        }
    )
}

/**
 * The receipt and details routes use their own title, and any other non-list route, in practice
 * the filter, uses the translated filter label. The list uses the history type's title, so
 * switching type on the list changes the heading.
 */
private fun TransactionsRoute.resolveTitle(
    type: PaymentHistoryType,
    isListVisible: Boolean,
): String = when {
    route == TransactionsRoute.ShowReceiptRoute.route -> title
    route == TransactionsRoute.PaymentDetailsRoute.route -> title
    !isListVisible -> TranslationsPrefService.general.filter
    else -> type.title
}

/**
 * Matching is by the route string, so it is true only for the list destination's route.
 */
private fun TransactionsRoute.isTransactionsListRoute() =
    route == TransactionsRoute.TransactionsListRoute.route
