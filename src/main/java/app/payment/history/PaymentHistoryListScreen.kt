/*
 * Renders a paged list of payment transactions for one history type, with pull-to-refresh, an
 * empty-state view and a spinner while the next page loads. PaymentHistoryListScreen reads the
 * paging load state to choose between the empty view and PaymentList. A pull gesture calls
 * onTypeSelect again with the current type. PaymentList composes one PaymentItem card per loaded
 * entry, and each card stacks a status header, title, copyable id, date and label/value rows whose
 * labels come from TranslationsPrefService. Which rows appear depends on
 * BuildConfigApp.IS_NEW_PLAT, the history type and which entity fields are filled, while the
 * callbacks pass down unchanged from the screen to the card's buttons and details link.
 */
package app.payment.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.PaymentHistoryType
import com.selvetia.data.prefs.TranslationsPrefService
import app.transactions2.TransactionItemEntity
import app.casino.lobby.NoResultView
import com.selvetia.melbetgh.R
import app.authentication.base.BaseScreen
import app.ui.components.BaseCard
import components2.dot as ColorDot
import themeconfig.ThemeConfig
import app.ui.texts.CopyActionItem
import app.ui.texts.RowItem
import app.ui.texts.dateText
import androidx.compose.material3.HorizontalDivider
import dimens.cardPadding
import dimens.itemSpacing
import dimens.screenPadding
import dimens.sectionSpacing

/**
 * The opt-in is required because pullRefresh, PullRefreshIndicator and rememberPullRefreshState
 * are marked ExperimentalMaterialApi in the material library.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaymentHistoryListScreen(
    type: PaymentHistoryType,
    history: LazyPagingItems<TransactionItemEntity>,
    modifier: Modifier = Modifier,
    isRefreshing: Boolean = false,
    onRowSelect: (TransactionItemEntity) -> Unit = {},
    onRowFlag: (TransactionItemEntity) -> Unit = {},
    onItemClick: (TransactionItemEntity) -> Unit = {},
    onTypeSelect: (PaymentHistoryType) -> Unit = {},
) {
    BaseScreen(
        modifier = modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The indicator counts as refreshing while the pager's refresh load is running or
            // while the caller reports isRefreshing, so either kind of reload keeps it visible.
            val refreshing = history.loadState.refresh == LoadState.Loading || isRefreshing
            // Pulling down reloads the history of the current type
            val pullRefreshState = rememberPullRefreshState(
                refreshing = refreshing,
                onRefresh = {
                    onTypeSelect(type)
                }
            )
            // weight(1f) gives this box all the column height left over, and pullRefresh on the
            // box receives the nested-scroll deltas of whichever child is drawn inside it.
            Box(
                modifier = Modifier
                    .pullRefresh(pullRefreshState)
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                val itemCount = history.itemCount
                // Content is drawn only when refresh is NotLoading. While refresh is Loading or
                // Error, the box holds just the indicator, so a failed first load leaves the area
                // empty.
                if (history.loadState.refresh is LoadState.NotLoading) {
                    if (itemCount == 0) {
                        // The empty view is made vertically scrollable so that a pull on it still
                        // produces the nested-scroll events pullRefresh listens for; otherwise the
                        // empty state could not be refreshed by pulling.
                        NoResultView(
                            EmptyState.EmptyTransactions,
                            Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState()),
                        )
                    } else {
                        PaymentList(
                            type = type,
                            items = history,
                            onRowSelect = onRowSelect,
                            onRowFlag = onRowFlag,
                            onItemClick = onItemClick,
                        )
                    }
                }
                // The indicator is composed last, so it draws over the list. The box uses its
                // default top-start alignment because no alignment modifier is given.
                PullRefreshIndicator(refreshing, pullRefreshState)
            }
        }
    }
}

@Composable
private fun PaymentList(
    type: PaymentHistoryType,
    items: LazyPagingItems<TransactionItemEntity>,
    onRowSelect: (TransactionItemEntity) -> Unit,
    onRowFlag: (TransactionItemEntity) -> Unit,
    onItemClick: (TransactionItemEntity) -> Unit,
) {
    // Horizontal padding is on the modifier, but vertical padding is contentPadding, so items can
    // scroll through the top and bottom gap instead of being clipped at it.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = screenPadding),
        contentPadding = PaddingValues(vertical = screenPadding),
        verticalArrangement = Arrangement.spacedBy(sectionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Reading items[index] on LazyPagingItems also reports the accessed position to the pager,
        // which is what triggers loading the next page as the user scrolls toward the end.
        items(
            count = items.itemCount,
        ) { index ->
            val item = items[index]
            // Positions whose data is not loaded yet come back as null placeholders and render
            // nothing.
            if (item != null) {
                PaymentItem(
                    data = item,
                    type = type,
                    modifier = Modifier.fillMaxWidth(),
                    onItemAction = onRowSelect,
                    onItemLongClick = onRowFlag,
                    onItemClick = onItemClick,
                )
            }
        }

        // The footer spinner is added only while the next page is appending. An append error adds
        // no footer.
        if (items.loadState.append == LoadState.Loading) {
            item {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * Builds one transaction card by adding sections top to bottom in a fixed order, each only when
 * its own condition holds, so cards in the same list can differ in height.
 */
