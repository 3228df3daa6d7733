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
import androidx.compose.ui.unit.dp
import app.bonus.progress.WageringBonusRemainingProgressBar
import app.bonus.progress.WageringNoTurnoverBonusRemainingProgressBar
import app.icons5.IconIds
import app.promo.AppColors
import app.ui.components.BaseCard
import bonus.ui.BonusRowItem
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.prefs.TranslationsPrefService
import extensions.orZero
import resources.icons.IconDrawables

@Composable
private fun CasinoRealWagerInfo(
    bonus: BonusEntity,
    modifier: Modifier,
    useTurnover: Boolean,
) {
    Column {
        bonusInfoContent(bonus, modifier)
        // Wagering progress card below the bonus info
        if (bonus.isActive) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(width = 0.dp, color = Color.f, shape = MaterialTheme.shapes.c),
                shape = MaterialTheme.shapes.c,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.L),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                if (useTurnover) {
                    WageringBonusRemainingProgressBar(
                        modifier = Modifier.padding(AppColors.contentPadding()),
                        amount = bonus.turnoverAmount.orZero(),
                        progress = bonus.playedTurnoverAmount.orZero(),
                        factor = bonus.wageringTurnoverFactor,
                        currency = bonus.currency.orEmpty(),
                        title = bonus.typeText,
                        remainingText = TranslationsPrefService.offers.remaining,
                        requirementText = TranslationsPrefService.offers.turnoverRequirement,
                    )
                } else {
                    WageringNoTurnoverBonusRemainingProgressBar(
                        modifier = Modifier.padding(AppColors.contentPadding()),
                        amount = bonus.turnoverAmount.orZero(),
                        progress = bonus.playedTurnoverAmount.orZero(),
                        currency = bonus.currency.orEmpty(),
                        title = bonus.typeText,
                        remainingText = TranslationsPrefService.offers.remaining,
                        requirementText = TranslationsPrefService.offers.wageringAmount,
                    )
                }
            }
        }
    }
}

/**
 * Public counterpart of CasinoRealWagerInfo with an identical body, so a layout change made in one
 * must be copied to the other.
 */
@Composable
fun CasinoRealWagerInfoDetail(
    bonus: BonusEntity,
    modifier: Modifier,
    useTurnover: Boolean,
) {
    Column {
        // The caller's modifier is applied both to the bonus info and to the progress card below,
        // so any padding or size it carries affects both.
        bonusInfoContent(bonus, modifier)
        // Wagering progress card below the bonus info
        if (bonus.isActive) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(width = 0.dp, color = Color.f, shape = MaterialTheme.shapes.c),
                shape = MaterialTheme.shapes.c,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.L),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                // Turnover bonuses get the bar that also takes wageringTurnoverFactor and the
                // turnover requirement label; the other bar uses the wagering amount label
                // instead.
                if (useTurnover) {
                    WageringBonusRemainingProgressBar(
                        modifier = Modifier.padding(AppColors.contentPadding()),
                        amount = bonus.turnoverAmount.orZero(),
                        progress = bonus.playedTurnoverAmount.orZero(),
                        factor = bonus.wageringTurnoverFactor,
                        currency = bonus.currency.orEmpty(),
                        title = bonus.typeText,
                        remainingText = TranslationsPrefService.offers.remaining,
                        requirementText = TranslationsPrefService.offers.turnoverRequirement,
                    )
                } else {
                    WageringNoTurnoverBonusRemainingProgressBar(
                        modifier = Modifier.padding(AppColors.contentPadding()),
                        amount = bonus.turnoverAmount.orZero(),
                        progress = bonus.playedTurnoverAmount.orZero(),
                        currency = bonus.currency.orEmpty(),
                        title = bonus.typeText,
                        remainingText = TranslationsPrefService.offers.remaining,
                        requirementText = TranslationsPrefService.offers.wageringAmount,
                    )
                }
            }
        }
    }
}

/**
 * Free-spin detail rows: optional version 2 and auto-cancellation rows, then start and end dates,
 * which are always shown.
 */
@Composable
private fun EldeNexDetailFreeSpinProperties(
    bonus: BonusEntity,
    onHint: (String) -> Unit = { _ -> },
) {
    val vetical = AppColors.verticalSpacing()
    val surface = MaterialTheme.colorScheme.L
    // The same vertical spacing is applied above and below the card.
    BaseCard(
        modifier = Modifier.padding(top = vetical, bottom = vetical),
        containerColor = surface,
        shape = RoundedCornerShape(16.dp),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // Redeemed and maximum transfer amounts are shown only for version 2 bonuses.
            if (bonus.isVersion2) {
                BonusRowItem(
                    keyName = TranslationsPrefService.offers.redeemedBonusAmount,
                    value = bonus.redeemedAmountText,
                )
                BonusRowItem(
                    keyName = TranslationsPrefService.offers.maxTransferAmount,
                    value = bonus.maxRedeemedAmountText,
                )
            }
            if (bonus.isAutoCancellation) {
                BonusRowItem(
                    keyName = TranslationsPrefService.offers.bonusAutoCancellation,
                    value = TranslationsPrefService.offers.autoCancellationAvailable,
                    drawableIcon = IconDrawables.drawable(IconIds.ic_info_outlined),
                    onIconClick = { onHint(TranslationsPrefService.offers.bonusAutocancellationHint) },
                )
            }
            BonusRowItem(keyName = TranslationsPrefService.offers.startDate, value = bonus.startTime)
            BonusRowItem(keyName = TranslationsPrefService.offers.endDate, value = bonus.finishTime)
            bonusItem(bonus = bonus, onHint = onHint)
        }
    }
}

/**
 * Picks the detail properties layout that matches the bonus UI type.
 */
@Composable
fun EldeNexDetailPropertiesByType(
    bonus: BonusEntity,
    onHint: (String) -> Unit = {},
) {
    // This when covers every BonusUIType value with no else branch, so a new enum value fails to
    // compile here until it is assigned a properties layout.
    when (bonus.uiType) {
        BonusUIType.All,
        BonusUIType.RealMoney,
        BonusUIType.SportRealWagering,
        BonusUIType.SportWagering,
        BonusUIType.WagerSportV2,
        BonusUIType.SportFreeBet -> EldeNexDetailGeneralProperties(bonus, onHint)

        BonusUIType.CombinationSpinV2,
        BonusUIType.FreeSpin -> EldeNexDetailFreeSpinProperties(bonus, onHint)

        BonusUIType.FreeAmount,
        BonusUIType.Wagering,
        BonusUIType.WagerCasinoV2,
        BonusUIType.FreeBet,
        BonusUIType.RealWagering -> EldeNexDetailCasinoProperties(bonus, onHint)

        // Mixed wagering bonuses show no extra properties
        BonusUIType.WagerMixedV2 -> Unit
    }
}
