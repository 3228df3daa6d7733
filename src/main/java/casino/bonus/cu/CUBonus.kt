/*
 * Renders one bonus as a Compose card: CUBonusItem draws an outer card that takes part in a
 * shared-element transition, then stacks a header, an optional balances-and-progress section and a
 * row of action buttons. The bonus type is checked twice. CUBonusMainCardImageInfoContentByType
 * picks the header and CUBonusMainCardStateInfoContent picks the state section, so a value added
 * to BonusUIType must be handled in both when blocks. Most state sections show amount labels taken
 * from TranslationsPrefService.offers and add a progress card only while bonus.isActive(). Null
 * amounts and counts become zero through orZero before they are formatted.
 */
package casino.bonus.cu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.bonus.progress.BonusFreeSpinProgressBar
import app.bonus.progress.BonusRemainingProgressBar
import app.bonus.progress.WageringBonusRemainingProgressBar
import bonusbuttons.rememberBonusButtonsState
import app.ui.components.BaseCard
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.defaultPadding as CardInnerPadding
import dimens.horizontalPadding as ContentHorizontalPadding
import dimens.verticalPadding as ContentVerticalPadding
import dimens.paddingLarge as ItemBottomPadding
import app.util4.orZero
import app.util4.orZero as orZeroInt
import app.util4.formatGroupedMaxTwo as formatAmount
import mathutils.formatTwoDecimals as roundAmount

/**
 * Draws one bonus card and must run inside a SharedTransitionScope. Each action button shows only
 * when the bonus allows that action and its callback is not null, so a caller turns an action off
 * by passing null.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.CUBonusItem(
    isVisible: Boolean,
    bonus: BonusEntity,
    animatedVisibilityScope: AnimatedVisibilityScope,
    modifier: Modifier = Modifier,
    isShowActive: Boolean = false,
    isShowBonusDetails: Boolean = false,
    onActiveClick: () -> Unit = {},
    isCasinoFreeBet: Boolean,
    isFromGalveTra: Boolean,
    onBonusInfoCallback: ((BonusEntity) -> Unit)? = null,
    onResumeCallback: ((BonusEntity) -> Unit)? = null,
    onPauseCallback: ((BonusEntity) -> Unit)? = null,
    onCancelCallback: ((BonusEntity) -> Unit)? = null,
    onActiveCallback: ((BonusEntity) -> Unit)? = null,
    onBonusDetailsCallback: ((BonusEntity) -> Unit)? = null,
    onTransferCallBack: (String) -> Unit = {}
) {
    // The alpha is 0.3 only when all three tests hold: the bonus is active, its family is Casino
    // and isVisible is false. For example, an active casino bonus with isVisible false draws
    // faded, while a sport bonus or an inactive one always draws at 1. The if mixes a Double and
    // an Int, so toFloat() on the resulting Number gives the Float that alpha takes. sharedElement
    // comes after the bottom padding, so the animated bounds leave out that gap. Its key,
    // generalContent/ followed by the bonus id, must match the key on the other side of the
    // transition for the card to animate between them; bounds move over a 300 ms tween.
    BaseCard(
        modifier = modifier
            // Active casino bonuses are dimmed while not visible
            .alpha(
                (if (bonus.isActive() && BonusFamily.categoryByType(bonus.type) == BonusFamily.Casino && !isVisible) 0.3 else 1).toFloat()
            )
            .padding(bottom = ItemBottomPadding)
            .fillMaxWidth()
            .sharedElement(
                state = rememberSharedContentState(key = "generalContent/${bonus.id}"),
                animatedVisibilityScope = animatedVisibilityScope,
                boundsTransform = { _, _ -> tween(300) }
            ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        shape = RoundedCornerShape(24.0.dp, 24.0.dp, 24.0.dp, 24.0.dp)
    ) {
        // The whole column is clickable and hands the bonus to onBonusDetailsCallback. When that
        // callback is null, a tap does nothing, but the click stays enabled. horizontalAlignment
        // End pushes children narrower than the card to its right edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = true) { onBonusDetailsCallback?.invoke(bonus) }
                .background(MaterialTheme.colorScheme.surfaceContainer),
            horizontalAlignment = Alignment.End
        ) {
            // The header gets a bare Modifier, so it carries no padding from this column. The info
            // and click handlers are passed through, and CUBonusMainCardImageInfoContentByType
            // decides which header receives them.
            CUBonusMainCardImageInfoContentByType(
                bonus = bonus,
                modifier = Modifier,
                onInfoClick = onBonusInfoCallback,
                onClick = onActiveClick,
                isCasinoFreeBet = isCasinoFreeBet
            )
            // When isShowBonusDetails is true, the balances and progress section is left out, but
            // the header and the button row still draw.
            if (!isShowBonusDetails) {
                CUBonusMainCardStateInfoContent(
                    bonus = bonus,
                    modifier = Modifier
                )
            }
            // Cancel needs the bonus to be cancelable and a cancel callback. Activate also needs
            // isShowActive, so a bonus that can be activated still hides that button unless the
            // caller asks for it.
            val showCancel = bonus.isCancelable() && onCancelCallback != null
            val showActive = bonus.isActivatable() && isShowActive && onActiveCallback != null
            // Resume and pause test isPaused() and its negation, so they never show together. For
            // example, a paused bonus with canPause true and both callbacks set shows only Resume.
            // When canPause is false, neither shows.
            val showResume = bonus.canPause && bonus.isPaused() && onResumeCallback != null
            val showPause = bonus.canPause && !bonus.isPaused() && onPauseCallback != null
            // The row is drawn only when at least one action is offered.
            val buttonsState = rememberBonusButtonsState(
                isVisible = showPause || showResume || showActive || showCancel,
                canResume = showResume,
                canPause = showPause,
                canCancel = showCancel,
                canActivate = showActive,
            )
            // Each click lambda passes the same bonus to its callback through a null-safe call, so
            // a click has no effect if that callback is null.
            CUBonusButtons(
                modifier = Modifier
                    .padding(start = CardInnerPadding, top = ContentVerticalPadding, end = CardInnerPadding)
                    .fillMaxWidth(),
                state = buttonsState,
                onResumeClick = { onResumeCallback?.invoke(bonus) },
                onPauseClick = { onPauseCallback?.invoke(bonus) },
                onCancelClick = { onCancelCallback?.invoke(bonus) },
                onActivateClick = { onActiveCallback?.invoke(bonus) }
            )
            // This 16 dp gap is drawn even when no button is offered, so the card always ends with
            // the same bottom space.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Picks the card header by bonus type. Only the wagering and free-bet group receives onInfoClick
 * and onClick. The free-amount and free-spin group gets just the bonus and modifier, so those
 * handlers do nothing for FreeAmount, FreeSpin and CombinationSpinV2.
 */