@Composable
fun PaymentItem(
    data: TransactionItemEntity,
    type: PaymentHistoryType,
    modifier: Modifier = Modifier,
    onItemAction: (TransactionItemEntity) -> Unit = {},
    onItemLongClick: (TransactionItemEntity) -> Unit = {},
    onItemClick: (TransactionItemEntity) -> Unit = {},
) {
    BaseCard(
        modifier = modifier
            .padding(vertical = itemSpacing)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = cardPadding, vertical = screenPadding),
            verticalArrangement = Arrangement.spacedBy(itemSpacing),
            horizontalAlignment = Alignment.Start
        ) {

            // The header is shown when currency or statusId is non-null. The text it displays is
            // status, or an empty string when status is null.
            if (data.currency != null
                || data.statusId != null
            ) {
                // Cancel forwards to onItemAction and receipt to onItemLongClick. As wired by
                // PaymentList, cancel therefore reaches the screen's onRowSelect and receipt
                // reaches onRowFlag.
                PaymentHeader(
                    transactionStatus = data.status.orEmpty(),
                    isCancelable = data.showCancel,
                    hasReceipt = data.hasReceipt,
                    color = data.statusColor,
                    type = type,
                    onCancel = {
                        onItemAction(data)
                    },
                    onReceipt = {
                        onItemLongClick(data)
                    }
                )
            }
            if (!data.title.isNullOrEmpty()) {
                PaymentTitleText(
                    data.title,
                    Modifier.padding(top = screenPadding, bottom = sectionSpacing)
                )
            }

            // The id is always rendered, converted with toString, regardless of which other fields
            // are present.
            CopyActionItem(data.id.toString())

            if (!data.creationDate.isNullOrEmpty()) {
                dateText(
                    data.creationDate
                )
            }

            // The divider separates the identifying part of the card from the amount rows below
            // it.
            HorizontalDivider(modifier = Modifier.padding(vertical = screenPadding))
            PaymentRowItem(
                label = TranslationsPrefService
                    .gameHistory
                    .amount,
                value = data.amountText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // With IS_NEW_PLAT set, a withdrawal card shows amount, tax, commission amount and
            // final amount under the withdrawal label. Without it, the card shows only amount and
            // transaction fee, plus the optional rows further down.
            if (BuildConfigApp.IS_NEW_PLAT) {
                PaymentRowItem(
                    label = TranslationsPrefService
                        .cashier
                        .tax,
                    value = data.taxPercentCalculatedAmountText,
                )
            }
            // The fee row is always present, but its label switches with IS_NEW_PLAT while its
            // value stays amountFeeText.
            PaymentRowItem(
                label = if (BuildConfigApp.IS_NEW_PLAT) {
                    TranslationsPrefService
                        .cashier
                        .commissionAmount
                } else {
                    TranslationsPrefService
                        .cashier
                        .transactionFee
                },
                value = data.amountFeeText,
            )
            // The final-amount label uses the withdrawal translation only for Withdrawal. Every
            // other type, Deposit included, gets the deposit label.
            if (BuildConfigApp.IS_NEW_PLAT) {
                PaymentRowItem(
                    label = if (type == PaymentHistoryType.Withdrawal) {
                        TranslationsPrefService
                            .cashier
                            .withdrawal
                    } else {
                        TranslationsPrefService
                            .cashier
                            .deposit
                    },
                    value = data.finalAmountText,
                )
            }
            // The fee-percent row does not depend on the platform flag and is added only when
            // feePercentText is non-empty.
            if (!data.feePercentText.isNullOrEmpty()) {
                PaymentRowItem(
                    label = TranslationsPrefService
                        .cashier
                        .feePercent,
                    value = data.feePercentText,
                )
            }

            // The reason row needs both conditions, so a deposit with a reason never shows it.
            if (type == PaymentHistoryType.Withdrawal &&
                !data.reason.isNullOrEmpty()
            ) {
                PaymentRowItem(
                    label = TranslationsPrefService
                        .cashier
                        .details,
                    value = data.reason,
                )
            }

            // The details link appears only for pending withdrawals and passes the whole entity to
            // onItemClick, which is the screen's onItemClick passed through unchanged.
            if (type == PaymentHistoryType.Withdrawal && data.isPendingWithdrawal) {
                HorizontalDivider(modifier = Modifier.padding(vertical = sectionSpacing))

                MoreDetailsView(
                    text = TranslationsPrefService
                        .cashier
                        .withdrawalDetails,
                    data = data,
                    onClick = onItemClick
                )
            }
        }
    }
}

