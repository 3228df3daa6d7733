/*
 * Shows the user's transaction history as a composable screen with its own navigation graph: a
 * paged list, a receipt view, payment details and a filter form, all inside one Scaffold.
 * TransactionsViewModel is the single source of state: its uiState drives error and success
 * snackbars, receipt navigation and the filter indicator, and user actions in each destination
 * call back into it. The top bar is rebuilt from the current destination, and back presses pop the
 * inner stack first, calling onBack only when nothing is left to pop. Two private helpers pass
 * cancel and receipt requests from list items to the model.
 */
package com.selvetia.casino.feature.transactions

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.selvetia.casino.domain.enums.transaction.TransactionType
import com.selvetia.casino.routing.TransactionsRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.PaymentHistoryType
import com.selvetia.data.prefs.TranslationsPrefService
import components.appComponents
import ui.datepicker.showDialog
import navanim.animatedComposable
import app.extensions.navigateToRoute
import payment.details.PaymentDetailsScreen
import payment.receipt.ReceiptScreen
import app.snackbar.SnackBarHost
import app.consent2.AppDialogManager as SnackBarManager
import appbar.AppBarConfig
import app.ui.button.IconButton
import ui.appbar.DefaultAppBar
import app.transactions2.TransactionItemEntity
import app.transactions.TransactionsFilterScreen
import app.transactions.TransactionsListScreen

/**
 * The default model is built through a Hilt assisted factory, so initialTab is read once when the
 * view model is created, falling back to TransactionType.default when it is null; changing
 * initialTab later does not recreate the model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransactionsScreen(
    modifier: Modifier = Modifier,
    initialTab: TransactionType? = null,
    model: TransactionsViewModel = hiltViewModel<TransactionsViewModel, TransactionsViewModel.TransactionsViewModelFactory>(
        creationCallback = { factory -> factory.create(initialTab ?: TransactionType.default) }
    ),
    onBack: () -> Unit = {},
) {
    val transactionTypes by model.getTransactionTypes().collectAsStateWithLifecycle()
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val navController = rememberNavController()
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Recomputed whenever the back stack entry changes, so the title and bar style below follow
    // the destination currently on top of the inner NavHost.
    val route = TransactionsRoute.findByRoute(navBackStackEntry?.destination?.route)

    // Keyed on route, so the title and the list check are rebuilt only when the destination
    // changes, not on every recomposition.
    val routeTitle by remember(route) { mutableStateOf(route.title) }
    val isListRoute by remember(route) {
        mutableStateOf(route.route == TransactionsRoute.TransactionsListRoute.route)
    }

    val context = LocalContext.current
    // initialState is shown until the flow first emits.
    val cashierState by model.uiState.collectAsState(initial = model.initialState)

    // Expand the collapsing top bar whenever the destination changes.
    LaunchedEffect(navBackStackEntry) {
        scrollBehavior.state.heightOffset = 0f
    }

    // Keyed on the error value, so a snackbar appears only when the error changes to a non-empty
    // string; emitting the same error text again does not show it twice.
    LaunchedEffect(cashierState.error) {
        if (!cashierState.error.isNullOrEmpty()) {
            SnackBarManager.showError(cashierState.error)
        }
    }

    LaunchedEffect(cashierState.successMessage) {
        if (!cashierState.successMessage.isNullOrEmpty()) {
            SnackBarManager.showSuccess(cashierState.successMessage)
        }
    }

    // Opens the receipt each time successReceiptReceived changes to a non-null value; the receipt destination
    // reads the same field.
    LaunchedEffect(cashierState.successReceiptReceived) {
        if (cashierState.successReceiptReceived != null) {
            navController.navigateToRoute(TransactionsRoute.ShowReceiptRoute)
        }
    }

    LaunchedEffect(cashierState.successMessage) {
        SnackBarManager.showSuccess(cashierState.successMessage)
    }

    LaunchedEffect(navBackStackEntry) {
        scrollBehavior.state.heightOffset = 0f
    }

    val snackBarMessage by SnackBarManager.stateHolderFlow

    // The nested scroll connection feeds list scrolling to scrollBehavior, which collapses the
    // list's top bar until content is scrolled back to the top.
    Scaffold(
        modifier = modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            val barItems = AppBarConfig(
                title            = routeTitle,
                showBackButton   = !isListRoute,
                hasActiveFilters = !cashierState.filter.isDefaultDate,
                onFilterClick    = { navController.navigateToRoute(TransactionsRoute.TransactionsFilterRoute) },
                onBackClick      = {
                    if (!navController.popBackStack()) {
                        // Reached only when popBackStack removes nothing, such as on the list
                        // start destination, so the press leaves this screen through the caller
                        // instead.
                        onBack()
                    }
                },
            )
            if (!isListRoute) {
                // Destinations other than the list get a plain bar with a title and back action
                // only; filter and balance buttons are not shown there.
                DefaultAppBar(
                    modifier    = Modifier.fillMaxWidth(),
                    title       = barItems.title.orEmpty(),
                    onBackClick = barItems.onBackClick,
                )
            } else {
                // On the list the app-wide themed bar is used, with navigation, logo, balance and
                // filter buttons; the filter button shows as active whenever the filter's date is
                // not the default one.
                val appBar = appComponents().topBar
                appBar.Content(
                    Modifier.fillMaxWidth(),
                    barItems,
                    routeTitle,
                    IconButton.NavigationButton(
                        onClick = {
                            if (!navController.popBackStack()) {
                                onBack()
                            }
                        }
                    ),
                    IconButton.LogoButton(onClick = model::onLogoClick),
                    listOf(
                        IconButton.BalanceButton(),
                        IconButton.FilterButton(
                            isActive = !cashierState.filter.isDefaultDate,
                            onClick  = { navController.navigateToRoute(TransactionsRoute.TransactionsFilterRoute) },
                        ),
                    ),
                    scrollBehavior,
                )
            }
        },
        snackbarHost = {
            SnackBarHost(data = snackBarMessage)
        },
    ) { padding ->
        NavHost(
            navController    = navController,
            startDestination = TransactionsRoute.TransactionsListRoute.route,
            modifier         = Modifier.padding(padding).fillMaxSize(),
        ) {
            // Start destination of the inner graph, so it is the entry whose back press falls
            // through to onBack.
            composable(TransactionsRoute.TransactionsListRoute.route) {
                val transactions = transactionTypes
                val lazyTransactions = model.observePageState().collectAsLazyPagingItems()
                val transactionListFilter = cashierState.filter.transactionType
                // Type selection changes the filter, while tapping a type only reloads; a receipt
                // click starts loading, and navigation to the receipt happens later through the
                // successReceiptReceived effect above.
                TransactionsListScreen(
                    transactionTypes = transactions,
                    transactions     = lazyTransactions,
                    selectedType     = transactionListFilter,
                    onTypeSelect     = { model.filterByType(it) },
                    onTypeClick      = { model.reloadTransactions() },
                    onCancelClick    = { openCancelDialog(context, model, it) },
                    onReceiptClick   = { selectTransaction(model, it) },
                    onDetailsClick = {
                        model.setSelectedPayment(it)
                        navController.navigateToRoute(TransactionsRoute.PaymentDetailsRoute)
                    },
                )
            }
            animatedComposable(TransactionsRoute.ShowReceiptRoute.route) {
                // Renders nothing if successReceiptReceived is null when this destination is shown.
                cashierState.successReceiptReceived?.let { url ->
                    ReceiptScreen(url)
                }
            }
            animatedComposable(TransactionsRoute.PaymentDetailsRoute.route) {
                // selectedPayment is set just before navigating here, in onDetailsClick; if it
                // is null, nothing is rendered.
                model.getSelectedPayment()?.let { transactionItem ->
                    PaymentDetailsScreen(
                        paymentHistoryEntity = transactionItem,
                        onBack = {
                            // Switch the list to withdrawals shortly after leaving the details screen.
                            Handler(Looper.getMainLooper()).postDelayed({
                                // Runs 500 ms after the details screen is popped and always
                                // selects Withdrawal, whatever type the list showed before opening
                                // the details.
                                model.filterByType(transactionType = TransactionType.Withdrawal)
                            }, 500)
                            navController.popBackStack()
                        }
                    )
                }
            }
            animatedComposable(TransactionsRoute.TransactionsFilterRoute.route) {
                val list = transactionTypes
                // The filter screen gets the current filter with its type replaced by the first
                // entry of the type list; an empty list keeps the current type.
                val filterParamsState = cashierState.filter.copy(
                    transactionType = list.firstOrNull() ?: cashierState.filter.transactionType
                )
                // Applying a filter hands it to the model and pops straight back to the list,
                // which then reflects the new filter through cashierState.
                TransactionsFilterScreen(
                    transactionTypes = list,
                    filterParams     = filterParamsState,
                    onFilterChanged  = {
                        model.applyFilter(filter = it)
                        navController.popBackStack()
                    },
                )
            }
        }
    }
}

/**
 * Asks the user to confirm cancelling the item's withdrawal. Only the confirm button calls
 * cancelPayment, and both buttons dismiss the dialog.
 */