@Composable
fun CUBonusMainCardImageInfoContentByType(
    bonus: BonusEntity,
    modifier: Modifier = Modifier,
    onInfoClick: ((BonusEntity) -> Unit)? = null,
    onClick: () -> Unit = {},
    isCasinoFreeBet: Boolean,
) {
    when (bonus.type) {
        // Every wagering, free-bet and real-money type shares one header. This includes All and
        // the V2 wager variants, so the header does not tell sport from casino.
        BonusUIType.All,
        BonusUIType.Wagering,
        BonusUIType.SportFreeBet,
        BonusUIType.SportWagering,
        BonusUIType.SportRealWagering,
        BonusUIType.RealWagering,
        BonusUIType.RealMoney,
        BonusUIType.WagerCasinoV2,
        BonusUIType.WagerSportV2,
        BonusUIType.WagerMixedV2,
        BonusUIType.FreeBet -> bonusMainCardSportRealWager(
            bonus,
            modifier,
            onInfoClick,
            onClick
        )

        // FreeAmount shares the free-spin header here, but the state section below shows it with
        // the sport wagering layout.
        BonusUIType.FreeAmount,
        BonusUIType.FreeSpin,
        BonusUIType.CombinationSpinV2 -> bonusGeneralContentFreeSpinInfo(
            bonus,
            modifier
        )
    }
}

/**
 * Picks the balances and progress section by bonus type. Several types share one layout: All,
 * SportWagering, WagerSportV2, RealWagering and FreeAmount all use the sport wagering section.
 * Wagering, WagerCasinoV2 and WagerMixedV2 use the casino one.
 */
