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
import app.bonus.ui.EldeNexButtonsState
import bonusbuttons.rememberEldeNexButtonState
import app.bonus.progress.BonusRemainingProgressBar
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.prefs.TranslationsPrefService
import app.promo.AppColors
import extensions.doubleOrZero

/**
 * Shows the bonus info and, below it, the remaining-amount card. The card appears only when the
 * bonus is active and the caller sets showProgress.
 */
@Composable
private fun casinoFreeAmountInfo(
    entity: BonusEntity,
    modifier: Modifier,
    showProgress: Boolean
) {
    Column {
        bonusInfoContent(
            entity = entity,
            modifier = modifier,
        )

        if (entity.isActive && showProgress) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(
                        0.dp,
                        Color.f(),
                        MaterialTheme.shapes.c(),
                    ),
                shape = MaterialTheme.shapes.c(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.L()),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                BonusRemainingProgressBar(
                    modifier = Modifier.padding(AppColors.cardContentPadding()),
                    progressedAmount = entity.remainAmount.doubleOrZero(),
                    progressedAmountText = TranslationsPrefService.offers.remaining,
                    totalAmount = entity.amount.doubleOrZero(),
                    currency = entity.currency.orEmpty(),
                    label = if (entity.type == BonusUIType.CombinationSpinV2) TranslationsPrefService.offers.usedFreeSpins else entity.typeText,
                )
            }
        }
    }
}

/**
 * Like casinoFreeAmountInfo, but the card depends on isActive alone and is always labelled with
 * the bonus type text.
 */
@Composable
private fun casinoFreeBetInfo(
    entity: BonusEntity,
    modifier: Modifier,
) {
    Column {
        bonusInfoContent(
            entity = entity,
            modifier = modifier,
        )

        if (entity.isActive) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(
                        0.dp,
                        Color.f(),
                        MaterialTheme.shapes.c()
                    ),
                shape = MaterialTheme.shapes.d(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.L()),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                BonusRemainingProgressBar(
                    modifier = Modifier.padding(AppColors.cardContentPadding()),
                    progressedAmount = entity.remainAmount.doubleOrZero(),
                    progressedAmountText = TranslationsPrefService.offers.remaining,
                    totalAmount = entity.amount.doubleOrZero(),
                    currency = entity.currency.orEmpty(),
                    label = entity.typeText,
                )
            }
        }
    }
}

/**
 * Public counterpart of casinoFreeBetInfo with the same layout. The card shows whenever the bonus
 * is active.
 */
@Composable
fun casinoFreeBetInfoDetail(
    bonus: BonusEntity,
    modifier: Modifier,
) {
    Column {
        bonusInfoContent(
            entity = bonus,
            modifier = modifier,
        )

        if (bonus.isActive) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(
                        0.dp,
                        Color.f(),
                        MaterialTheme.shapes.c()
                    ),
                shape = MaterialTheme.shapes.d(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.L()),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                BonusRemainingProgressBar(
                    modifier = Modifier.padding(AppColors.cardContentPadding()),
                    progressedAmount = bonus.remainAmount.doubleOrZero(),
                    progressedAmountText = TranslationsPrefService.offers.remaining,
                    totalAmount = bonus.amount.doubleOrZero(),
                    currency = bonus.currency.orEmpty(),
                    label = bonus.typeText,
                )
            }
        }
    }
}

/**
 * NonRestartableComposable gives this function no restart scope of its own, so it recomposes
 * together with its caller. It renders nothing when no button is visible.
 */
@Composable
@NonRestartableComposable
fun eldeNexButtonsDetailV1(
    modifier: Modifier = Modifier,
    buttonsState: EldeNexButtonsState = rememberEldeNexButtonState(),
    onPauseClick: () -> Unit = {},
    onResumeClick: () -> Unit = {},
    onActivateClick: () -> Unit = {},
) {
    // Show buttons only if at least one should be visible
    if (buttonsState.isAnyButtonVisible()) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(AppColors.buttonSpacing()),
            verticalAlignment = Alignment.l()
        ) {
            // All buttons share one weight(1f) modifier so that visible buttons split the row
            // width equally.
            val weightModifier = Modifier.weight(1f)

            // Only the first true branch renders, so at most one button appears. Activate wins
            // over resume, and resume wins over pause.
            when {
                buttonsState.showActivateButton -> drawActivateButton(
                    modifier = weightModifier,
                    onClick = onActivateClick
                )

                buttonsState.showResumeButton -> resumeBonusButton(
                    modifier = weightModifier,
                    enabled = false,
                    onClick = onResumeClick
                )

                buttonsState.showPauseButton -> pauseBonusButton(
                    modifier = weightModifier,
                    enabled = false,
                    onClick = onPauseClick
                )
            }
        }
    }
}

@Composable
@NonRestartableComposable
fun eldeNexButtonsDetailV2(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonsState: EldeNexButtonsState = rememberEldeNexButtonState(),
    onActivateClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {
    // Show buttons only if at least one should be visible
    if (buttonsState.isAnyButtonVisible()) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(AppColors.buttonSpacing()),
            verticalAlignment = Alignment.l()
        ) {
            // When enabled is false, buttons keep their natural width instead of filling the row.
            // The cancel button is also skipped, so only activate can appear.
            val weightModifier = if (enabled) Modifier.weight(1f) else Modifier

            if (enabled) {
                when {
                    buttonsState.showCancelButton -> {
                        cancelBonusButton(
                            modifier = weightModifier,
                            enabled = true,
                            onClick = onCancelClick
                        )
                    }
                }
            }

            // This check is separate from the cancel branch. When enabled is true, cancel and
            // activate can both render side by side, each taking half the row.
            if (buttonsState.showActivateButton) {
                drawActivateButton(
                    modifier = weightModifier,
                    onClick = onActivateClick
                )
            }
        }
    }

}