private fun openCancelDialog(context: Context, model: TransactionsViewModel, item: TransactionItemEntity) {
    // New-platform withdrawals get a title built from the translated withdrawal label and the item
    // id, for id 42 ending in " ID: 42"; every other item uses the translated activate label.
    val title = if (BuildConfigApp.IS_NEW_PLAT && item.paymentHistoryType == PaymentHistoryType.Withdrawal) {
        "${TranslationsPrefService.general.withdrawal} ID: ${item.id}"
    } else {
        TranslationsPrefService.general.activateButton
    }
    val confirmWithdrawalCancellation = TranslationsPrefService.cashier.confirmWithdrawalCancellation
    val cancelButton = TranslationsPrefService.cashier.cancelButton
    // Arguments are, in order, the title, the confirmation message, the confirm label, the cancel
    // label, a flag, the confirm action and the cancel action.
    context.showDialog(
        title,
        confirmWithdrawalCancellation,
        TranslationsPrefService.general.confirmButton,
        cancelButton,
        true,
        {
            model.cancelPayment(item)
            it.dismiss()
        },
        { it.dismiss() },
    )
}

/**
 * Only requests the receipt; the screen opens once the model sets successReceiptReceived, which
 * the effect in TransactionsScreen watches.
 */
private fun selectTransaction(model: TransactionsViewModel, item: TransactionItemEntity) {
    model.loadPaymentReceipt(item)
}