/**
 * The whole full-width row is the click target, not just the text, and its content is pushed to
 * the end edge.
 */
@Composable
fun MoreDetailsView(
    text: String,
    data: TransactionItemEntity,
    onClick: (TransactionItemEntity) -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(data) },
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(end = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )
        // The content description is a fixed English string rather than a TranslationsPrefService
        // value.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = "More Details",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * At most one action button is shown, and cancel takes precedence. For example, a deposit with
 * isCancelable and hasReceipt both true shows only the cancel button, and the receipt button
 * appears only for Deposit.
 */
@Composable
fun PaymentHeader(
    transactionStatus: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    isCancelable: Boolean = false,
    hasReceipt: Boolean = false,
    type: PaymentHistoryType,
    onCancel: () -> Unit = {},
    onReceipt: () -> Unit = {},
) {
    // SpaceAround spreads the status and the optional button evenly across the row; with no
    // button, the status sits centred.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PaymentStatus(transactionStatus, color)
        if (isCancelable) {
            CancelPaymentButton(onClick = onCancel)
        } else if (hasReceipt && type == PaymentHistoryType.Deposit) {
            ShowReceiptButton(onClick = onReceipt)
        }
    }
}

@Composable
private fun CancelPaymentButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Delegates to the current theme's secondary button, passing the translated cancel label, the
    // modifier and the click handler positionally in the order SecondaryButton expects.
    ThemeConfig.current().buttons().SecondaryButton(
        TranslationsPrefService.general.cancelButton,
        modifier,
        true,
        null,
        onClick,
    )
}

@Composable
private fun ShowReceiptButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // A corner radius of 100.dp exceeds half of any normal button height, and Compose clamps it,
    // so the button is drawn as a pill.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
        contentPadding = PaddingValues(itemSpacing),
    ) {
        // The label is a fixed English string rather than a TranslationsPrefService value.
        Text(text = "Receipt")
    }
}

@Composable
private fun PaymentStatus(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The dot has end padding of itemSpacing and the text adds its own horizontal itemSpacing,
        // so the gap between them is twice itemSpacing.
        ColorDot(
            size = 6.dp,
            color = color,
            padding = PaddingValues(end = itemSpacing)
        )
        PaymentStatusText(
            text = text,
            modifier = Modifier.padding(horizontal = itemSpacing),
            color = color
        )
    }
}

@Composable
private fun PaymentStatusText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    // One line with ellipsis keeps a long status from wrapping and pushing the header's action
    // button down.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.Normal,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
fun PaymentTitleText(
    title: String,
    modifier: Modifier = Modifier,
) {
    // The title fills the width so that TextAlign.Start lines it up with the card's start edge; it
    // is cut with an ellipsis after two lines.
    Text(
        text = title,
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * A thin wrapper over RowItem that defaults the colour to onSurface. Among the card's rows, only
 * the amount row overrides it, with onSurfaceVariant.
 */
@Composable
fun PaymentRowItem(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: String? = null,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    RowItem(
        modifier = modifier,
        title = label,
        value = value,
        color = color,
    )
}
