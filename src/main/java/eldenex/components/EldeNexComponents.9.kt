package eldenex.components

import androidx.compose.animation.o_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.prefs.TranslationsPrefService
import app.bonus.ui.EldeNexButtonsState
import app.bonus.ui.rememberEldeNexButtonState
import app.functions.formatOdds
import app.functions.isPositive
import app.ui.components.BaseCard
import bonus.ui.BonusInfoRow
import app.animation.transition.e_2
import resources.icons.IconDrawables
import app.promo.AppColors
import ui.extensions.formatAmount
import ui.painter.iconPainter

// Content of the bonus list: one item per loaded page entry.
private fun LazyListScope.bonusList(
    pagingItems: LazyPagingItems<BonusEntity>,
    type: o_2,
    animatedOverlayZIndex: e_2,
    isDetailsScreen: Boolean,
    onShowMoreDetailsClick: (BonusEntity) -> Unit,
    onLanguageSelectionClick: (BonusEntity) -> Unit,
    onActivateClick: (BonusEntity) -> Unit,
    onCancelClick: (BonusEntity) -> Unit,
    onResumeClick: (BonusEntity) -> Unit,
    onPauseClick: (BonusEntity) -> Unit,
    onPopUpDismissed: () -> Unit,
) {
    // One slot per entry that the paging items currently report. A new ListItemContent holder is
    // built for each slot, and it renders the entry at that index.
    items(pagingItems.itemCount) { index ->
        ListItemContent(
            pagingItems = pagingItems,
            type = type,
            animatedOverlayZIndex = animatedOverlayZIndex,
            isDetailsScreen = isDetailsScreen,
            onShowMoreDetailsClick = onShowMoreDetailsClick,
            onLanguageSelectionClick = onLanguageSelectionClick,
            onActivateClick = onActivateClick,
            onCancelClick = onCancelClick,
            onPauseClick = onPauseClick,
            onResumeClick = onResumeClick,
            onPopUpDismissed = onPopUpDismissed
        ).renderBonusItem(index)
    }
}

@Composable
fun bonusItem(
    bonus: BonusEntity,
    onDetailsClick: (String) -> Unit = {},
) {
    BaseCard(
        modifier = Modifier.padding(top = AppColors.contentPadding, bottom = AppColors.contentPadding),
        backgroundColor = MaterialTheme.colorScheme.L(),
        shape = RoundedCornerShape(16.dp),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // V2 bonuses show a max transfer row and odds ranges. Other bonuses show separate min
            // and max odd rows.
            if (bonus.isV2) {
                BonusInfoRow(TranslationsPrefService.offers.maxTransferAmount, bonus.maxTransferAmount)
            }
            if (bonus.minBetAmount != null) {
                BonusInfoRow(
                    TranslationsPrefService.offers.minBetAmount,
                    bonus.minBetAmount.formatAmount() + " " + bonus.currency,
                    icon = iconPainter(IconDrawables.ic_info_outlined),
                    onIconClick = { onDetailsClick(TranslationsPrefService.offers.minBetAmountText) },
                )
            }
            BonusInfoRow(TranslationsPrefService.offers.betType, bonus.betType?.text)
            BonusInfoRow(TranslationsPrefService.offers.eventType, bonus.sportEventType?.title?.invoke())
            if (bonus.isV2) {
                // A range row appears only when both bounds are present. A bonus with a single
                // bound gets no odds row here.
                if (bonus.minEventOdds != null && bonus.maxEventOdds != null) {
                    BonusInfoRow(
                        TranslationsPrefService.offers.eventOdds,
                        bonus.minEventOdds.formatOdds() + " - " + bonus.maxEventOdds.formatOdds(),
                    )
                }
                if (bonus.minTotalOdds != null && bonus.maxTotalOdds != null) {
                    BonusInfoRow(
                        TranslationsPrefService.offers.maxOddTotal,
                        bonus.minTotalOdds.formatOdds() + " - " + bonus.maxTotalOdds.formatOdds(),
                    )
                }
            } else {
                if (bonus.minOdd != null) {
                    BonusInfoRow(
                        TranslationsPrefService.offers.minOdd,
                        bonus.minOdd.formatOdds() + " " +
                            (bonus.minOddType?.takeIf { !it.text.isBlank() }?.let { "(" + it.text + ")" } ?: ""),
                    )
                }
                if (bonus.maxOdd != null) {
                    BonusInfoRow(
                        TranslationsPrefService.offers.maxOdd,
                        bonus.maxOdd.formatOdds() + " " +
                            (bonus.maxOddType?.takeIf { !it.text.isBlank() }?.let { "(" + it.text + ")" } ?: ""),
                    )
                }
            }
            // The row is hidden unless isPositive holds for the count.
            if (bonus.minNumberOfSelections.isPositive()) {
                BonusInfoRow(
                    TranslationsPrefService.offers.minNumberOfSelections,
                    bonus.minNumberOfSelections.toString(),
                )
            }
            // These odds are interpolated as they are, without formatOdds, so their text can
            // differ from the other odds rows.
            if (bonus.pellaDexMinOdds != null && bonus.pellaDexMaxOdds != null) {
                BonusInfoRow(
                    TranslationsPrefService.offers.pellaDexOdds,
                    "${bonus.pellaDexMinOdds} - ${bonus.pellaDexMaxOdds}",
                )
            }
            if (bonus.pellaDexMinNumberOfSelections.isPositive()) {
                BonusInfoRow(
                    TranslationsPrefService.offers.pellaDexMinNumberOfSelections,
                    bonus.pellaDexMinNumberOfSelections.toString(),
                )
            }
            if (bonus.isAutoCancellationAvailable) {
                BonusInfoRow(
                    TranslationsPrefService.offers.bonusAutoCancellation,
                    TranslationsPrefService.offers.autoCancellationAvailable,
                    icon = iconPainter(IconDrawables.ic_info_outlined),
                    onIconClick = { onDetailsClick(TranslationsPrefService.offers.bonusAutocancellationHint) },
                )
            }
            if (bonus.isCashoutAllowed) {
                BonusInfoRow(
                    TranslationsPrefService.offers.cashoutAllowed,
                    TranslationsPrefService.offers.available,
                )
            }
            deviceTypes(bonus, onInfoClick = onDetailsClick)
            BonusInfoRow(TranslationsPrefService.offers.startDate, bonus.startDate)
            BonusInfoRow(TranslationsPrefService.offers.endDate, bonus.endDate)
        }
    }
}

