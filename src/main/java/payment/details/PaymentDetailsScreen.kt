/*
 * Shows the details of one transaction: a card with its status, title, copyable id, date and
 * amount rows, then two bordered blocks that split the balance into used and unused parts with
 * their commission. PaymentDetailsScreen gets its view model and asks it once to load details for
 * the passed item's id. It draws PaymentDetailsItem straight from the passed entity, and the
 * loaded PaymentDetails arrives later through uiState. The header's cancel action opens a
 * confirmation dialog whose positive button calls cancelWithdrawal. A non-empty successMessage in
 * the state then shows a message and calls onBack.
 */
package payment.details

import ui.datepicker.showDialog
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.authentication.base.BaseScreen
import com.selvetia.casino.feature.payment.details.PaymentDetailsViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.PaymentHistoryType
import com.selvetia.data.prefs.TranslationsPrefService
import app.ui.components.BaseCard
import app.promo.AppColors
import app.consent2.AppDialogManager
import androidx.compose.material3.HorizontalDivider as HorizontalDividerMain
import app.payment.history.PaymentHeader
import app.payment.history.PaymentRowItem
import app.payment.history.PaymentTitleText
import payment.PaymentDetails
import androidx.compose.foundation.shape.RoundedCornerShape as cornerShape
import androidx.compose.material3.MaterialTheme
import app.ui.texts.CopyActionItem
import app.ui.texts.dateText
import app.transactions2.TransactionItemEntity
import app.util4.formatFlooredWithUnit

/**
 * Builds the card from the entity alone, with no view model. Optional rows are skipped when their
 * text is null or empty, so the card's height differs from item to item.
 */
@Composable
private fun PaymentDetailsItem(
    item: TransactionItemEntity,
    modifier: Modifier = Modifier,
    type: PaymentHistoryType,
    onClick: (TransactionItemEntity) -> Unit = {},
) {
    BaseCard(
        modifier = modifier.padding(vertical = AppColors.itemSpacing).fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(AppColors.contentPadding),
            verticalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is drawn only when status is non-null. Its cancel callback passes this
            // same item back to onClick, which is how the screen knows which transaction to
            // cancel.
            item.status?.let {
                PaymentHeader(
                    transactionStatus = item.statusText,
                    color = item.statusColor,
                    isCancelable = item.isPendingWithdrawal,
                    hasReceipt = item.hasReceipt,
                    type = type,
                    onCancel = { onClick(item) },
                )
            }

            if (!item.title.isNullOrEmpty()) {
                PaymentTitleText(
                    title = item.title,
                    modifier = Modifier.padding(vertical = AppColors.verticalPadding),
                )
            }

            // The id row is always present, shown as the id's toString value.
            CopyActionItem(item.id.toString())

            if (!item.creationDate.isNullOrEmpty()) {
                dateText(item.creationDate)
            }

            HorizontalDividerMain(
                modifier = Modifier.padding(vertical = AppColors.verticalPadding)
            )

            PaymentRowItem(
                label = TranslationsPrefService.gameHistory.amount,
                value = item.amountText,
                color = MaterialTheme.colorScheme.primary,
            )
            // The tax row exists only when the IS_NEW_PLAT build flag is set. Otherwise the card
            // goes straight from amount to commission.
            if (BuildConfigApp.IS_NEW_PLAT) {
                PaymentRowItem(
                    label = TranslationsPrefService.cashier.tax,
                    value = item.taxPercentCalculatedAmountText,
                )
            }
            PaymentRowItem(
                label = TranslationsPrefService.cashier.commissionAmount,
                value = item.amountFeeText,
            )
            PaymentRowItem(
                label = TranslationsPrefService.cashier.withdrawal,
                value = item.finalAmountText,
            )
            // feePercentText is nullable, and comparing with true makes null behave like an empty
            // string, so the row is hidden in both cases.
            if (item.feePercentText?.isNotEmpty() == true) {
                PaymentRowItem(
                    label = TranslationsPrefService.cashier.feePercent,
                    value = item.feePercentText,
                )
            }
            if (!item.reason.isNullOrEmpty()) {
                PaymentRowItem(
                    label = TranslationsPrefService.cashier.details,
                    value = item.reason,
                )
            }
        }
    }
}

/**
 * paymentHistoryEntity supplies the card and the currency unit, while the view model state
 * supplies the used and unused breakdown.
 */
