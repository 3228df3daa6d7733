package eldenex.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import progress.WageringBonusRemainingProgressBar
import progress.WageringNoTurnoverBonusRemainingProgressBar
import status.CDBonusStatus
import dimens.DefaultPadding
import dimens.HorizontalPadding
import dimens.VerticalPadding
import extensions.orZero
import texts.GeneralBonusTypeText
import texts.IdNewText
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Same layout as SportStandardWagerDetail, except that the modifier must be passed in.
 */
@Composable
private fun SportStandardWager(bonus: BonusEntity, modifier: Modifier, isCasino: Boolean) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        bonusInfoContent(bonus, modifier)

        // Inactive bonuses show only the info content, with no progress card.
        if (bonus.isActive) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                // Only the casino branch passes the wagering turnover factor. The other bar takes
                // no factor.
                when (isCasino) {
                    true -> {
                        val wagered = bonus.playedTurnoverAmount.orZero()
                        val remaining = TranslationsPrefService.offers.remaining
                        val turnover = TranslationsPrefService.offers.turnoverRequirement
                        val wageringFactor = bonus.wageringTurnoverFactor

                        WageringBonusRemainingProgressBar(
                            modifier = Modifier.padding(DefaultPadding),
                            turnoverAvailable = bonus.turnoverAmount.orZero(),
                            wagered = wagered,
                            tpay = wageringFactor,
                            currency = bonus.currency ?: "",
                            headerText = bonus.typeText,
                            wagered1 = remaining,
                            wagered1Label = turnover,
                        )
                    }
                    else -> {
                        val wagered = bonus.playedTurnoverAmount.orZero()
                        val remaining = TranslationsPrefService.offers.remaining
                        val wageringAmount = TranslationsPrefService.offers.wageringAmount

                        WageringNoTurnoverBonusRemainingProgressBar(
                            modifier = Modifier.padding(DefaultPadding),
                            turnoverAvailable = bonus.turnoverAmount.orZero(),
                            wagered = wagered,
                            currency = bonus.currency ?: "",
                            headerText = bonus.typeText,
                            wagered1 = remaining,
                            wagered1Label = wageringAmount
                        )
                    }
                }
            }
        }
    }
}

/**
 * Marked non-restartable, so this has no restart scope of its own and recomposes only together
 * with its caller.
 */
@Composable
@NonRestartableComposable
fun EldeNexInfoAndIdText(
    bonus: BonusEntity,
    modifier: Modifier = Modifier,
) {
    // Version 2 bonuses use a flatter layout: upper-cased type text with the id on the same row
    // and no status badge. Only the older layout shows CDBonusStatus.
    if (!bonus.isVersion2)
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = DefaultPadding, top = 16.dp, end = 12.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Weight makes this column take the leftover width, so CDBonusStatus keeps its own
            // width at the row's end.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                GeneralBonusTypeText(
                    typeText = bonus.typeText,
                    modifier = Modifier
                )
                IdNewText(
                    id = bonus.id.toString(),
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
            CDBonusStatus(bonus = bonus, modifier = Modifier)
        }
    else
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = HorizontalPadding, vertical = VerticalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Weight pushes the id text to the end of the row.
            GeneralBonusTypeText(
                typeText = bonus.typeText.uppercase(),
                modifier = Modifier.weight(1f)
            )
            IdNewText(
                id = bonus.id.toString(),
                modifier = Modifier.padding(top = 4.dp),
            )
        }
}

/**
 * Shows the bonus info, then a wagering progress card for active bonuses only. Casino and
 * non-casino bonuses use different progress bars.
 */
@Composable
fun SportStandardWagerDetail(
    bonus: BonusEntity,
    isCasino: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier goes to both the info content and the card, not to the enclosing
        // Column.
        bonusInfoContent(bonus, modifier)

        // Inactive bonuses show only the info content, with no progress card.
        if (bonus.isActive) {
            // The zero-width transparent border and zero elevation leave the card flat. Only the
            // surface container colour sets it apart.
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                // Casino bonuses show progress against a turnover requirement scaled by the
                // wagering factor. Other bonuses show no factor and are labelled with the wagering
                // amount instead.
                when (isCasino) {
                    true -> {
                        val wagered = bonus.playedTurnoverAmount.orZero()
                        // Labels come from stored translations and are read again on every
                        // composition.
                        val remaining = TranslationsPrefService.offers.remaining
                        val turnover = TranslationsPrefService.offers.turnoverRequirement
                        val wageringFactor = bonus.wageringTurnoverFactor

                        WageringBonusRemainingProgressBar(
                            modifier = Modifier.padding(DefaultPadding),
                            turnoverAvailable = bonus.turnoverAmount.orZero(),
                            wagered = wagered,
                            tpay = wageringFactor,
                            currency = bonus.currency ?: "",
                            headerText = bonus.typeText,
                            wagered1 = remaining,
                            wagered1Label = turnover,
                        )
                    }

                    else -> {
                        val wagered = bonus.playedTurnoverAmount.orZero()
                        val remaining = TranslationsPrefService.offers.remaining
                        val wageringAmount = TranslationsPrefService.offers.wageringAmount

                        WageringNoTurnoverBonusRemainingProgressBar(
                            modifier = Modifier.padding(DefaultPadding),
                            turnoverAvailable = bonus.turnoverAmount.orZero(),
                            wagered = wagered,
                            currency = bonus.currency ?: "",
                            headerText = bonus.typeText,
                            wagered1 = remaining,
                            wagered1Label = wageringAmount
                        )
                    }
                }
            }
        }
    }
}
