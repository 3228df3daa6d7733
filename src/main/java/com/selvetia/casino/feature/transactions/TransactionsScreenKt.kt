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
import buttons.BackButton
import com.selvetia.casino.domain.enums.transaction.TransactionType
import com.selvetia.casino.routing.TransactionsRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.PaymentHistoryType
import com.selvetia.data.prefs.TranslationsPrefService
import components.ComponentProvider
import dialogs.showAlertDialog
import navanim.animatedComposable
import app.util4.navigateToRoute
import payment.details.PaymentDetailsScreen
import payment.receipt.ReceiptScreen
import app.snackbar.SnackBarHost
import app.consent2.AppDialogManager as SnackBarManager
import theme.topBarColors
import topbar.TransactionBarItems
import topbaractions.TopBarItem
import topbarui.AppTopBar
import app.transactions2.TransactionItemEntity
import app.transactions.TransactionsFilterScreen
import app.transactions.TransactionsListScreen

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransactionsScreen(
    modifier: Modifier = Modifier,
    initialTab: TransactionType? = null,
    model: TransactionsViewModel = hiltViewModel<TransactionsViewModel, TransactionsViewModel.Factory>(
        creationCallback = { factory -> factory.create(initialTab) }
    ),
    onBack: () -> Unit = {},
) {
    val transactionTypes by model.transactionsListState.collectAsStateWithLifecycle()
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val navController = rememberNavController()
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // The destination route is null until the NavHost has set its graph.
    val route = TransactionsRoute.findByRoute(navBackStackEntry?.destination?.route)

    // Keyed on route, so the title and list flag are only recomputed when the destination changes.
    val routeTitle by remember(route) { mutableStateOf(route.title) }
    val isListRoute by remember(route) {
        mutableStateOf(route.route == TransactionsRoute.TransactionsListRoute.route)
    }

    val context = LocalContext.current
    // initialCashierState is shown until the flow first emits.
    val cashierState by model.cashierState.collectAsState(initial = model.initialCashierState)

    // Expand the collapsing top bar whenever the destination changes.
    LaunchedEffect(navBackStackEntry) {
        scrollBehavior.state.heightOffset = 0f
    }

    // Keyed on the message text, so the same message set twice in a row does not show a second
    // snackbar.
    LaunchedEffect(cashierState.errorMessage) {
        if (!cashierState.errorMessage.isNullOrEmpty()) {
            SnackBarManager.showError(cashierState.errorMessage)
        }
    }

    LaunchedEffect(cashierState.successMessage) {
        if (!cashierState.successMessage.isNullOrEmpty()) {
            SnackBarManager.showSuccess(cashierState.successMessage)
        }
    }

    // Opens the receipt each time receiptUrl changes to a non-null value; the receipt destination
    // reads the same field.
    LaunchedEffect(cashierState.receiptUrl) {
        if (cashierState.receiptUrl != null) {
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

    Scaffold(
        modifier = modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            val barItems = TransactionBarItems(
                title           = routeTitle,
                isMainScreen    = isListRoute,
                isFilterApplied = !cashierState.filter.isDefault,
                onFilterClick   = { navController.navigateToRoute(TransactionsRoute.TransactionsFilterRoute) },
                onBackClick     = {
                    if (!navController.popBackStack()) {
                        onBack()
                    }
                },
            )
            if (!isListRoute) {
                AppTopBar(
                    modifier       = Modifier.fillMaxWidth(),
                    title          = barItems.title,
                    colors         = topBarColors(),
                    navigationIcon = {
                        if (barItems.showBackButton) {
                            BackButton(icon = barItems.backIcon, onClick = barItems.onBackClick)
                        }
                    },
                    actions        = barItems.actions,
                )
            } else {
                val appBar = ComponentProvider.get().appBar
                appBar.Content(
                    Modifier.fillMaxWidth(),
                    barItems,
                    routeTitle,
                    TopBarItem.Back(
                        onClick = {
                            if (!navController.popBackStack()) {
                                onBack()
                            }
                        }
                    ),
                    TopBarItem.Logo(onClick = model::navigateToLanding),
                    listOf(
                        TopBarItem.Balance(),
                        TopBarItem.Filter(
                            isActive = !cashierState.filter.isDefault,
                            onClick  = { navController.navigateToRoute(TransactionsRoute.TransactionsFilterRoute) },
                        ),
                    ),
                    scrollBehavior,
                )
            }
        },
        snackbarHost = {
            SnackBarHost(infoBar = snackBarMessage)
        },
    ) { padding ->
        NavHost(
            navController    = navController,
            startDestination = TransactionsRoute.TransactionsListRoute.route,
            modifier         = Modifier.padding(padding).fillMaxSize(),
        ) {
            composable(TransactionsRoute.TransactionsListRoute.route) {
                val transactions = transactionTypes
                // Paging items are collected inside this destination, so collection follows the
                // list's composition.
                val lazyTransactions = model.observePageState().collectAsLazyPagingItems()
                val transactionListFilter = cashierState.filter.transactionType
                TransactionsListScreen(
                    transactions              = transactions,
                    lazyTransactions          = lazyTransactions,
                    selectedTransactionType   = transactionListFilter,
                    onTransactionTabSelected  = { model.filterByType(it) },
                    onRefreshListeners        = { model.reloadTransactions() },
                    onClickTransaction        = { openCancelDialog(context, model, it) },
                    onTransactionSelected     = { selectTransaction(model, it) },
                    onPaymentSelected = {
                        model.setSelectedPayment(it)
                        navController.navigateToRoute(TransactionsRoute.PaymentDetailsRoute)
                    },
                )
            }
            animatedComposable(TransactionsRoute.ShowReceiptRoute.route) {
                // Renders nothing if receiptUrl is null when this destination is shown.
                cashierState.receiptUrl?.let { url ->
                    ReceiptScreen(url)
                }
            }
            animatedComposable(TransactionsRoute.PaymentDetailsRoute.route) {
                // selectedPayment is set just before navigating here, in onPaymentSelected; if it
                // is null, nothing is rendered.
                model.selectedPayment?.let { transactionItem ->
                    PaymentDetailsScreen(
                        item = transactionItem,
                        onCancelClick = {
                            // Switch the list to withdrawals shortly after leaving the details screen.
                            Handler(Looper.getMainLooper()).postDelayed({
                                // Runs on the main looper 500 ms after the click; popBackStack
                                // below has already returned to the list by then.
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
                // entry of the type list, or by null when that list is empty.
                val filterParamsState = cashierState.filter.copy(
                    transactionType = list.firstOrNull()
                )
                TransactionsFilterScreen(
                    transactionTypeList      = list,
                    transactionFilterParams  = filterParamsState,
                    onApplyFilter            = {
                        model.applyFilter(transactionFilterParams = it)
                        navController.popBackStack()
                    },
                )
            }
        }
    }
}

/**
 * Asks the user to confirm cancelling the item's withdrawal. Only the confirm button calls
 * cancelWithdrawal, and both buttons dismiss the dialog.
 */
private fun openCancelDialog(context: Context, model: TransactionsViewModel, item: TransactionItemEntity) {
    // On IS_NEW_PLAT, withdrawal items get the withdrawal label plus their id as the title, for
    // example "<withdrawal text> ID: 42". Other items use the activate button text.
    val title = if (BuildConfigApp.IS_NEW_PLAT && item.paymentHistoryType == PaymentHistoryType.Withdrawal) {
        "${TranslationsPrefService.general.withdrawal} ID: ${item.id}"
    } else {
        TranslationsPrefService.general.activateButton
    }
    val confirmWithdrawalCancellation = TranslationsPrefService.cashier.confirmWithdrawalCancellation
    val cancelButton = TranslationsPrefService.cashier.cancelButton
    context.showAlertDialog(
        title,
        confirmWithdrawalCancellation,
        TranslationsPrefService.general.confirmButton,
        cancelButton,
        true,
        {
            // The cancel is requested first, then the dialog is closed.
            model.cancelWithdrawal(item)
            it.dismiss()
        },
        { it.dismiss() },
    )
}

private fun selectTransaction(model: TransactionsViewModel, item: TransactionItemEntity) {
    model.selectTransaction(item)
}