@Composable
fun CUBonusMainCardStateInfoContent(
    bonus: BonusEntity,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One modifier, with horizontal padding and top padding but no bottom padding, is built
        // once and given to every branch. This keeps the sections aligned, and each section sets
        // its own lower spacing.
        val contentModifier = Modifier.padding(
            start = ContentHorizontalPadding,
            top = ContentVerticalPadding,
            end = ContentHorizontalPadding
        )
        when (bonus.type) {
            BonusUIType.All -> CUBonusMainCardStateInfoContentSportWagering(
                bonus = bonus,
                modifier = contentModifier
            )

            BonusUIType.Wagering,
            BonusUIType.WagerCasinoV2,
            BonusUIType.WagerMixedV2 -> CUBonusMainCardStateInfoContentCasinoWagering(
                bonus = bonus,
                modifier = contentModifier
            )

            BonusUIType.SportFreeBet -> CUBonusMainCardStateInfoContentSportFreeBet(
                bonus = bonus,
                modifier = contentModifier
            )

            BonusUIType.SportWagering,
            BonusUIType.WagerSportV2 -> CUBonusMainCardStateInfoContentSportWagering(
                bonus = bonus,
                modifier = contentModifier
            )

            BonusUIType.SportRealWagering -> CUBonusMainCardStateInfoContentSportRealWagering(
                bonus = bonus,
                modifier = contentModifier
            )

            // RealWagering uses the sport wagering layout rather than the sport real wagering one
            // chosen for SportRealWagering.
            BonusUIType.RealWagering -> CUBonusMainCardStateInfoContentSportWagering(
                bonus = bonus,
                modifier = contentModifier
            )

            BonusUIType.RealMoney -> CUBonusMainCardStateInfoContentRealMoney(
                bonus = bonus,
                modifier = contentModifier
            )

            BonusUIType.FreeBet -> CUBonusMainCardStateInfoContentCasinoFreeBet(
                bonus = bonus,
                modifier = contentModifier
            )

            // FreeAmount shows balance, redeemed amount and wagering progress here, unlike
            // FreeSpin, which shows winnings and spin counts.
            BonusUIType.FreeAmount -> CUBonusMainCardStateInfoContentSportWagering(
                bonus = bonus,
                modifier = contentModifier
            )

            BonusUIType.FreeSpin,
            BonusUIType.CombinationSpinV2 -> CUBonusMainCardStateInfoContentFreeSpin(
                bonus = bonus,
                modifier = contentModifier
            )
        }
    }
}

/**
 * Shows the bonus balance and, while the bonus is active, the redeemed amount beside it and a
 * wagering progress card below. An inactive bonus shows only the balance across the full row.
 */
@Composable
private fun CUBonusMainCardStateInfoContentSportWagering(
    bonus: BonusEntity,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // orZero turns a null amount into zero. For example, a remainAmount of null draws as the
        // zero amount followed by the currency, not as missing text.
        val remainAmount = bonus.remainAmount.orZero()
        val redeemedAmount = bonus.redeemedAmount.orZero()

        Row(modifier = Modifier.fillMaxWidth()) {
            if (bonus.isActive()) {
                // Both values use weight(1f), so they split the row in half, and the 4 dp end
                // padding here plus the 4 dp start padding on the next value give an 8 dp gap
                // between them.
                BonusInfoValue(
                    "${remainAmount.formatAmount()} ${bonus.currency}",
                    TranslationsPrefService.offers.currentBonusBalance,
                    Modifier
                        .weight(1f)
                        .padding(end = 4.dp)
                )
                BonusInfoValue(
                    "${redeemedAmount.formatAmount()} ${bonus.currency}",
                    TranslationsPrefService.offers.redeemedBonusAmount,
                    Modifier
                        .weight(1f)
                        .padding(start = 4.dp)
                )
            } else {
                // With only one weighted child, the balance takes the whole row width.
                BonusInfoValue(
                    "${remainAmount.formatAmount()} ${bonus.currency}",
                    TranslationsPrefService.offers.currentBonusBalance,
                    Modifier.weight(1f)
                )
            }
        }

        if (bonus.isActive()) {
            // The zero-width transparent border adds no visible edge, so the medium shape and the
            // surfaceContainerHigh color set the look of the progress card.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = ContentVerticalPadding)
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                // Total and played turnover become zero when null. The wagering factor and the
                // type text are passed as they are. A null currency becomes an empty string for
                // the bar, though the labels above put bonus.currency straight into their text.
                WageringBonusRemainingProgressBar(
                    Modifier.padding(CardInnerPadding),
                    bonus.turnoverAmount.orZero(),
                    bonus.playedTurnoverAmount.orZero(),
                    bonus.wageringTurnoverFactor,
                    bonus.currency ?: "",
                    bonus.typeText,
                    TranslationsPrefService.offers.remaining,
                    TranslationsPrefService.offers.turnoverRequirement
                )
            }
        }
    }
}