@Composable
fun PaymentDetailsScreen(paymentHistoryEntity: TransactionItemEntity, onBack: () -> Unit) {
    val model: PaymentDetailsViewModel = hiltViewModel()
    val state by model.uiState.collectAsState(model.initialState)
    val activity = LocalContext.current

    // The constant key makes the load run once while this composable stays in composition, not on
    // every recomposition. A different entity passed in later would not trigger a new load.
    LaunchedEffect("details") {
        model.loadDetails(paymentHistoryEntity.id)
    }

    // Shows the success message and leaves the screen
    LaunchedEffect(state.successMessage) {
        // The effect restarts each time successMessage changes. A null or empty message leaves the
        // screen open, and a non-empty one shows the message before navigating back.
        if (!state.successMessage.isNullOrEmpty()) {
            AppDialogManager.showMessage(state.successMessage)
            onBack()
        }
    }

    BaseScreen(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The click lambda receives the item from the header's cancel action and opens the
            // confirmation dialog for it.
            PaymentDetailsItem(paymentHistoryEntity, type = PaymentHistoryType.Withdrawal) {
                showCancelDialog(activity, model, it)
            }

            // Until loadDetails fills paymentDetailsEntity, only the card is shown. A null
            // currency becomes an empty unit string for both blocks.
            if (state.paymentDetailsEntity != null) {
                UsedItem(paymentHistoryEntity.currency ?: "", state.paymentDetailsEntity!!)
                UnusedItem(paymentHistoryEntity.currency ?: "", state.paymentDetailsEntity!!)
            }
        }
    }
}

/**
 * Chooses the dialog title from the build flag and the item's type. For example, on the new
 * platform a withdrawal with id 42 gets the withdrawal text followed by " ID: 42", and any other
 * case uses the activateButton text. The positive button calls cancelWithdrawal before dismissing,
 * and the negative one only dismisses. With cancelable set, the dialog can also be closed without
 * either action.
 */
private fun showCancelDialog(
    activity: Context,
    model: PaymentDetailsViewModel,
    item: TransactionItemEntity,
) {
    activity.showDialog(
        title = if (BuildConfigApp.IS_NEW_PLAT && item.paymentHistoryType == PaymentHistoryType.Withdrawal) {
            "${TranslationsPrefService.general.withdrawal} ID: ${item.id}"
        } else {
            TranslationsPrefService.general.activateButton
        },
        message = TranslationsPrefService.cashier.confirmWithdrawalCancellation,
        positiveText = TranslationsPrefService.general.confirmButton,
        negativeText = TranslationsPrefService.cashier.cancelButton,
        cancelable = true,
        positiveButtonAction = { dialog ->
            model.cancelWithdrawal(item)
            dialog.dismiss()
        },
        negativeButtonAction = { dialog ->
            dialog.dismiss()
        }
    )
}

/**
 * Used block: the balance and fee amount carry the currency unit and the fee percent carries "%",
 * each formatted with formatFlooredWithUnit.
 */
@Composable
private fun UsedItem(currency: String, it: PaymentDetails) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                BorderStroke(0.5.dp, MaterialTheme.colorScheme.outline),
                cornerShape(16.dp),
            )
            .padding(AppColors.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        PaymentRowItem(
            label = TranslationsPrefService.cashier.used,
            value = it.usedBalance.formatFlooredWithUnit(currency),
        )
        PaymentRowItem(
            label = TranslationsPrefService.cashier.commissionFee,
            value = it.usedFeePercent.formatFlooredWithUnit("%"),
        )
        PaymentRowItem(
            label = TranslationsPrefService.cashier.commissionAmount,
            value = it.usedFeeAmount.formatFlooredWithUnit(currency),
        )
    }
}

/**
 * Mirrors UsedItem row for row, reading the unUsed fields of the same PaymentDetails.
 */
@Composable
private fun UnusedItem(currency: String, it: PaymentDetails) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                BorderStroke(0.5.dp, MaterialTheme.colorScheme.outline),
                cornerShape(16.dp),
            )
            .padding(AppColors.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        PaymentRowItem(
            label = TranslationsPrefService.cashier.unused,
            value = it.unUsedBalance.formatFlooredWithUnit(currency),
        )
        PaymentRowItem(
            label = TranslationsPrefService.cashier.commissionFee,
            value = it.unUsedFeePercent.formatFlooredWithUnit("%"),
        )
        PaymentRowItem(
            label = TranslationsPrefService.cashier.commissionAmount,
            value = it.unUsedFeeAmount.formatFlooredWithUnit(currency),
        )
    }
}
