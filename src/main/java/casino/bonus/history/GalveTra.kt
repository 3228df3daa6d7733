/*
 * Renders a paged, scrolling list of bonus history cards. Each loaded BonusEntity goes to
 * GalveTraItem, which stacks the bonus image, a set of label/value rows built by
 * GalveTraGeneralProperties, and, for some bonuses, a conditions button. The optional click
 * callback is passed down from the list to every card, and whether it is present decides if the
 * conditions button appears. Which rows are shown depends on the bonus uiType: FreeSpin,
 * RealMoney, or any other type.
 */
package casino.bonus.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.ui.texts.RowItem
import app.util4.formatFlooredWithUnit
import app.util4.orZero
import bonusviews.HomeBonusImage
import buttons.AppTextButton
import androidx.compose.material3.Card
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.defaultPadding
import dimens.verticalPadding
import ui.dividers.AppDivider

@Composable
fun EldeNexHistoryV2List(
    bonuses: LazyPagingItems<BonusEntity>,
    modifier: Modifier = Modifier,
    onBonusItemClick: ((BonusEntity) -> Unit)? = null,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(defaultPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The list is sized from itemCount. Indexing into LazyPagingItems also tells Paging which
        // positions are being viewed, so it can load more. A position that is not loaded yet
        // returns null and draws nothing.
        items(bonuses.itemCount) { index ->
            bonuses[index]?.let { item ->
                GalveTraItem(
                    bonus = item,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onBonusItemClick,
                )
            }
        }
    }

}

@Composable
private fun GalveTraItem(
    bonus: BonusEntity,
    modifier: Modifier = Modifier,
    onClick: ((BonusEntity) -> Unit)? = null,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The click handler is attached even when onClick is null. In that case a tap on the card
        // still registers but calls nothing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick?.invoke(bonus) },
            horizontalAlignment = Alignment.End,
        ) {
            HomeBonusImage(
                bonus = bonus,
                modifier = Modifier
                    .padding(top = defaultPadding)
                    .padding(horizontal = defaultPadding),
            )
            GalveTraGeneralProperties(
                bonus = bonus,
                modifier = Modifier.padding(defaultPadding),
            )
            // The conditions link is shown only for non-real-money bonuses that can be opened
            if (bonus.uiType != BonusUIType.RealMoney && onClick != null) {
                AppDivider()
                // The button calls the same callback as tapping the card, so both open the same
                // thing for this bonus.
                AppTextButton(
                    modifier = Modifier,
                    text = TranslationsPrefService.offers.bonusMoreConditions,
                    onClick = { onClick(bonus) },
                )
            }
        }
    }
}

@Composable
private fun GalveTraGeneralProperties(
    bonus: BonusEntity,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(vertical = verticalPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RowItem(
            modifier = Modifier,
            title = TranslationsPrefService.offers.bonusName,
            value = bonus.name
        )
        // FreeSpin bonuses prefix the spin count. For example, 10 spins with amountText "0.20 EUR"
        // display as "10 x 0.20 EUR". Every other type shows amountText alone.
        RowItem(
            modifier = Modifier,
            title = TranslationsPrefService.offers.amount,
            value = if (bonus.uiType != BonusUIType.FreeSpin) bonus.amountText else bonus.freeSpinCount
                .toString() + " x " + bonus.amountText
        )
        // The winnings row is left out for RealMoney and FreeSpin and shown for every other type.
        // A missing winAmount falls back to "0.0 " followed by the currency, for example "0.0
        // EUR". Otherwise the value is formatted with formatFlooredWithUnit and the currency.
        if (bonus.uiType !in listOf(BonusUIType.RealMoney, BonusUIType.FreeSpin)) {
            RowItem(
                modifier = Modifier,
                title = TranslationsPrefService.offers.winningAmount,
                value = bonus.winAmount?.formatFlooredWithUnit(bonus.currency) ?: ("0.0 " + bonus.currency)
            )
        }
        if (bonus.uiType == BonusUIType.FreeSpin) {
            // Shows usage as used/total, for example "3/10". Either count that is missing is shown
            // as 0 through orZero, so a bonus with no data displays "0/0".
            RowItem(
                modifier = Modifier,
                title = TranslationsPrefService.offers.usedFreeSpinCount,
                value = bonus.usedFreeSpinCount
                    .orZero().toString() + "/" + bonus.freeSpinCount
                    .orZero().toString()
            )
        }
    }
}