/**
 * Always shows balance and winnings side by side, whether or not the bonus is active. Only an
 * active bonus adds the free-spin progress card.
 */
@Composable
private fun CUBonusMainCardStateInfoContentFreeSpin(
    bonus: BonusEntity,
    modifier: Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        val remainAmount = bonus.remainAmount.orZero()
        val winAmount = bonus.winAmount.orZero()

        Row(modifier = Modifier.fillMaxWidth()) {
            BonusInfoValue(
                "${remainAmount.formatAmount()} ${bonus.currency}",
                TranslationsPrefService.offers.currentBonusBalance,
                Modifier
                    .weight(1f)
                    .padding(end = 4.dp)
            )
            BonusInfoValue(
                "${winAmount.formatAmount()} ${bonus.currency}",
                TranslationsPrefService.offers.winning,
                Modifier
                    .weight(1f)
                    .padding(start = 4.dp)
            )
        }

        if (bonus.isActive()) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = ContentVerticalPadding)
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                // orZeroInt is the same orZero imported under a second name and is used here for
                // the spin counts. The bonus amount is passed through roundAmount only when it is
                // not null; otherwise null reaches the bar.
                BonusFreeSpinProgressBar(
                    Modifier.padding(CardInnerPadding),
                    bonus.remainFreeSpinCount.orZeroInt(),
                    bonus.usedFreeSpinCount.orZeroInt(),
                    TranslationsPrefService.offers.usedFreeSpins,
                    TranslationsPrefService.offers.remainingCount,
                    bonus.currency.orEmpty(),
                    bonus.amount?.roundAmount()
                )
            }
        }
    }
}

/**
 * Lays out the same content as the sport wagering section: balance, redeemed amount while active,
 * and a wagering progress card. Its outer column also fills the width, which the sport wagering
 * section leaves to its caller's modifier.
 */
@Composable
private fun CUBonusMainCardStateInfoContentSportRealWagering(
    bonus: BonusEntity,
    modifier: Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        val remainAmount = bonus.remainAmount.orZero()
        val redeemedAmount = bonus.redeemedAmount.orZero()

        Row(modifier = Modifier.fillMaxWidth()) {
            if (bonus.isActive()) {
                BonusInfoValue(
                    "${remainAmount.formatAmount()} ${bonus.currency}",
                    TranslationsPrefService.offers.currentBonusBalance,
                    Modifier
                        .weight(1f)
                        .padding(end = 4.dp)
                )
                BonusInfoValue(
                    "${redeemedAmount.formatAmount()} ${bonus.currency}",
                    TranslationsPrefService.offers.redeemedBonusAmount,
                    Modifier
                        .weight(1f)
                        .padding(start = 4.dp)
                )
            } else {
                BonusInfoValue(
                    "${remainAmount.formatAmount()} ${bonus.currency}",
                    TranslationsPrefService.offers.currentBonusBalance,
                    Modifier.weight(1f)
                )
            }
        }

        if (bonus.isActive()) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = ContentVerticalPadding)
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                WageringBonusRemainingProgressBar(
                    Modifier.padding(CardInnerPadding),
                    bonus.turnoverAmount.orZero(),
                    bonus.playedTurnoverAmount.orZero(),
                    bonus.wageringTurnoverFactor,
                    bonus.currency ?: "",
                    bonus.typeText,
                    TranslationsPrefService.offers.remaining,
                    TranslationsPrefService.offers.turnoverRequirement
                )
            }
        }
    }
}

/**
 * The balance always shows, and the redeemed amount is added beside it only while the bonus is
 * active. When inactive, the single weighted balance fills the row but keeps its 4 dp end padding.
 */
