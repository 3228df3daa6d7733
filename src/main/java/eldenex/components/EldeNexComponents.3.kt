package eldenex.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.cardContentPadding
import extensions.orZero
import icons.drawable
import progress.TurnoverRequirementProgress
import progress.WageringAmountProgress
import resources.R
import rows.BonusRowItem

// Picks the general bonus content layout for the bonus UI type.
@Composable
@NonRestartableComposable
private fun generalContentByType(
    bonus: BonusEntity,
    wagering: Boolean,
    modifier: Modifier = Modifier,
    onClick: ((BonusEntity) -> Unit)? = null,
    onAction: () -> Unit = {}
) {
    // Each uiType maps to exactly one layout. Only the All branch receives the wagering flag, and
    // it is the only branch that does not forward onClick and onAction.
    when (bonus.uiType) {
        BonusUIType.All -> sportRealWager(bonus, wagering, modifier)
        BonusUIType.SportFreeBet -> generalContentSportFreeBetInfo(
            bonus,
            modifier,
            onClick,
            onAction
        )

        BonusUIType.CombinationSpinV2, BonusUIType.FreeAmount -> generalContentSportFreeAmountInfo(
            bonus,
            modifier,
            onClick,
            onAction
        )

        BonusUIType.SportWagering, BonusUIType.WagerSportV2 -> generalContentSportStandardWager(
            bonus,
            modifier,
            onClick,
            onAction
        )

        // RealMoney and SportRealWagering render the same sport real-wager layout, so changing
        // that function changes both.
        BonusUIType.RealMoney -> generalContentSportRealWager(
            bonus,
            modifier,
            onClick,
            onAction
        )

        BonusUIType.SportRealWagering -> generalContentSportRealWager(
            bonus,
            modifier,
            onClick,
            onAction
        )

        BonusUIType.FreeBet -> generalContentCasinoFreeBetInfo(
            bonus,
            modifier,
            onClick,
            onAction
        )

        BonusUIType.RealWagering -> generalContentCasinoRealWagerInfo(
            bonus,
            modifier,
            onClick,
            onAction
        )

        BonusUIType.FreeSpin -> generalContentCasinoFreeSpinInfo(
            bonus,
            modifier,
            onClick,
            onAction
        )

        // All three wager variants share one casino layout. Any per-variant difference has to come
        // from the bonus itself, such as isVersion2.
        BonusUIType.Wagering, BonusUIType.WagerCasinoV2, BonusUIType.WagerMixedV2 -> generalContentCasinoStandardWagerInfo(
            bonus,
            modifier,
            onClick,
            onAction
        )
    }
}

@Composable
private fun casinoStandardWagerInfo(
    bonus: BonusEntity,
    modifier: Modifier,
    wagering: Boolean
) {
    Column {
        bonusInfoContent(bonus, modifier)
        // The progress card appears only for active bonuses. Inactive bonuses show only the info
        // content above.
        if (bonus.isActive) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                // Turnover requirement progress for classic wagering bonuses, plain wagering amount otherwise.
                if (wagering && !bonus.isVersion2) {
                    // Null turnover amounts are passed as zero and a null currency as an empty
                    // string. A bonus with no amounts therefore renders as 0 played of 0 instead
                    // of being skipped.
                    TurnoverRequirementProgress(
                        Modifier.padding(cardContentPadding),
                        bonus.turnoverAmount.orZero(),
                        bonus.playedTurnoverAmount.orZero(),
                        bonus.wageringTurnoverFactor,
                        bonus.currency.orEmpty(),
                        bonus.typeText,
                        TranslationsPrefService.offers.remaining,
                        TranslationsPrefService.offers.turnoverRequirement,
                    )
                } else {
                    // Version 2 bonuses always land here, even when wagering is true, so their
                    // wageringTurnoverFactor is never displayed.
                    WageringAmountProgress(
                        Modifier.padding(cardContentPadding),
                        bonus.turnoverAmount.orZero(),
                        bonus.playedTurnoverAmount.orZero(),
                        bonus.currency.orEmpty(),
                        bonus.typeText,
                        TranslationsPrefService.offers.remaining,
                        TranslationsPrefService.offers.wageringAmount,
                    )
                }
            }
        }
    }
}

/**
 * Same body as the private casinoStandardWagerInfo. The two produce identical layouts only while
 * both are edited together.
 */
@Composable
fun casinoStandardWagerInfoDetail(
    bonus: BonusEntity,
    modifier: Modifier,
    wagering: Boolean
) {
    Column {
        bonusInfoContent(bonus, modifier)
        if (bonus.isActive) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                // Turnover requirement progress for classic wagering bonuses, plain wagering amount otherwise.
                if (wagering && !bonus.isVersion2) {
                    TurnoverRequirementProgress(
                        Modifier.padding(cardContentPadding),
                        bonus.turnoverAmount.orZero(),
                        bonus.playedTurnoverAmount.orZero(),
                        bonus.wageringTurnoverFactor,
                        bonus.currency.orEmpty(),
                        bonus.typeText,
                        TranslationsPrefService.offers.remaining,
                        TranslationsPrefService.offers.turnoverRequirement,
                    )
                } else {
                    WageringAmountProgress(
                        Modifier.padding(cardContentPadding),
                        bonus.turnoverAmount.orZero(),
                        bonus.playedTurnoverAmount.orZero(),
                        bonus.currency.orEmpty(),
                        bonus.typeText,
                        TranslationsPrefService.offers.remaining,
                        TranslationsPrefService.offers.wageringAmount,
                    )
                }
            }
        }
    }
}

@Composable
@NonRestartableComposable
private fun deviceTypes(
    bonus: BonusEntity,
    modifier: Modifier = Modifier,
    onClick: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // The device text is rebuilt from the current context on every recomposition, so it follows
    // locale or configuration changes.
    val deviceTypesText = bonus.getDeviceTypesText(context)
    // A null or empty device text removes the whole row, and with it the info icon, so onClick
    // cannot fire for such bonuses.
    if (deviceTypesText.isNullOrEmpty()) return
    // The info icon click always reports true. A caller cannot get false through this row.
    BonusRowItem(
        TranslationsPrefService.offers.bonusDeviceType,
        deviceTypesText,
        modifier.fillMaxWidth(),
        2,
        drawable(
            R.drawable.ic_info_small
        ),
        { onClick(true) }
    )
}
