/*
 * Shows a tabbed, pull-to-refresh list of paged transactions. TransactionsListScreen keeps its own
 * selected type and tab index. Tab picks go out through onTypeSelect, and a pull calls onTypeClick
 * to reload. The list card is expanded, and the refresh indicator shown, while the paging refresh
 * load is in progress. Each loaded item goes to PaymentItem when it has a payment history type;
 * otherwise the private TransactionItem card draws it, with labelled rows built by
 * TransactionRowItem.
 */
package app.transactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.components.BaseCard
import com.selvetia.casino.domain.enums.transaction.TransactionType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.itemSpacing
import dimens.paddingMedium
import ui.dividers.AppDivider as DividersSmall
import app.transactions2.TransactionItemEntity
import app.payment.history.PaymentItem
import refresh.ExpandableMenuCard
import androidx.compose.material3.Scaffold as CustomScaffold
import app.ui.tabs.TabRow
import app.ui.texts.CopyActionItem
import app.ui.texts.RowItem as RowPairText
import app.ui.texts.dateText

/**
 * The three item callbacks reach only payment-history items, passed to PaymentItem as its action,
 * long-click and click handlers; plain transaction cards take no callbacks.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TransactionsListScreen(
    transactionTypes: List<TransactionType>,
    transactions: LazyPagingItems<TransactionItemEntity>,
    selectedType: TransactionType,
    modifier: Modifier = Modifier,
    onTypeSelect: (TransactionType) -> Unit = {},
    onTypeClick: (TransactionType) -> Unit = {},
    onCancelClick: (TransactionItemEntity) -> Unit,
    onReceiptClick: (TransactionItemEntity) -> Unit,
    onDetailsClick: (TransactionItemEntity) -> Unit,
) {
    CustomScaffold(
        modifier = modifier.fillMaxHeight(),
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Keyed on loadState, so it is rebuilt on every load-state change. It is true only
            // while refresh is Loading; for example, once refresh turns NotLoading, the new key
            // gives false and the card and indicator both settle.
            var isCardExpanded by remember(transactions.loadState) {
                mutableStateOf(transactions.loadState.refresh == LoadState.Loading)
            }
            // Resets to the caller's selectedType whenever that argument changes. Tab taps write
            // it locally, so the tab highlight moves before the caller answers.
            var currentSelectedType by remember(selectedType) { mutableStateOf(selectedType) }
            // Rebuilt whenever the selected type or type list changes. With types [A, B, C],
            // tapping B sets currentSelectedType to B, and the new key gives indexOf(B) = 1.
            // indexOf gives -1 for a type not in the list.
            val pagerState = remember(selectedType, currentSelectedType, transactionTypes) {
                mutableIntStateOf(transactionTypes.indexOf(currentSelectedType))
            }
            // Pulling down reloads the list for the type passed in by the caller
            val pullRefreshState = rememberPullRefreshState(
                refreshing = isCardExpanded,
                onRefresh = {
                    onTypeClick(selectedType)
                },
            )
            // Tab order matches transactionTypes, so a tab index maps straight back to its type.
            TabRow(
                tabTitles = remember(transactionTypes) {
                    mutableStateOf(transactionTypes.map { it.text })
                }.value,
                selectedTabIndex = pagerState.intValue,
                onTabSelected = { index ->
                    pagerState.intValue = index
                    transactionTypes[index].also {
                        currentSelectedType = it
                        onTypeSelect(it)
                    }
                },
            )
            // Only the card area takes the pull gesture, and weight(1f) gives it all the height
            // left below the tabs.
            ExpandableMenuCard(
                modifier = Modifier
                    .pullRefresh(pullRefreshState)
                    .fillMaxWidth()
                    .weight(1f),
                expanded = isCardExpanded,
                alignment = Alignment.Center,
            ) {
                LazyColumn {
                    // Reading transactions[index] lets the paging library load more as the list
                    // scrolls. A null result, such as a placeholder, draws nothing for that slot.
                    items(count = transactions.itemCount) { index ->
                        val item = transactions[index]
                        if (item != null) {
                            // A payment history type marks a payment entry. Those get the
                            // interactive PaymentItem; all others get the read-only card below.
                            if (item.paymentHistoryType != null) {
                                PaymentItem(
                                    data = item,
                                    type = item.paymentHistoryType,
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    onItemAction = onCancelClick,
                                    onItemLongClick = onReceiptClick,
                                    onItemClick = onDetailsClick,
                                )
                            } else {
                                TransactionItem(
                                    item = item,
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun TransactionItem(
    item: TransactionItemEntity,
    modifier: Modifier = Modifier
) {
    BaseCard(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = paddingMedium),
            verticalArrangement = Arrangement.spacedBy(
                space = itemSpacing,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title line appears only when an operation type is set. Its text comes from that
            // type's string resource.
            item.operationType?.let {
                TransactionNameText(text = stringResource(it.textResId))
            }
            CopyActionItem(
                text = item.id.toString(),
            )
            // The date is drawn only when non-empty. orEmpty only meets the non-null parameter
            // type.
            if (item.creationDate.isNullOrEmpty().not()) {
                dateText(text = item.creationDate.orEmpty())
            }
            DividersSmall(
                modifier = Modifier.padding(vertical = itemSpacing),
            )
            // The amount row is always shown, in the secondary colour, to stand out from the other
            // rows.
            TransactionRowItem(
                modifier = Modifier,
                title = TranslationsPrefService.cashier.amount,
                value = item.amountText,
                color = MaterialTheme.colorScheme.secondary,
            )
            // The wallet row is left out when the wallet type or its text is null or empty.
            if (item.walletType?.text.isNullOrEmpty().not()) {
                TransactionRowItem(
                    title = TranslationsPrefService.cashier.balance,
                    value = item.walletType?.text,
                )
            }
            // Gated by the build flag alone, so this row is shown even when balanceAfterText is
            // null.
            if (BuildConfigApp.IS_NEW_PLAT) {
                TransactionRowItem(
                    title = TranslationsPrefService.cashier.balanceAfter,
                    value = item.balanceAfterText,
                )
            }
            if (item.operationTypeName.isNullOrEmpty().not()) {
                TransactionRowItem(
                    title = TranslationsPrefService.cashier.transactionType,
                    value = item.operationTypeName,
                )
            }
        }
    }
}

@Composable
private fun TransactionNameText(text: String, modifier: Modifier = Modifier) {
    // The fixed 13sp size overrides the bodySmall size. Long names are cut to one line with an
    // ellipsis.
    Text(
        modifier = modifier,
        text = text,
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.bodySmall,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Start,
        fontSize = 13.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Rows use the scheme's onBackground colour unless a colour is passed, as the amount row does.
 */
@Composable
private fun TransactionRowItem(
    modifier: Modifier = Modifier,
    title: String? = null,
    value: String? = null,
    color: Color = MaterialTheme.colorScheme.onBackground,
) {
    // All four arguments pass through unchanged, so how a null title or value looks is left to
    // RowPairText.
    RowPairText(
        modifier = modifier,
        title = title,
        value = value,
        color = color,
    )
}
