package eldenex.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import bonusrows.bonusRowItem
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.cardContentPadding
import dimens.propertiesVerticalPadding
import formatting.toFormattedAmount
import numbers.rounded
import progress.bonusFreeSpinProgressBar
import resources.R
import surfaces.bonusPropertiesColumn
import values.toIntOrZero

@Composable
private fun casinoFreeSpinInfo(
    bonus: BonusEntity,
    modifier: Modifier
) {
    Column {
        // The general bonus info is always drawn and shares the caller's modifier with the
        // progress card below it.
        bonusInfoContent(bonus, modifier)

        // The free-spin progress card is shown only for active, non-combined bonuses.
        if (bonus.isActive && !bonus.isCombined) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.f(), MaterialTheme.shapes.c()),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                shape = MaterialTheme.shapes.d(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.L()),
            ) {
                // Version-2 bonuses label the progress bar with their own type text; other bonuses
                // fall back to the translated used-free-spins label.
                val title = if (bonus.isVersion2) {
                    bonus.typeText
                } else {
                    TranslationsPrefService.offers.usedFreeSpins
                }

                // Argument order matters: remaining count comes before the total, and a null
                // amount passes through as null rather than being rounded.
                bonusFreeSpinProgressBar(
                    Modifier.padding(cardContentPadding),
                    bonus.remainFreeSpinCount.toIntOrZero(),
                    bonus.freeSpinCount.toIntOrZero(),
                    title,
                    TranslationsPrefService.offers.remainingCount,
                    bonus.currency,
                    bonus.amount?.rounded()
                )
            }
        }
    }
}

/**
 * Info icons pass the translated hint text to onInfoClick; the default ignores taps.
 */
@Composable
fun bonusCasinoProperties(
    bonus: BonusEntity,
    onInfoClick: (String) -> Unit = {},
) {
    bonusPropertiesColumn(
        modifier = Modifier.padding(top = propertiesVerticalPadding, bottom = propertiesVerticalPadding),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.L(),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            bonusRowItem(
                title = TranslationsPrefService.offers.redeemedBonusAmount,
                value = bonus.redeemedAmountText
            )

            // The max-win row exists only for version-2 bonuses.
            if (bonus.isVersion2) {
                bonusRowItem(
                    title = TranslationsPrefService.offers.maxWinAmount,
                    value = bonus.maxRedeemedAmountText
                )
            }
            // Skipped when there is no minimum bet; otherwise it shows the formatted amount
            // followed by the currency.
            if (bonus.minBetAmount != null) {
                bonusRowItem(
                    title = TranslationsPrefService.offers.minBetAmount,
                    value = "${bonus.minBetAmount.toFormattedAmount()} ${bonus.currency}",
                    infoIcon = painterResource(R.drawable.ic_info_outlined),
                    onInfoClick = { onInfoClick(TranslationsPrefService.offers.minBetAmountText) },
                )
            }

            if (bonus.isAutoCancellation) {
                bonusRowItem(
                    title = TranslationsPrefService.offers.bonusAutoCancellation,
                    value = TranslationsPrefService.offers.autoCancellationAvailable,
                    infoIcon = painterResource(R.drawable.ic_info_outlined),
                    onInfoClick = { onInfoClick(TranslationsPrefService.offers.bonusAutocancellationHint) },
                )
            }

            // Bonus-specific rows sit between the optional rows and the date range, so the dates
            // always end the list.
            bonusItem(bonus = bonus, onInfoClick = onInfoClick)
            bonusRowItem(
                title = TranslationsPrefService.offers.startDate,
                value = bonus.startTime
            )
            bonusRowItem(
                title = TranslationsPrefService.offers.endDate,
                value = bonus.finishTime
            )
        }
    }
}

/**
 * Public variant with the same layout as the private casinoFreeSpinInfo.
 */
@Composable
fun casinoFreeSpinInfoDetail(
    bonus: BonusEntity,
    modifier: Modifier
) {
    Column {
        bonusInfoContent(bonus, modifier)

        // The free-spin progress card is shown only for active, non-combined bonuses.
        if (bonus.isActive && !bonus.isCombined) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.f(), MaterialTheme.shapes.c()),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                shape = MaterialTheme.shapes.d(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.L()),
            ) {
                // Version-2 bonuses label the progress bar with their own type text; other bonuses
                // fall back to the translated used-free-spins label.
                val title = if (bonus.isVersion2) {
                    bonus.typeText
                } else {
                    TranslationsPrefService.offers.usedFreeSpins
                }

                // Argument order matters: remaining count comes before the total, and a null
                // amount passes through as null rather than being rounded.
                bonusFreeSpinProgressBar(
                    Modifier.padding(cardContentPadding),
                    bonus.remainFreeSpinCount.toIntOrZero(),
                    bonus.freeSpinCount.toIntOrZero(),
                    title,
                    TranslationsPrefService.offers.remainingCount,
                    bonus.currency,
                    bonus.amount?.rounded()
                )
            }
        }
    }
}