@Composable
private fun bonusProperties(
    bonus: BonusEntity,
    isDetailsScreen: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Every layout branch below receives the same top and side padding.
        val paddingModifier = Modifier.padding(
            top = AppColors.itemSpacing,
            start = AppColors.contentPadding,
            end = AppColors.contentPadding,
        )
        // All, RealMoney and SportRealWagering all use the sport real-wager layout.
        when (bonus.uiType) {
            BonusUIType.All -> sportRealWager(bonus, isDetailsScreen, paddingModifier)
            BonusUIType.RealMoney -> sportRealWager(bonus, isDetailsScreen, paddingModifier)
            BonusUIType.SportRealWagering -> sportRealWager(bonus, isDetailsScreen, paddingModifier)
            BonusUIType.SportWagering,
            BonusUIType.WagerSportV2 -> sportStandardWager(bonus, paddingModifier, isDetailsScreen)
            BonusUIType.SportFreeBet -> sportFreeBetInfo(bonus, paddingModifier)
            BonusUIType.FreeAmount,
            BonusUIType.CombinationSpinV2 -> casinoFreeAmountInfo(
                bonus,
                paddingModifier,
                bonus.uiType != BonusUIType.FreeAmount,
            )
            BonusUIType.FreeSpin -> casinoFreeSpinInfo(bonus, paddingModifier)
            BonusUIType.Wagering,
            BonusUIType.WagerCasinoV2,
            BonusUIType.WagerMixedV2 -> casinoStandardWagerInfo(bonus, paddingModifier, isDetailsScreen)
            BonusUIType.FreeBet -> casinoFreeBetInfo(bonus, paddingModifier)
            BonusUIType.RealWagering -> casinoRealWagerInfo(bonus, paddingModifier, isDetailsScreen)
        }
    }
}

/**
 * This composable has no restart scope of its own. When state changes, it is recomposed as part of
 * its caller.
 */
@NonRestartableComposable
@Composable
private fun bonusButtons(
    modifier: Modifier = Modifier,
    state: EldeNexButtonsState = rememberEldeNexButtonState(),
    onPauseClick: () -> Unit = {},
    onResumeClick: () -> Unit = {},
    onActivateClick: () -> Unit = {},
) {
    // The Row is emitted only when a button will be drawn, so a bonus with no actions leaves no
    // empty row behind.
    if (state.isAnyButtonVisible) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
        ) {
            // At most one button is shown, in priority order: activate, then resume, then pause.
            // weight(1F) lets that single button fill the row.
            if (state.showActivateButton) {
                drawActivateButton(modifier = Modifier.weight(1F), onClick = onActivateClick)
            } else if (state.showResumeButton) {
                resumeBonusButton(modifier = Modifier.weight(1F), onClick = onResumeClick)
            } else if (state.showPauseButton) {
                pauseBonusButton(modifier = Modifier.weight(1F), onClick = onPauseClick)
            }
        }
    }
}