@Composable
private fun CUBonusMainCardStateInfoContentCasinoFreeBet(
    bonus: BonusEntity,
    modifier: Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        val remainAmount = bonus.remainAmount.orZero()
        val redeemedAmount = bonus.redeemedAmount.orZero()

        Row(modifier = Modifier.fillMaxWidth()) {
            BonusInfoValue(
                "${remainAmount.formatAmount()} ${bonus.currency}",
                TranslationsPrefService.offers.currentBonusBalance,
                Modifier
                    .weight(1f)
                    .padding(end = 4.dp)
            )
            if (bonus.isActive()) {
                BonusInfoValue(
                    "${redeemedAmount.formatAmount()} ${bonus.currency}",
                    TranslationsPrefService.offers.redeemedBonusAmount,
                    Modifier
                        .weight(1f)
                        .padding(start = 4.dp)
                )
            }
        }

        if (bonus.isActive()) {
            Card(
                modifier = Modifier
                    .padding(vertical = ContentVerticalPadding)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                // The bar compares the remaining amount with the full bonus amount, both zero when
                // null, under the turnover label. For example, a remainAmount of 40 and an amount
                // of 100 are passed as they are for the bar to draw.
                BonusRemainingProgressBar(
                    Modifier.padding(CardInnerPadding),
                    bonus.remainAmount.orZero(),
                    TranslationsPrefService.offers.remaining,
                    bonus.amount.orZero(),
                    bonus.currency ?: "",
                    TranslationsPrefService.offers.turnover
                )
            }
        }
    }
}

/**
 * Shows only the balance, with a bottom-padded row. While the bonus is active, it adds the same
 * remaining-versus-amount bar as the casino free bet.
 */
@Composable
private fun CUBonusMainCardStateInfoContentSportFreeBet(
    bonus: BonusEntity,
    modifier: Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        val remainAmount = bonus.remainAmount.orZero()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = ContentVerticalPadding)
        ) {
            BonusInfoValue(
                "${remainAmount.formatAmount()} ${bonus.currency}",
                TranslationsPrefService.offers.currentBonusBalance,
                Modifier.weight(1f)
            )
        }

        if (bonus.isActive()) {
            // This card has no vertical padding of its own, so the gap above it comes from the
            // bottom padding of the balance row.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                BonusRemainingProgressBar(
                    Modifier.padding(CardInnerPadding),
                    bonus.remainAmount.orZero(),
                    TranslationsPrefService.offers.remaining,
                    bonus.amount.orZero(),
                    bonus.currency ?: "",
                    TranslationsPrefService.offers.turnover
                )
            }
        }
    }
}

/**
 * Always shows the balance next to the maximum win, which is read from maxRedeemedAmount. While
 * the bonus is active, it adds the redeemed amount on its own line and then a wagering progress
 * card.
 */
@Composable
private fun CUBonusMainCardStateInfoContentCasinoWagering(
    bonus: BonusEntity,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        val remainAmount = bonus.remainAmount.orZero()
        val maxWinAmount = bonus.maxRedeemedAmount.orZero()

        Row(modifier = Modifier.fillMaxWidth()) {
            BonusInfoValue(
                "${remainAmount.formatAmount()} ${bonus.currency}",
                TranslationsPrefService.offers.currentBonusBalance,
                Modifier
                    .weight(1f)
                    .padding(end = 4.dp)
            )
            BonusInfoValue(
                "${maxWinAmount.formatAmount()} ${bonus.currency}",
                TranslationsPrefService.offers.maxWinAmount,
                Modifier
                    .weight(1f)
                    .padding(start = 4.dp)
            )
        }

        if (bonus.isActive()) {
            // The Box gives the redeemed line vertical padding without the weights of the row
            // above, so it takes only the width its text needs.
            Box(modifier = Modifier.padding(vertical = ContentVerticalPadding)) {
                BonusInfoValue(
                    "${bonus.redeemedAmount.orZero().formatAmount()} ${bonus.currency}",
                    TranslationsPrefService.offers.redeemedBonusAmount,
                    Modifier
                )
            }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = ContentVerticalPadding)
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                WageringBonusRemainingProgressBar(
                    Modifier.padding(CardInnerPadding),
                    bonus.turnoverAmount.orZero(),
                    bonus.playedTurnoverAmount.orZero(),
                    bonus.wageringTurnoverFactor,
                    bonus.currency ?: "",
                    bonus.typeText,
                    TranslationsPrefService.offers.remaining,
                    TranslationsPrefService.offers.turnoverRequirement
                )
            }
        }
    }
}

/**
 * Shows no amounts or progress, only a fixed text value under the balance type caption.
 */
@Composable
private fun CUBonusMainCardStateInfoContentRealMoney(
    bonus: BonusEntity,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The backslash escapes the dollar sign so Kotlin prints it as a plain character
            // instead of starting a string template.
            BonusInfoValue(
                "\$ Rollover",
                TranslationsPrefService.offers.balanceType,
                Modifier.weight(1f)
            )
        }
    }
}
