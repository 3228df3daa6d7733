/*
 * Builds the Compose UI for bonus offers: a paged list of bonus cards, the blocks inside each
 * card, and the detail-screen property lists. Control runs from bonusListColumn through bonusList
 * into per-item rendering, and the SharedTransitionScope bonusItem stacks generalContentByType
 * (header), bonusProperties (progress block) and an action-button row for one bonus. Several
 * `when` expressions dispatch on BonusUIType (generalContentByType, bonusProperties,
 * EldeNexDetailPropertiesByType, generalBonusAmountCardByType), and each lists every value, so a
 * new value needs a branch in each of them. Labels come from TranslationsPrefService, and the
 * isVersion2 flag switches layouts, rows and button sets throughout. Five private list blocks have
 * public "Detail" twins with identical bodies, so an edit to one is not carried to the other.
 */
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
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.cardPadding as cardContentPadding
import dimens.verticalPadding as propertiesVerticalPadding
import app.util4.formatGroupedMaxTwo as toFormattedAmount
import mathutils.formatTwoDecimals as rounded
import app.bonus.progress.BonusFreeSpinProgressBar as bonusFreeSpinProgressBar
import com.selvetia.melbetgh.R
import androidx.compose.material3.Surface as bonusPropertiesColumn
import app.util4.intOrZero as toIntOrZero
import app.bonus.progress.WageringBonusRemainingProgressBar
import app.bonus.progress.WageringNoTurnoverBonusRemainingProgressBar
import app.promo.AppColors
import app.ui.components.BaseCard
import bonus.ui.BonusRowItem
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import app.util4.orZero
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.platform.LocalContext
import app.bonus.progress.WageringBonusRemainingProgressBar as TurnoverRequirementProgress
import app.bonus.progress.WageringNoTurnoverBonusRemainingProgressBar as WageringAmountProgress
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import texts.GeneralBonusNameText as bonusGeneralDetails
import app.bonus.ui.DateComponent as bonusCardOverlay
import app.bonus.ui.EldeNexStatus as bonusImageBadge
import coil.compose.AsyncImage
import ui.button.FilledButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextOverflow
import app.util4.doubleOrZero as toDoubleOrZero
import app.bonus.progress.BonusRemainingProgressBar
import texts.GeneralBonusNameText as BonusActiveFrom
import app.bonus.ui.EldeNexStatus as BonusStatus
import app.bonus.ui.EldeNexStatus
import app.bonus.ui.DateComponent
import app.bonus.ui.EldeNexStatus as CDBonusStatus
import dimens.defaultPadding as DefaultPadding
import dimens.horizontalPadding as HorizontalPadding
import dimens.verticalPadding as VerticalPadding
import texts.GeneralBonusNameText
import texts.GeneralBonusTypeText
import casino.ui.texts.IdText as IdNewText
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.paging.compose.LazyPagingItems
import app.bonus.ui.rememberEldeNexButtonState
import casino.bonus.cards.GeneralBonusAmountCard
import casino.bonus.cards.GeneralFreeSpinBonusAmountCard
import dimens.DialogUtils
import app.util4.doubleOrZero
import app.util4.intOrZero
import androidx.compose.foundation.lazy.LazyListScope
import app.bonus.ui.EldeNexButtonsState
import app.util4.formatTwoDecimals as formatOdds
import app.util4.isPositiveInt as isPositive
import bonus.ui.BonusRowItem as BonusInfoRow
import app.util4.formatGroupedMaxTwo as formatAmount
import icons.iconPainter
import app.util4.formatFlooredWithUnit

/**
 * Progress block for FreeSpin bonuses, called from bonusProperties with the padded modifier. That
 * modifier is applied both to the icon inside BonusInfoContent and to the progress card, so any
 * padding the caller passes in is applied to each of them separately.
 */
@Composable
private fun casinoFreeSpinInfo(
    bonus: BonusEntity,
    modifier: Modifier
) {
    // BonusInfoContent always comes first, so an inactive or combined free-spin bonus still shows
    // its icon, just without the progress card below it.
    Column {
        BonusInfoContent(bonus, modifier)

        // The free-spin progress card is shown only for active, non-combined bonuses.
        if (bonus.isActive() && !bonus.isCombined) {
            // A border of width 0 in a transparent colour draws nothing visible. The card is set
            // apart only by its medium shape and its surfaceContainerHigh colour, with elevation
            // kept at 0dp.
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
            ) {
                // Version-2 bonuses title the bar with their own type text, while older bonuses
                // use the translated used-free-spins label.
                val title = if (bonus.isVersion2) {
                    bonus.typeText
                } else {
                    TranslationsPrefService.offers.usedFreeSpins
                }

                // The arguments are positional, so they follow the callee's declared order:
                // remaining count and total count (both through toIntOrZero), title, remaining
                // label, currency (empty when null), and the amount through rounded. Because of
                // the safe call, the amount stays null when bonus.amount is null.
                bonusFreeSpinProgressBar(
                    Modifier.padding(cardContentPadding),
                    bonus.remainFreeSpinCount.toIntOrZero(),
                    bonus.freeSpinCount.toIntOrZero(),
                    title,
                    TranslationsPrefService.offers.remainingCount,
                    bonus.currency.orEmpty(),
                    bonus.amount?.rounded()
                )
            }
        }
    }
}

/**
 * Detail property list for FreeAmount, Wagering, WagerCasinoV2, FreeBet and RealWagering bonuses,
 * chosen by EldeNexDetailPropertiesByType. The rows come in a fixed order, and onInfoClick
 * receives a translated hint text whenever an info icon is tapped.
 */
@Composable
fun bonusCasinoProperties(
    bonus: BonusEntity,
    onInfoClick: (String) -> Unit = {},
) {
    // bonusPropertiesColumn is the imported alias for Material3 Surface. It gives the list rounded
    // 16dp corners and the same vertical padding above and below.
    bonusPropertiesColumn(
        modifier = Modifier.padding(top = propertiesVerticalPadding, bottom = propertiesVerticalPadding),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // The redeemed-amount row is unconditional, so it appears even when redeemedAmountText
            // is empty.
            BonusRowItem(
                label = TranslationsPrefService.offers.redeemedBonusAmount,
                value = bonus.redeemedAmountText
            )

            // The maximum-win row exists only for version-2 bonuses, and its value comes from
            // getMaxRedeemedAmountText.
            if (bonus.isVersion2) {
                BonusRowItem(
                    label = TranslationsPrefService.offers.maxWinAmount,
                    value = bonus.getMaxRedeemedAmountText()
                )
            }
            // The minimum-bet row appears only when minBetAmount is set. Tapping its info icon
            // sends minBetAmountText to onInfoClick, so the caller decides how to show the hint.
            if (bonus.minBetAmount != null) {
                BonusRowItem(
                    label = TranslationsPrefService.offers.minBetAmount,
                    value = "${bonus.minBetAmount.toFormattedAmount()} ${bonus.currency}",
                    icon = painterResource(R.drawable.ic_info_outlined),
                    onClick = { onInfoClick(TranslationsPrefService.offers.minBetAmountText) },
                )
            }

            // The auto-cancellation row carries a fixed "available" value. Its icon sends the
            // auto-cancellation hint text to onInfoClick.
            if (bonus.autoCancellation) {
                BonusRowItem(
                    label = TranslationsPrefService.offers.bonusAutoCancellation,
                    value = TranslationsPrefService.offers.autoCancellationAvailable,
                    icon = painterResource(R.drawable.ic_info_outlined),
                    onClick = { onInfoClick(TranslationsPrefService.offers.bonusAutocancellationHint) },
                )
            }

            // This call resolves to the plain two-parameter bonusItem overload, not the
            // SharedTransitionScope one, which also needs animatedVisibilityScope and expanded.
            // Its rows therefore appear as a nested card between the auto-cancellation row and the
            // dates.
            bonusItem(bonus = bonus, onDetailsClick = onInfoClick)
            // The start and end dates close the list after the nested card.
            BonusRowItem(
                label = TranslationsPrefService.offers.startDate,
                value = bonus.startTime
            )
            BonusRowItem(
                label = TranslationsPrefService.offers.endDate,
                value = bonus.finishTime
            )
        }
    }
}

/**
 * Public twin of casinoFreeSpinInfo with the same body: the icon, then the free-spin progress card
 * only for active, non-combined bonuses.
 */
@Composable
fun casinoFreeSpinInfoDetail(
    bonus: BonusEntity,
    modifier: Modifier
) {
    Column {
        // The caller's modifier reaches both the icon and the card, as in the private version.
        BonusInfoContent(bonus, modifier)

        // The free-spin progress card is shown only for active, non-combined bonuses.
        if (bonus.isActive() && !bonus.isCombined) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
            ) {
                val title = if (bonus.isVersion2) {
                    bonus.typeText
                } else {
                    TranslationsPrefService.offers.usedFreeSpins
                }

                bonusFreeSpinProgressBar(
                    Modifier.padding(cardContentPadding),
                    bonus.remainFreeSpinCount.toIntOrZero(),
                    bonus.freeSpinCount.toIntOrZero(),
                    title,
                    TranslationsPrefService.offers.remainingCount,
                    bonus.currency.orEmpty(),
                    bonus.amount?.rounded()
                )
            }
        }
    }
}

/**
 * Progress block for RealWagering bonuses. bonusProperties passes isDetailsScreen as useTurnover,
 * so the list card and the details screen can show different bars for the same bonus.
 */
@Composable
private fun CasinoRealWagerInfo(
    bonus: BonusEntity,
    modifier: Modifier,
    useTurnover: Boolean,
) {
    // The icon is always shown, and the wagering card follows only when the bonus is active.
    Column {
        BonusInfoContent(bonus, modifier)
        // Wagering progress card below the bonus info
        if (bonus.isActive()) {
            // Same flat card as the other blocks: transparent 0dp border, zero elevation,
            // surfaceContainerHigh colour.
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(width = 0.dp, color = Color.Transparent, shape = MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                // With useTurnover the bar also receives wageringTurnoverFactor as its multiplier
                // and carries the turnover-requirement title. Otherwise there is no multiplier and
                // the title is the wagering-amount label. Both bars read turnoverAmount and
                // playedTurnoverAmount through orZero.
                if (useTurnover) {
                    WageringBonusRemainingProgressBar(
                        modifier = Modifier.padding(AppColors.contentPadding),
                        total = bonus.turnoverAmount.orZero(),
                        remaining = bonus.playedTurnoverAmount.orZero(),
                        multiplier = bonus.wageringTurnoverFactor,
                        currency = bonus.currency.orEmpty(),
                        bonusType = bonus.typeText,
                        remainingText = TranslationsPrefService.offers.remaining,
                        title = TranslationsPrefService.offers.turnoverRequirement,
                    )
                } else {
                    WageringNoTurnoverBonusRemainingProgressBar(
                        modifier = Modifier.padding(AppColors.contentPadding),
                        total = bonus.turnoverAmount.orZero(),
                        remaining = bonus.playedTurnoverAmount.orZero(),
                        currency = bonus.currency.orEmpty(),
                        bonusType = bonus.typeText,
                        remainingText = TranslationsPrefService.offers.remaining,
                        title = TranslationsPrefService.offers.wageringAmount,
                    )
                }
            }
        }
    }
}

/**
 * Public twin of CasinoRealWagerInfo with the same body. It takes useTurnover directly from its
 * caller instead of from isDetailsScreen.
 */
@Composable
fun CasinoRealWagerInfoDetail(
    bonus: BonusEntity,
    modifier: Modifier,
    useTurnover: Boolean,
) {
    Column {
        BonusInfoContent(bonus, modifier)
        // Wagering progress card below the bonus info
        if (bonus.isActive()) {
            // The card appears only for an active bonus, and its content follows the same
            // useTurnover switch as the private version.
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(width = 0.dp, color = Color.Transparent, shape = MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                if (useTurnover) {
                    WageringBonusRemainingProgressBar(
                        modifier = Modifier.padding(AppColors.contentPadding),
                        total = bonus.turnoverAmount.orZero(),
                        remaining = bonus.playedTurnoverAmount.orZero(),
                        multiplier = bonus.wageringTurnoverFactor,
                        currency = bonus.currency.orEmpty(),
                        bonusType = bonus.typeText,
                        remainingText = TranslationsPrefService.offers.remaining,
                        title = TranslationsPrefService.offers.turnoverRequirement,
                    )
                } else {
                    WageringNoTurnoverBonusRemainingProgressBar(
                        modifier = Modifier.padding(AppColors.contentPadding),
                        total = bonus.turnoverAmount.orZero(),
                        remaining = bonus.playedTurnoverAmount.orZero(),
                        currency = bonus.currency.orEmpty(),
                        bonusType = bonus.typeText,
                        remainingText = TranslationsPrefService.offers.remaining,
                        title = TranslationsPrefService.offers.wageringAmount,
                    )
                }
            }
        }
    }
}

/**
 * Detail property list for FreeSpin and CombinationSpinV2 bonuses. It wraps rows in a BaseCard
 * with 16dp corners, and onHint receives hint texts from info icons and from the nested bonusItem
 * card.
 */
@Composable
private fun EldeNexDetailFreeSpinProperties(
    bonus: BonusEntity,
    onHint: (String) -> Unit = { _ -> },
) {
    // Vertical spacing comes from AppColors.verticalSpacing and is applied equally above and below
    // the card.
    val vetical = AppColors.verticalSpacing
    val surface = MaterialTheme.colorScheme.surfaceContainerHigh
    BaseCard(
        modifier = Modifier.padding(top = vetical, bottom = vetical),
        containerColor = surface,
        shape = RoundedCornerShape(16.dp),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // For version-2 bonuses both the redeemed-amount and maximum-transfer rows are shown.
            // Older free-spin bonuses show neither.
            if (bonus.isVersion2) {
                BonusRowItem(
                    label = TranslationsPrefService.offers.redeemedBonusAmount,
                    value = bonus.redeemedAmountText,
                )
                BonusRowItem(
                    label = TranslationsPrefService.offers.maxTransferAmount,
                    value = bonus.getMaxRedeemedAmountText(),
                )
            }
            // Auto-cancellation row, with its hint routed through onHint.
            if (bonus.autoCancellation) {
                BonusRowItem(
                    label = TranslationsPrefService.offers.bonusAutoCancellation,
                    value = TranslationsPrefService.offers.autoCancellationAvailable,
                    icon = painterResource(R.drawable.ic_info_outlined),
                    onClick = { onHint(TranslationsPrefService.offers.bonusAutocancellationHint) },
                )
            }
            // Here the dates come before the nested bonusItem card, whereas bonusCasinoProperties
            // puts them after it.
            BonusRowItem(label = TranslationsPrefService.offers.startDate, value = bonus.startTime)
            BonusRowItem(label = TranslationsPrefService.offers.endDate, value = bonus.finishTime)
            // The plain bonusItem overload adds the bet, odds, selection and device-type rows.
            bonusItem(bonus = bonus, onDetailsClick = onHint)
        }
    }
}

/**
 * Chooses which detail property list a bonus gets from its uiType. For example, a FreeSpin bonus
 * goes to EldeNexDetailFreeSpinProperties, and a Wagering bonus goes to bonusCasinoProperties,
 * which also nests a bonusItem card.
 */
@Composable
fun EldeNexDetailPropertiesByType(
    bonus: BonusEntity,
    onHint: (String) -> Unit = {},
) {
    when (bonus.uiType) {
        // Sport types, RealMoney and All get only the plain bonusItem card, with onHint passed as
        // its onDetailsClick.
        BonusUIType.All,
        BonusUIType.RealMoney,
        BonusUIType.SportRealWagering,
        BonusUIType.SportWagering,
        BonusUIType.WagerSportV2,
        BonusUIType.SportFreeBet -> bonusItem(bonus, onHint)

        // Combination spins share the free-spin property list.
        BonusUIType.CombinationSpinV2,
        BonusUIType.FreeSpin -> EldeNexDetailFreeSpinProperties(bonus, onHint)

        // These casino-style types use bonusCasinoProperties, which wraps bonusItem inside its own
        // rows.
        BonusUIType.FreeAmount,
        BonusUIType.Wagering,
        BonusUIType.WagerCasinoV2,
        BonusUIType.FreeBet,
        BonusUIType.RealWagering -> bonusCasinoProperties(bonus, onHint)

        // Mixed wagering bonuses show no extra properties
        BonusUIType.WagerMixedV2 -> Unit
    }
}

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
    // Every type except All is routed to a header layout made of a banner, name, amount card and
    // date overlay. All is routed to SportRealWager, a progress block, and it is the only place
    // the wagering flag is read here. onClick goes to the amount card and onAction to the date
    // overlay.
    when (bonus.uiType) {
        BonusUIType.All -> SportRealWager(bonus, wagering, modifier)
        // The sport free-bet header uses the plain horizontal padding for its name text.
        BonusUIType.SportFreeBet -> EldeNexGeneralContentSportFreeBetInfo(
            bonus,
            modifier,
            onClick,
            onAction
        )

        // Combination spins and free amounts share the header that ends with bonusAmountCardByType
        // (collect/added card) instead of generalBonusAmountCardByType.
        BonusUIType.CombinationSpinV2, BonusUIType.FreeAmount -> EldeNexGeneralContentSportFreeAmountInfo(
            bonus,
            modifier,
            onClick,
            onAction
        )

        // The standard sport-wagering header, shared by the classic and version-2 sport wager
        // types.
        BonusUIType.SportWagering, BonusUIType.WagerSportV2 -> GeneralContentSportStandardWager(
            bonus,
            modifier,
            onClick,
            onAction
        )

        // RealMoney and SportRealWagering render the same header through two separate branches.
        BonusUIType.RealMoney -> GeneralContentSportRealWager(
            bonus,
            modifier,
            onClick,
            onAction
        )

        BonusUIType.SportRealWagering -> GeneralContentSportRealWager(
            bonus,
            modifier,
            onClick,
            onAction
        )

        // The casino free-bet header passes onClick to generalBonusAmountCardByType unchanged, so
        // a null stays null.
        BonusUIType.FreeBet -> generalContentCasinoFreeBetInfo(
            bonus,
            modifier,
            onClick,
            onAction
        )

        // The casino real-wager header is built like the free-bet one, differing only in the
        // padding of its name text.
        BonusUIType.RealWagering -> generalContentCasinoRealWagerInfo(
            bonus,
            modifier,
            onClick,
            onAction
        )

        // The free-spin header always hands the amount card a non-null lambda.
        BonusUIType.FreeSpin -> generalContentCasinoFreeSpinInfo(
            bonus,
            modifier,
            onClick,
            onAction
        )

        // Casino, classic and mixed wagering share the header that uses bonusAmountCardByType.
        BonusUIType.Wagering, BonusUIType.WagerCasinoV2, BonusUIType.WagerMixedV2 -> EldeNexGeneralContentCasinoStandardWagerInfo(
            bonus,
            modifier,
            onClick,
            onAction
        )
    }
}

/**
 * Progress block for Wagering, WagerCasinoV2 and WagerMixedV2 bonuses. bonusProperties passes
 * isDetailsScreen as wagering, and the card uses the plain surface colour rather than
 * surfaceContainerHigh.
 */
@Composable
private fun casinoStandardWagerInfo(
    bonus: BonusEntity,
    modifier: Modifier,
    wagering: Boolean
) {
    Column {
        BonusInfoContent(bonus, modifier)
        // The card appears only for an active bonus, and the icon above it is always drawn.
        if (bonus.isActive()) {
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
                    // Example: for wagering = true and isVersion2 = false, this bar shows the
                    // turnover with its multiplier. A version-2 bonus falls through to the
                    // wagering-amount bar even on the details screen. The arguments are
                    // positional, so they depend on the callee's declared order: modifier, total,
                    // played amount, factor, currency, type text, remaining label, title.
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
                    // This is the same alias target as
                    // WageringNoTurnoverBonusRemainingProgressBar. It takes seven positional
                    // arguments and no multiplier.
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
 * Public twin of casinoStandardWagerInfo with the same body, the same active check and the same
 * wagering/version-2 switch.
 */
@Composable
fun casinoStandardWagerInfoDetail(
    bonus: BonusEntity,
    modifier: Modifier,
    wagering: Boolean
) {
    Column {
        BonusInfoContent(bonus, modifier)
        if (bonus.isActive()) {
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
    // getDeviceTypesText needs an Android Context, which is read from the composition here.
    val context = LocalContext.current
    val deviceTypesText = bonus.getDeviceTypesText(context)
    // When the text is null or empty the function returns before emitting anything, so the row and
    // its spacing are absent.
    if (deviceTypesText.isNullOrEmpty()) return
    // Arguments are passed positionally to BonusRowItem: label, value, full-width modifier, the
    // literal 2, the small info icon, and a click lambda that always calls onClick with true.
    BonusRowItem(
        TranslationsPrefService.offers.bonusDeviceType,
        deviceTypesText,
        modifier.fillMaxWidth(),
        2,
        painterResource(
            R.drawable.ic_info_small
        ),
        { onClick(true) }
    )
}

/*
 * This file holds one part of EldeNexComponents.kt: the casino free bet,
 * free spin and real wager info blocks and the pause and resume buttons.
 * Members declared in other parts and used here:
 *   fun bonusInfoAndIdText(entity: BonusEntity, modifier: Modifier)
 *   fun generalBonusAmountCardByType(entity: BonusEntity, function: ((BonusEntity) -> Unit)?)
 */
@Composable
private fun generalContentCasinoFreeBetInfo(
    entity: BonusEntity,
    modifier: Modifier = Modifier,
    onDepositSuccess: ((BonusEntity) -> Unit)? = null,
    onAccountInfo: () -> Unit = { },
) {
    // Header for FreeBet bonuses. The outer Box lets the date overlay, drawn last, sit on top of
    // the column at the Box's default top-start alignment.
    Box(modifier = modifier) {
        Column {
            Box {
                // A remote image when a URL is present, otherwise the bundled drawable
                if (entity.mobileBannerUrl.isNotEmpty()) {
                    // aspectRatio(2f) makes the image half as tall as it is wide: a 360dp-wide
                    // card gets a 180dp-high banner. The remote image uses its own URL as
                    // contentDescription and is scaled with FillWidth.
                    AsyncImage(
                        model = entity.mobileBannerUrl,
                        contentDescription = entity.mobileBannerUrl,
                        modifier = Modifier.fillMaxWidth().aspectRatio(2f),
                        contentScale = ContentScale.FillWidth,
                    )
                } else {
                    // The fallback drawable comes from getTypeLabelRes, so each bonus type gets
                    // its own bundled image, cropped to the same 2:1 frame.
                    Image(
                        painter = painterResource(entity.getTypeLabelRes()),
                        contentDescription = "Item Image",
                        modifier = Modifier.fillMaxWidth().aspectRatio(2f),
                        contentScale = ContentScale.Crop,
                    )
                }
                // Only version-2 bonuses get the status badge, placed inside the image Box at the
                // bottom-start corner with 8dp start and 24dp bottom padding.
                if (entity.isVersion2) {
                    bonusImageBadge(
                        entity,
                        Modifier.padding(start = 8.dp, bottom = 24.dp).align(Alignment.BottomStart)
                    )
                }
            }
            // Renders the bonus name line, and nothing when the name is empty.
            bonusInfoAndIdText(entity, Modifier)
            // bonusGeneralDetails is the alias for GeneralBonusNameText, padded with
            // AppColors.screenHorizontalPadding here.
            bonusGeneralDetails(
                entity,
                Modifier.padding(horizontal = AppColors.screenHorizontalPadding)
            )
            // Passed as is, so a null callback reaches generalBonusAmountCardByType as null.
            generalBonusAmountCardByType(entity, onDepositSuccess)
        }
        // bonusCardOverlay is the alias for DateComponent. Because it is drawn after the column
        // inside the Box, it sits above the banner, and onAccountInfo becomes its click handler.
        bonusCardOverlay(entity, onAccountInfo)
    }
}

/**
 * Sends the translated device-type hint to the given callback. A null callback makes this a no-op
 * through the safe call.
 */
private fun invokeBonusDeviceTypeText(function: Function1<String, Unit>?) {
    // bonusItem wires this to deviceTypes, so tapping the device-type info icon shows this hint
    // through onDetailsClick.
    function?.invoke(TranslationsPrefService.offers.bonusDeviceTypeText)
}

/**
 * Cancel button used by eldeNexButtonsDetailV2. It has the general cancel label, a medium shape,
 * and no icon.
 */
@Composable
private fun cancelBonusButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = { },
) {
    // FilledButton receives enabled directly, so a disabled cancel button ignores taps.
    FilledButton(
        modifier = modifier,
        enabled = enabled,
        text = TranslationsPrefService.general.cancelButton,
        shape = MaterialTheme.shapes.medium,
        onClick = onClick
    )
}

/**
 * Pause button with the ic_pause icon, a large shape and the primary colour for its content. It is
 * drawn by bonusButtons and eldeNexButtonsDetailV1 as the last choice after activate and resume.
 */
@Composable
private fun pauseBonusButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClick: () -> Unit = { },
) {
    FilledButton(
        modifier = modifier,
        enabled = isEnabled,
        text = TranslationsPrefService.offers.pauseButton,
        contentColor = MaterialTheme.colorScheme.primary,
        icon = painterResource(R.drawable.ic_pause),
        shape = MaterialTheme.shapes.large,
        onClick = onClick
    )
}

/**
 * Header for FreeSpin bonuses, built like the free-bet header except for how the amount-card
 * callback is passed.
 */
@Composable
private fun generalContentCasinoFreeSpinInfo(
    entity: BonusEntity,
    modifier: Modifier = Modifier,
    onDepositSuccess: ((BonusEntity) -> Unit)? = null,
    onAccountInfo: () -> Unit = { }
) {
    Box(modifier = modifier) {
        Column {
            Box {
                // A remote image when a URL is present, otherwise the bundled drawable
                if (entity.mobileBannerUrl.isNotEmpty()) {
                    AsyncImage(
                        model = entity.mobileBannerUrl,
                        contentDescription = entity.mobileBannerUrl,
                        modifier = Modifier.fillMaxWidth().aspectRatio(2f),
                        contentScale = ContentScale.FillWidth,
                    )
                } else {
                    Image(
                        painter = painterResource(entity.getTypeLabelRes()),
                        contentDescription = "Item Image",
                        modifier = Modifier.fillMaxWidth().aspectRatio(2f),
                        contentScale = ContentScale.Crop,
                    )
                }
                if (entity.isVersion2) {
                    bonusImageBadge(
                        entity,
                        Modifier.padding(start = 8.dp, bottom = 24.dp).align(Alignment.BottomStart)
                    )
                }
            }
            bonusInfoAndIdText(entity, Modifier)
            bonusGeneralDetails(
                entity,
                Modifier.padding(horizontal = AppColors.contentPadding)
            )
            // Unlike the free-bet header, a non-null lambda is always passed. When
            // onDepositSuccess is null, tapping the card does nothing. The lambda ignores its
            // argument and forwards entity, which is the same bonus generalBonusAmountCardByType
            // passes in.
            generalBonusAmountCardByType(
                entity,
                { depositedBonus: BonusEntity -> onDepositSuccess?.invoke(entity) }
            )
        }
        // The date overlay is drawn last and receives onAccountInfo as its click.
        bonusCardOverlay(entity, onAccountInfo)
    }
}

/**
 * Resume button with the ic_resume_outline icon. It is styled like the pause button so the two can
 * replace each other in the same slot.
 */
@Composable
private fun resumeBonusButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClick: () -> Unit = { },
) {
    FilledButton(
        modifier = modifier,
        enabled = isEnabled,
        text = TranslationsPrefService.offers.resumeButton,
        contentColor = MaterialTheme.colorScheme.primary,
        icon = painterResource(R.drawable.ic_resume_outline),
        shape = MaterialTheme.shapes.large,
        onClick = onClick
    )
}

/**
 * Header for RealWagering bonuses. Its name text uses AppColors.contentPadding, and a null
 * onDepositSuccess is passed through unchanged to the amount card.
 */
@Composable
private fun generalContentCasinoRealWagerInfo(
    entity: BonusEntity,
    modifier: Modifier = Modifier,
    onDepositSuccess: ((BonusEntity) -> Unit)? = null,
    onAccountInfo: () -> Unit = { },
) {
    Box(modifier = modifier) {
        Column {
            Box {
                // A remote image when a URL is present, otherwise the bundled drawable
                if (entity.mobileBannerUrl.isNotEmpty()) {
                    AsyncImage(
                        model = entity.mobileBannerUrl,
                        contentDescription = entity.mobileBannerUrl,
                        modifier = Modifier.fillMaxWidth().aspectRatio(2f),
                        contentScale = ContentScale.FillWidth,
                    )
                } else {
                    Image(
                        painter = painterResource(entity.getTypeLabelRes()),
                        contentDescription = "Item Image",
                        modifier = Modifier.fillMaxWidth().aspectRatio(2f),
                        contentScale = ContentScale.Crop,
                    )
                }
                if (entity.isVersion2) {
                    bonusImageBadge(
                        entity,
                        Modifier.padding(start = 8.dp, bottom = 24.dp).align(Alignment.BottomStart)
                    )
                }
            }
            bonusInfoAndIdText(entity, Modifier)
            bonusGeneralDetails(
                entity,
                Modifier.padding(horizontal = AppColors.contentPadding)
            )
            // Passed as is, so a null callback reaches generalBonusAmountCardByType as null.
            generalBonusAmountCardByType(entity, onDepositSuccess)
        }
        bonusCardOverlay(entity, onAccountInfo)
    }
}

/**
 * Public remaining-amount block for free-amount and combination-spin bonuses.
 */
@Composable
fun SportFreeAmountInfoDetail(
    bonus: BonusEntity,
    modifier: Modifier
) {
    Column {
        BonusInfoContent(bonus,modifier)

        // The card needs both a non-null remainAmount and an active bonus, since isRemainingHidden
        // is the negation of isActive. Example: remainAmount 40.0 on an inactive bonus shows only
        // the icon.
        if ((bonus.remainAmount != null) && !bonus.isRemainingHidden()) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                BonusRemainingProgressBar(
                    modifier = Modifier
                        .padding(AppColors.contentPadding),
                    remaining = bonus.remainAmount.toDoubleOrZero(),
                    remainingText = TranslationsPrefService.offers.remaining,
                    total = bonus.amount.toDoubleOrZero(),
                    currency = bonus.currency.orEmpty(),
                    title = if (bonus.uiType == BonusUIType.CombinationSpinV2) {
                        TranslationsPrefService.offers.usedFreeSpins
                    } else bonus.betType?.text.orEmpty(),
                )
            }
        }
    }
}

/**
 * Header for Wagering, WagerCasinoV2 and WagerMixedV2 bonuses. It ends with bonusAmountCardByType,
 * so the bottom card is the collect or added-amount strip rather than the general amount card.
 */
@Composable
@NonRestartableComposable
private fun EldeNexGeneralContentCasinoStandardWagerInfo(
    bonusItem: BonusEntity,
    modifier: Modifier = Modifier,
    onClick: ((BonusEntity) -> Unit)? = null,
    onTerminate: () -> Unit = { }
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The column stacks the banner, name, type details and amount strip, and the Box around it
        // lets DateComponent draw over the banner.
        Column {

            // Image with status badge overlay
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // A non-empty banner URL switches to the remotely loaded image, with the same 2:1
                // aspect ratio as the fallback.
                if (bonusItem.mobileBannerUrl.isNotEmpty()) {
                    AsyncImage(
                        model = bonusItem.mobileBannerUrl,
                        contentDescription = bonusItem.mobileBannerUrl,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.FillWidth
                    )
                } else {
                    // The bundled image chosen by getTypeLabelRes is cropped into the 2:1 frame.
                    Image(
                        painter = painterResource(bonusItem.getTypeLabelRes()),
                        contentDescription = "Item Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.Crop
                    )
                }

                // Status badge
                if (bonusItem.isVersion2) {
                    // The badge is drawn only for version-2 bonuses. It is aligned inside
                    // the image Box with 8dp start and 24dp bottom padding.
                    BonusStatus(
                        bonusItem,
                        Modifier
                            .padding(start = 8.dp, bottom = 24.dp)
                            .align(Alignment.BottomStart)
                    )
                }
            }
            // Bonus info and ID
            bonusInfoAndIdText(
                bonusItem,
                modifier = Modifier,
            )
            // This composable matches EldeNexGeneralContentSportFreeAmountInfo except for this
            // padding, which uses horizontalPadding here and contentPadding there.
            BonusActiveFrom(
                bonusItem,
                modifier = Modifier.padding(horizontal = AppColors.horizontalPadding()),
            )
            // Bottom section with wagering
            bonusAmountCardByType(
                bonus = bonusItem,
                onClick = onClick,
            )
        }
        // onTerminate, which generalContentByType fills from onAction, becomes the overlay's click
        // handler.
        DateComponent(bonusItem, onClick = onTerminate)
    }
}

/**
 * Header for CombinationSpinV2 and FreeAmount bonuses, using the collect/added strip at the
 * bottom.
 */
@Composable
@NonRestartableComposable
private fun EldeNexGeneralContentSportFreeAmountInfo(
    bonusItem: BonusEntity,
    modifier: Modifier = Modifier,
    onClick: ((BonusEntity) -> Unit)? = null,
    onTerminate: () -> Unit = { }
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column {

            // Image with status badge overlay
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // A non-empty banner URL switches to the remote image, and the bundled type image
                // is used otherwise.
                if (bonusItem.mobileBannerUrl.isNotEmpty()) {
                    AsyncImage(
                        model = bonusItem.mobileBannerUrl,
                        contentDescription = bonusItem.mobileBannerUrl,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.FillWidth
                    )
                } else {
                    Image(
                        painter = painterResource(bonusItem.getTypeLabelRes()),
                        contentDescription = "Item Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.Crop
                    )
                }

                // Status badge
                if (bonusItem.isVersion2) {
                    // The status badge is limited to version-2 bonuses and is aligned to the
                    // image's bottom-start corner.
                    BonusStatus(
                        bonusItem,
                        Modifier
                            .padding(start = 8.dp, bottom = 24.dp)
                            .align(Alignment.BottomStart)
                    )
                }
            }
            // Bonus info and ID
            bonusInfoAndIdText(
                bonusItem,
                modifier = Modifier,
            )
            // BonusActiveFrom is the alias for GeneralBonusNameText, padded with contentPadding in
            // this header.
            BonusActiveFrom(
                bonusItem,
                modifier = Modifier.padding(horizontal = AppColors.contentPadding),
            )
            // Bottom section with wagering
            bonusAmountCardByType(
                bonus = bonusItem,
                onClick = onClick,
            )
        }
        // The date overlay click is onTerminate.
        DateComponent(bonusItem, onClick = onTerminate)
    }
}

/**
 * Remaining-amount block for SportFreeBet bonuses, called from bonusProperties.
 */
@Composable
fun SportFreeBetInfo(
    bonus: BonusEntity,
    modifier: Modifier
) {
    Column {
        BonusInfoContent(bonus,modifier)

        // There is no isActive check here, so any bonus with a remainAmount shows the card.
        // SportFreeAmountInfoDetail additionally requires an active bonus.
        if ((bonus.remainAmount != null)) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                // The title is the bet type text, or empty when betType is null.
                BonusRemainingProgressBar(
                    modifier = Modifier
                        .padding(AppColors.contentPadding),
                    remaining = bonus.remainAmount.toDoubleOrZero(),
                    remainingText = TranslationsPrefService.offers.remaining,
                    total = bonus.amount.toDoubleOrZero(),
                    currency = bonus.currency.orEmpty(),
                    title = bonus.betType?.text.orEmpty()
                )
            }
        }
    }
}

/**
 * Despite the two-part name, only the bonus name is drawn: titleMedium style, at most one line,
 * cut off with an ellipsis. A null or empty name emits nothing.
 */
@Composable
@NonRestartableComposable
fun bonusInfoAndIdText(
    bonus: BonusEntity,
    modifier: Modifier = Modifier
) {
    if (bonus.name.orEmpty().isNotEmpty())
        Text(text = bonus.name.orEmpty(),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = modifier
        )
}

/**
 * Bottom strip of the wagering and free-amount headers. It shows a collect strip with a claim
 * button, or an added-amount strip, or nothing, depending on which amount is present.
 */
@Composable
fun bonusAmountCardByType(
    bonus: BonusEntity,
    onClick: ((BonusEntity) -> Unit)?,
) {
    // A 0dp rounded-corner shape gives square corners. The same shape is used for the card, the
    // clip and the gradient border so their edges line up.
    val shape = RoundedCornerShape(0.dp)
    // The collect strip wins when both amounts exist. Example: cash-out allowed with cashoutAmount
    // 20.0 gives the collect strip. Cash-out not allowed but redeemedAmount 50.0 gives the added
    // strip. Both null renders nothing, with no reserved space.
    if (bonus.collectableAmount() != null) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            shape = shape,
        ) {
            // The strip is a fixed 52dp high. The border's linear gradient runs from
            // OffersAccentYellowDark through OffersBorderBlue and back. With no offsets, Compose's
            // linearGradient runs diagonally from the top-left to the bottom-right corner, and the
            // background follows the same direction.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(shape)
                    .border(
                        width = 1.dp,
                        brush = Brush.linearGradient(
                            colors = listOf(
                                OffersAccentYellowDark,
                                OffersBorderBlue,
                                OffersAccentYellowDark
                            )
                        ),
                        shape = shape
                    )
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                GradientTop,
                                GradientMid,
                                GradientBottom
                            )
                        ),
                    )
            ) {
                // The row splits into two boxes of weight 1 each, so the amount text and the claim
                // button each get half the width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        // The text is "+" followed by the collectable amount formatted by
                        // formatFlooredWithUnit with the currency (empty when null). The 0.0
                        // fallback only satisfies the nullable return type, since this branch
                        // already saw a non-null value.
                        AddMoneyText(
                            countPrefix = "+".plus(
                                (bonus.collectableAmount() ?: 0.0).toDouble()
                                    .formatFlooredWithUnit(bonus.currency.orEmpty())
                            )
                        )
                    }
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        // With a null onClick the safe call yields null, and the elvis runs
                        // noOpAction, so the button stays tappable but does nothing.
                        Button(
                            onClick = { onClick?.invoke(bonus) ?: noOpAction() },
                            colors = ButtonDefaults.buttonColors(
                                contentColor = OffersAccentDeep
                            ),
                            modifier = Modifier
                                .padding(12.dp)
                                .heightIn(min = 32.dp)
                                .clip(RoundedCornerShape(0.dp)),
                            contentPadding = PaddingValues(0.dp),
                        ) {
                            // The claim label comes from the translations, with 14dp horizontal
                            // and 2dp vertical padding inside a button that has zero content
                            // padding and is at least 32dp high.
                            Text(
                                text = TranslationsPrefService.offers.claimButton,
                                style = MaterialTheme.typography.labelLarge,
                                modifier = Modifier.padding(
                                    horizontal = 14.dp,
                                    vertical = 2.dp
                                )
                            )
                        }
                    }
                }
            }
        }
    } else if (bonus.addedAmount() != null) {
        // The added-amount strip uses the same size, border and gradient as the collect strip, but
        // shows only the centred amount text and no button.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            shape = shape,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(shape)
                    .border(
                        width = 1.dp,
                        brush = Brush.linearGradient(
                            colors = listOf(
                                OffersAccentYellowDark,
                                OffersBorderBlue,
                                OffersAccentYellowDark
                            )
                        ),
                        shape = shape
                    )
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                GradientTop,
                                GradientMid,
                                GradientBottom
                            )
                        ),
                    ),
                contentAlignment = Alignment.Center
            ) {
                AddMoneyText(
                    countPrefix = "+".plus(
                        bonus.addedAmount().toDoubleOrZero().formatFlooredWithUnit(bonus.currency.orEmpty())
                    )
                )
            }
        }
    }
}

/**
 * Opens every progress block. It draws only the ic_free_bet icon, for every bonus type that
 * reaches it, on the caller's modifier plus 8dp of top padding.
 */
@NonRestartableComposable
@Composable
private fun BonusInfoContent(bonus: BonusEntity, modifier: Modifier) {
    Column {
        Image(
            modifier = modifier
                .padding(top = 8.dp),
            painter = painterResource(R.drawable.ic_free_bet),
            contentDescription = "Free Bet Icon"
        )
    }
}

/**
 * Header for RealMoney and SportRealWagering bonuses. onAmountClick goes to the general amount
 * card and onDateClick to the overlay.
 */
@Composable
private fun GeneralContentSportRealWager(
    entity: BonusEntity,
    modifier: Modifier = Modifier,
    onAmountClick: ((BonusEntity) -> Unit)? = null,
    onDateClick: () -> Unit = {},
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Icon
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // A non-empty banner URL selects the remote image, and the type drawable is the
                // fallback.
                if (entity.mobileBannerUrl.isNotEmpty()) {
                    AsyncImage(
                        model = entity.mobileBannerUrl,
                        contentDescription = entity.mobileBannerUrl,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.FillWidth,
                    )
                } else {
                    Image(
                        painter = painterResource(entity.getTypeLabelRes()),
                        contentDescription = "Item Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.Crop,
                    )
                }
                // The badge is drawn for version-2 bonuses only, at the bottom-start corner of the
                // banner.
                if (entity.isVersion2) {
                    EldeNexStatus(
                        bonus = entity,
                        modifier = Modifier
                            .padding(start = 8.dp, bottom = 24.dp)
                            .align(Alignment.BottomStart)
                    )
                }
            }
            bonusInfoAndIdText(entity, Modifier)
            // The name text is padded with DialogUtils.horizontalPadding, and the two sport
            // headers pad it differently.
            GeneralBonusNameText(
                bonus = entity,
                modifier = Modifier.padding(horizontal = DialogUtils.horizontalPadding())
            )
            // A null onAmountClick is passed through as null.
            generalBonusAmountCardByType(entity, onAmountClick)
        }

        // Drawn after the column, so the date overlay sits over the banner's top-start area.
        DateComponent(entity, onDateClick)
    }
}

/**
 * Public turnover block for sport real-wager bonuses. Unlike SportRealWager, its turnover mode
 * shows the turnover left through TurnoverPlayedTurnoverLeft.
 */
@Composable
fun SportRealWagerDetail(
    bonus: BonusEntity,
    modifier: Modifier,
    isTurnoverMode: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        BonusInfoContent(bonus, modifier)

        // Details of Turnover information
        if (bonus.isActive() == true) {
            // This card uses the large shape and is tinted surfaceContainerHigh.
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Green, MaterialTheme.shapes.large),
                shape = MaterialTheme.shapes.large,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                // In turnover mode, bonus.turnoverLeft is passed as the remaining turnover, and
                // the helper falls back to total minus played when it is null. Otherwise the
                // wagering-amount bar is used, without a multiplier.
                if (isTurnoverMode) {
                    TurnoverPlayedTurnoverLeft(
                        modifier = Modifier.padding(DialogUtils.contentPadding()),
                        totalTurnover = bonus.turnoverAmount.orZero(),
                        playedTurnover = bonus.playedTurnoverAmount.orZero(),
                        remainingTurnover = bonus.turnoverLeft,
                        currencySymbol = bonus.currency.orEmpty(),
                        playedTurnoverLabel = bonus.typeText,
                        turnoverLeftLabel = TranslationsPrefService.offers.remaining,
                        totalTurnoverLabel = TranslationsPrefService.offers.turnoverRequirement,
                    )
                } else {
                    WageringNoTurnoverBonusRemainingProgressBar(
                        modifier = Modifier.padding(DialogUtils.contentPadding()),
                        total = bonus.turnoverAmount.orZero(),
                        remaining = bonus.playedTurnoverAmount.orZero(),
                        currency = bonus.currency.orEmpty(),
                        bonusType = bonus.typeText,
                        remainingText = TranslationsPrefService.offers.remaining,
                        title = TranslationsPrefService.offers.wageringAmount,
                    )
                }
            }
        }
    }
}

/**
 * Header for SportWagering and WagerSportV2 bonuses. It matches GeneralContentSportRealWager
 * except that the name text is padded with DialogUtils.contentPadding.
 */
@Composable
private fun GeneralContentSportStandardWager(
    entity: BonusEntity,
    modifier: Modifier = Modifier,
    onAmountClick: ((BonusEntity) -> Unit)? = null,
    onDateClick: () -> Unit = {},
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Icon
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // A non-empty banner URL selects the remote image, and the type drawable is the
                // fallback.
                if (entity.mobileBannerUrl.isNotEmpty()) {
                    AsyncImage(
                        model = entity.mobileBannerUrl,
                        contentDescription = entity.mobileBannerUrl,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.FillWidth,
                    )
                } else {
                    Image(
                        painter = painterResource(entity.getTypeLabelRes()),
                        contentDescription = "Item Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.Crop,
                    )
                }
                if (entity.isVersion2) {
                    EldeNexStatus(
                        bonus = entity,
                        modifier = Modifier
                            .padding(start = 8.dp, bottom = 24.dp)
                            .align(Alignment.BottomStart)
                    )
                }
            }
            bonusInfoAndIdText(entity, Modifier)
            GeneralBonusNameText(
                bonus = entity,
                modifier = Modifier.padding(horizontal = DialogUtils.contentPadding())
            )
            // A null onAmountClick is passed through as null.
            generalBonusAmountCardByType(entity, onAmountClick)
        }

        // onDateClick becomes the overlay's click handler.
        DateComponent(entity, onDateClick)
    }
}

/**
 * Progress block for SportWagering and WagerSportV2 bonuses. bonusProperties passes
 * isDetailsScreen as isCasino, so the bar that is chosen follows the screen, not the bonus.
 */
@Composable
private fun SportStandardWager(bonus: BonusEntity, modifier: Modifier, isCasino: Boolean) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BonusInfoContent(bonus, modifier)

        // The block is limited to active bonuses and uses the plain surface colour.
        if (bonus.isActive()) {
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
                // When isCasino is true, the bar adds wageringTurnoverFactor as its multiplier
                // under the turnover-requirement title. Otherwise it shows the wagering-amount
                // title without a multiplier. A null currency becomes an empty string in both
                // cases.
                when (isCasino) {
                    true -> {
                        val wagered = bonus.playedTurnoverAmount.orZero()
                        val remaining = TranslationsPrefService.offers.remaining
                        val turnover = TranslationsPrefService.offers.turnoverRequirement
                        val wageringFactor = bonus.wageringTurnoverFactor

                        WageringBonusRemainingProgressBar(
                            modifier = Modifier.padding(DefaultPadding),
                            total = bonus.turnoverAmount.orZero(),
                            remaining = wagered,
                            multiplier = wageringFactor,
                            currency = bonus.currency ?: "",
                            bonusType = bonus.typeText,
                            remainingText = remaining,
                            title = turnover,
                        )
                    }
                    else -> {
                        val wagered = bonus.playedTurnoverAmount.orZero()
                        val remaining = TranslationsPrefService.offers.remaining
                        val wageringAmount = TranslationsPrefService.offers.wageringAmount

                        WageringNoTurnoverBonusRemainingProgressBar(
                            modifier = Modifier.padding(DefaultPadding),
                            total = bonus.turnoverAmount.orZero(),
                            remaining = wagered,
                            currency = bonus.currency ?: "",
                            bonusType = bonus.typeText,
                            remainingText = remaining,
                            title = wageringAmount
                        )
                    }
                }
            }
        }
    }
}

/**
 * Type-and-ID header row whose layout depends on isVersion2.
 */
@Composable
@NonRestartableComposable
fun EldeNexInfoAndIdText(
    bonus: BonusEntity,
    modifier: Modifier = Modifier,
) {
    // Older bonuses get a weighted column with the type text and, 4dp below it, the ID, and the
    // status component sits at the row's end. Fixed start 16dp-top, 12dp-end and 8dp-bottom
    // padding frame the row.
    if (!bonus.isVersion2)
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = DefaultPadding, top = 16.dp, end = 12.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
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
 * Public twin of SportStandardWager with the same isCasino switch. Here modifier has a default and
 * comes after isCasino.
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
        BonusInfoContent(bonus, modifier)

        // The card is limited to active bonuses, and the icon is drawn regardless.
        if (bonus.isActive()) {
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
                // When isCasino is true, the bar shows turnover with its multiplier. Otherwise it
                // shows the wagering amount.
                when (isCasino) {
                    true -> {
                        val wagered = bonus.playedTurnoverAmount.orZero()
                        val remaining = TranslationsPrefService.offers.remaining
                        val turnover = TranslationsPrefService.offers.turnoverRequirement
                        val wageringFactor = bonus.wageringTurnoverFactor

                        WageringBonusRemainingProgressBar(
                            modifier = Modifier.padding(DefaultPadding),
                            total = bonus.turnoverAmount.orZero(),
                            remaining = wagered,
                            multiplier = wageringFactor,
                            currency = bonus.currency ?: "",
                            bonusType = bonus.typeText,
                            remainingText = remaining,
                            title = turnover,
                        )
                    }

                    else -> {
                        val wagered = bonus.playedTurnoverAmount.orZero()
                        val remaining = TranslationsPrefService.offers.remaining
                        val wageringAmount = TranslationsPrefService.offers.wageringAmount

                        WageringNoTurnoverBonusRemainingProgressBar(
                            modifier = Modifier.padding(DefaultPadding),
                            total = bonus.turnoverAmount.orZero(),
                            remaining = wagered,
                            currency = bonus.currency ?: "",
                            bonusType = bonus.typeText,
                            remainingText = remaining,
                            title = wageringAmount
                        )
                    }
                }
            }
        }
    }
}

/**
 * One bonus card in the list: a header by type, a progress block, then action buttons. It is
 * animated as a shared element between screens, and the six nullable callbacks are each invoked
 * with this bonus.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.bonusItem(
    bonus: BonusEntity,
    animatedVisibilityScope: AnimatedVisibilityScope,
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onPrimary: ((BonusEntity) -> Unit)? = null,
    onSecondary: ((BonusEntity) -> Unit)? = null,
    onTertiary: ((BonusEntity) -> Unit)? = null,
    onQuaternary: ((BonusEntity) -> Unit)? = null,
    onQuinary: ((BonusEntity) -> Unit)? = null,
    onSenary: ((BonusEntity) -> Unit)? = null,
    onAction: () -> Unit = {},
) {

    // The shared-element key includes the bonus id, so the matching card on the other screen must
    // use the same "generalContent/<id>" key. Bounds move with a 300 ms tween.
    val cardModifier = modifier
        .sharedElement(
            rememberSharedContentState("generalContent/${bonus.id}"),
            animatedVisibilityScope,
            boundsTransform = { _, _ -> tween(300) },
        )
        .fillMaxWidth()

    // A 24dp-cornered card with a 1dp outlineVariant border.
    val shape = RoundedCornerShape(24.dp)

    BaseCard(
        modifier = cardModifier,
        border = BorderStroke(
            1.dp,
            MaterialTheme.colorScheme.outlineVariant
        ),
        shape = shape,
    ) {
        // The whole column is clickable and sends the bonus to onSenary. A null onSenary leaves
        // the card clickable but without effect.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = true,
                    onClick = { onSenary?.invoke(bonus) }
                )
                .background(
                    MaterialTheme.colorScheme.surfaceContainer
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // expanded is passed as wagering, which only the All branch of generalContentByType
            // reads.
            generalContentByType(
                bonus = bonus,
                wagering = expanded,
                modifier = Modifier,
                onClick = onPrimary,
                onAction = onAction,
            )

            // The same expanded flag picks the progress bars in bonusProperties, for example
            // turnover with a multiplier versus the wagering amount.
            bonusProperties(
                bonus = bonus,
                isDetailsScreen = expanded,
                modifier = Modifier.fillMaxWidth()
            )

            // Shared by both button rows: horizontal and top padding from DialogUtils, at full
            // width.
            val buttonModifier = Modifier
                .padding(
                    start = DialogUtils.horizontalPadding(),
                    top = DialogUtils.topPadding(),
                    end = DialogUtils.horizontalPadding()
                )
                .fillMaxWidth()

            // Each flag requires both the bonus state and a non-null callback. Example: an
            // activatable version-2 bonus with onQuaternary set but onQuinary null shows activate
            // and no cancel. The pause and resume flags feed the state too, but
            // eldeNexButtonsDetailV2 draws only cancel and activate.
            if (bonus.isVersion2) {
                val isActiveAndPlayable = bonus.isActivatable() && onQuaternary != null
                val isCancelable = bonus.isCancelable() && onQuinary != null
                val isPausedAndPausable = bonus.canPause && bonus.isPaused() && onSecondary != null
                val isActiveAndNotPaused = bonus.canPause && !bonus.isPaused() && onTertiary != null

                val actionButtonsState = rememberEldeNexButtonState(
                    showPauseButton = isActiveAndNotPaused,
                    showResumeButton = isPausedAndPausable,
                    showCancelButton = isCancelable,
                    showActivateButton = isActiveAndPlayable
                )
                eldeNexButtonsDetailV2(
                    modifier = buttonModifier,
                    buttonsState = actionButtonsState,
                    onActivateClick = {
                        onQuaternary?.invoke(bonus)
                    },
                    onCancelClick = {
                        onQuinary?.invoke(bonus)
                    }
                )

            } else {
                // Older bonuses never get a cancel button, because showCancelButton is fixed to
                // false.
                val isActiveAndPlayable = bonus.isActivatable() && onQuaternary != null
                val isPausedAndPausable = bonus.canPause && bonus.isPaused() && onSecondary != null
                val isActiveAndNotPaused = bonus.canPause && !bonus.isPaused() && onTertiary != null
                val actionButtonsState = rememberEldeNexButtonState(
                    showPauseButton = isActiveAndNotPaused,
                    showResumeButton = isPausedAndPausable,
                    showCancelButton = false,
                    showActivateButton = isActiveAndPlayable
                )
                // bonusButtons shows at most one button. Each click lambda calls its callback with
                // this bonus through a safe call.
                bonusButtons(
                    modifier = buttonModifier,
                    state = actionButtonsState,
                    onPauseClick = {
                        onSecondary?.invoke(bonus)
                    },
                    onResumeClick = {
                        onTertiary?.invoke(bonus)
                    },
                    onActivateClick = {
                        onQuaternary?.invoke(bonus)
                    }
                )
            }
            // A 16dp spacer below the buttons, present even when no button is drawn.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Chooses the general amount card by bonus.type, not uiType, as an expression body. The `when`
 * lists every BonusUIType value, so each bonus gets exactly one card.
 */
@Composable
fun generalBonusAmountCardByType(
    bonus: BonusEntity,
    onBonusClick: ((BonusEntity) -> Unit)?,
) = when (bonus.type) {
    // Only FreeSpin gets the free-spin card, which also takes freeSpinCount through intOrZero.
    BonusUIType.FreeSpin -> {
        // The padding matches the button row: horizontal padding at the sides, topPadding above.
        GeneralFreeSpinBonusAmountCard(
            freeSpinCount = bonus.freeSpinCount.intOrZero(),
            amount = bonus.amount.doubleOrZero(),
            hasAttachedBonuses = bonus.hasAttachedBonus(),
            currency = bonus.currency.orEmpty(),
            modifier = Modifier.padding(
                start = DialogUtils.horizontalPadding(),
                top = DialogUtils.topPadding(),
                end = DialogUtils.horizontalPadding()
            ),
            isVersion2 = bonus.isVersion2,
            onClick = {
                onBonusClick?.invoke(bonus)
            }
        )
    }

    // All other types share the plain amount card, fed with amount, currency, the attached-bonus
    // flag and isVersion2.
    BonusUIType.FreeBet,
    BonusUIType.RealMoney,
    BonusUIType.Wagering,
    BonusUIType.RealWagering,
    BonusUIType.SportFreeBet,
    BonusUIType.FreeAmount,
    BonusUIType.SportRealWagering,
    BonusUIType.SportWagering,
    BonusUIType.CombinationSpinV2,
    BonusUIType.WagerSportV2,
    BonusUIType.WagerCasinoV2,
    BonusUIType.WagerMixedV2,
    BonusUIType.All -> {
        GeneralBonusAmountCard(
            amount = bonus.amount.doubleOrZero(),
            currency = bonus.currency.orEmpty(),
            hasAttachedBonuses = bonus.hasAttachedBonus(),
            modifier = Modifier.padding(
                start = DialogUtils.horizontalPadding(),
                top = DialogUtils.topPadding(),
                end = DialogUtils.horizontalPadding()
            ),
            isVersion2 = bonus.isVersion2,
            onClick = {
                onBonusClick?.invoke(bonus)
            }
        )
    }
}

/**
 * Paged bonus list. It fills the height, centres the cards horizontally and spaces them by
 * DialogUtils.listSpacing.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.bonusListColumn(
    bonuses: LazyPagingItems<BonusEntity>,
    onPrimary: ((BonusEntity) -> Unit)?,
    modifier: Modifier = Modifier,
    animatedVisibilityScope: AnimatedVisibilityScope,
    expanded: Boolean,
    onSecondary: ((BonusEntity) -> Unit)? = null,
    onTertiary: ((BonusEntity) -> Unit)? = null,
    onQuaternary: ((BonusEntity) -> Unit)? = null,
    onQuinary: ((BonusEntity) -> Unit)? = null,
    onSenary: ((BonusEntity) -> Unit)? = null,
    onAction: () -> Unit = {},
) {
    // PaddingValues takes start, top, end and bottom in that order, so listPadding goes on three
    // sides and topPadding on the top.
    LazyColumn(
        modifier = modifier.fillMaxHeight(),
        contentPadding = PaddingValues(
            DialogUtils.listPadding(),
            DialogUtils.topPadding(),
            DialogUtils.listPadding(),
            DialogUtils.listPadding()
        ),
        verticalArrangement = Arrangement.spacedBy(DialogUtils.listSpacing()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // All arguments are positional, so the callbacks map by order onto bonusList's parameters:
        // onPrimary to onShowMoreDetailsClick, onSecondary to onLanguageSelectionClick, and so on,
        // with onSenary going to onPauseClick. Reordering either list remaps them.
        bonusList(
            bonuses,
            this@bonusListColumn,
            animatedVisibilityScope,
            expanded,
            onPrimary,
            onSecondary,
            onTertiary,
            onQuaternary,
            onQuinary,
            onSenary,
            onAction,
        )
    }
}

/**
 * Activate button, always enabled, with onPrimary content colour and a medium shape. It is used by
 * all three button rows.
 */
@Composable
private fun drawActivateButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {

    FilledButton(
        text = TranslationsPrefService.general.activateButton,
        modifier = modifier,
        enabled = true,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        shape = MaterialTheme.shapes.medium,
        onClick = onClick,
    )
}

// Content of the bonus list: one item per loaded page entry.
@OptIn(ExperimentalSharedTransitionApi::class)
private fun LazyListScope.bonusList(
    pagingItems: LazyPagingItems<BonusEntity>,
    type: SharedTransitionScope,
    animatedOverlayZIndex: AnimatedVisibilityScope,
    isDetailsScreen: Boolean,
    onShowMoreDetailsClick: ((BonusEntity) -> Unit)?,
    onLanguageSelectionClick: ((BonusEntity) -> Unit)?,
    onActivateClick: ((BonusEntity) -> Unit)?,
    onCancelClick: ((BonusEntity) -> Unit)?,
    onResumeClick: ((BonusEntity) -> Unit)?,
    onPauseClick: ((BonusEntity) -> Unit)?,
    onPopUpDismissed: () -> Unit,
) {
    // One item per index up to itemCount. No key is given, so LazyColumn identifies items by
    // position. Each item builds a ListItemContent with the same callbacks and renders the entry
    // at that index.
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

/**
 * Bonus condition rows in a 16dp-cornered card. onDetailsClick receives the hint text of whichever
 * info icon is tapped.
 */
@Composable
fun bonusItem(
    bonus: BonusEntity,
    onDetailsClick: (String) -> Unit = {},
) {
    BaseCard(
        modifier = Modifier.padding(top = AppColors.contentPadding, bottom = AppColors.contentPadding),
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        shape = RoundedCornerShape(16.dp),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            if (bonus.isVersion2) {
                // Version-2 bonuses show the maximum transfer amount through formatAmount. The
                // safe call hands a null value to the row when the amount is absent.
                BonusInfoRow(TranslationsPrefService.offers.maxTransferAmount, bonus.maxTransferAmount?.formatAmount())
            }
            // The minimum-bet row is built from the formatted amount, a space and the currency.
            // Its icon sends minBetAmountText to onDetailsClick.
            if (bonus.minBetAmount != null) {
                BonusInfoRow(
                    TranslationsPrefService.offers.minBetAmount,
                    bonus.minBetAmount.formatAmount() + " " + bonus.currency,
                    icon = iconPainter(R.drawable.ic_info_outlined),
                    onClick = { onDetailsClick(TranslationsPrefService.offers.minBetAmountText) },
                )
            }
            // Bet type and event type rows are always added, with a possibly null value. The event
            // title is a function-typed property that is invoked only when both it and
            // sportEventType are non-null.
            BonusInfoRow(TranslationsPrefService.offers.betType, bonus.betType?.text)
            BonusInfoRow(TranslationsPrefService.offers.eventType, bonus.sportEventType?.title?.invoke())
            if (bonus.isVersion2) {
                // Version-2 odds rows need both bounds. For example, minEventOdds set with
                // maxEventOdds null drops the row. When present, the bounds are joined as "min -
                // max" after formatOdds.
                if (bonus.minEventOdds != null && bonus.maxEventOdds != null) {
                    BonusInfoRow(
                        TranslationsPrefService.offers.eventOdds,
                        bonus.minEventOdds.formatOdds() + " - " + bonus.maxEventOdds.formatOdds(),
                    )
                }
                // The total-odds row follows the same rule, using the total bounds under the
                // maximum-odd-total label.
                if (bonus.minTotalOdds != null && bonus.maxTotalOdds != null) {
                    BonusInfoRow(
                        TranslationsPrefService.offers.maxOddTotal,
                        bonus.minTotalOdds.formatOdds() + " - " + bonus.maxTotalOdds.formatOdds(),
                    )
                }
            } else {
                // Older bonuses list the minimum and maximum odds separately. A non-blank odd-type
                // text is added in brackets, so type text "X" gives "<odds> (X)", and a blank or
                // missing type leaves a trailing space.
                if (bonus.minOdds != null) {
                    BonusInfoRow(
                        TranslationsPrefService.offers.minOdd,
                        bonus.minOdds.formatOdds() + " " +
                            (bonus.minOddType?.takeIf { !it.text.isBlank() }?.let { "(" + it.text + ")" } ?: ""),
                    )
                }
                // The maximum-odds row is built like the minimum one, with maxOddType supplying
                // the bracketed text.
                if (bonus.maxOdds != null) {
                    BonusInfoRow(
                        TranslationsPrefService.offers.maxOdd,
                        bonus.maxOdds.formatOdds() + " " +
                            (bonus.maxOddType?.takeIf { !it.text.isBlank() }?.let { "(" + it.text + ")" } ?: ""),
                    )
                }
            }
            // The selection count is shown only when isPositive holds for it, and printed with
            // toString.
            if (bonus.minNumberOfSelections.isPositive()) {
                BonusInfoRow(
                    TranslationsPrefService.offers.minNumberOfSelections,
                    bonus.minNumberOfSelections.toString(),
                )
            }
            // Both bounds are needed, and they are interpolated as raw values without formatOdds.
            if (bonus.pellaDexMinTotalOdds != null && bonus.pellaDexMaxTotalOdds != null) {
                BonusInfoRow(
                    TranslationsPrefService.offers.pellaDexOdds,
                    "${bonus.pellaDexMinTotalOdds} - ${bonus.pellaDexMaxTotalOdds}",
                )
            }
            // The row for this minimum selection count is shown only when the value is positive,
            // and printed with toString.
            if (bonus.pellaDexMinNumberOfSelections.isPositive()) {
                BonusInfoRow(
                    TranslationsPrefService.offers.pellaDexMinNumberOfSelections,
                    bonus.pellaDexMinNumberOfSelections.toString(),
                )
            }
            if (bonus.autoCancellation) {
                BonusInfoRow(
                    TranslationsPrefService.offers.bonusAutoCancellation,
                    TranslationsPrefService.offers.autoCancellationAvailable,
                    icon = iconPainter(R.drawable.ic_info_outlined),
                    onClick = { onDetailsClick(TranslationsPrefService.offers.bonusAutocancellationHint) },
                )
            }
            // The cash-out row has a fixed "available" value and no icon.
            if (bonus.isCashoutAllowed) {
                BonusInfoRow(
                    TranslationsPrefService.offers.cashoutAllowed,
                    TranslationsPrefService.offers.available,
                )
            }
            // The device-type row may vanish when there is no text. Its icon sends the device-type
            // hint through invokeBonusDeviceTypeText.
            deviceTypes(bonus, onClick = { invokeBonusDeviceTypeText(onDetailsClick) })
            // Dates always close the list.
            BonusInfoRow(TranslationsPrefService.offers.startDate, bonus.startTime)
            BonusInfoRow(TranslationsPrefService.offers.endDate, bonus.finishTime)
        }
    }
}

/**
 * The progress block under each list card, chosen by uiType. isDetailsScreen is passed on as the
 * flag that picks turnover versus wagering-amount bars.
 */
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
        // All branches share this modifier: itemSpacing on top and contentPadding on both sides.
        // It is applied separately to the icon and to the card inside each block.
        val paddingModifier = Modifier.padding(
            top = AppColors.itemSpacing,
            start = AppColors.contentPadding,
            end = AppColors.contentPadding,
        )
        when (bonus.uiType) {
            // All, RealMoney and SportRealWagering each go to SportRealWager.
            BonusUIType.All -> SportRealWager(bonus, isDetailsScreen, paddingModifier)
            BonusUIType.RealMoney -> SportRealWager(bonus, isDetailsScreen, paddingModifier)
            BonusUIType.SportRealWagering -> SportRealWager(bonus, isDetailsScreen, paddingModifier)
            // isDetailsScreen arrives in SportStandardWager's isCasino parameter.
            BonusUIType.SportWagering,
            BonusUIType.WagerSportV2 -> SportStandardWager(bonus, paddingModifier, isDetailsScreen)
            BonusUIType.SportFreeBet -> SportFreeBetInfo(bonus, paddingModifier)
            // showProgress is true only for CombinationSpinV2. A FreeAmount bonus therefore shows
            // just the icon, even when active.
            BonusUIType.FreeAmount,
            BonusUIType.CombinationSpinV2 -> casinoFreeAmountInfo(
                bonus,
                paddingModifier,
                bonus.uiType != BonusUIType.FreeAmount,
            )
            // FreeSpin shows the spin-count card only when the bonus is active and not combined.
            BonusUIType.FreeSpin -> casinoFreeSpinInfo(bonus, paddingModifier)
            // The three wagering types share casinoStandardWagerInfo, where version-2 bonuses
            // always get the wagering-amount bar.
            BonusUIType.Wagering,
            BonusUIType.WagerCasinoV2,
            BonusUIType.WagerMixedV2 -> casinoStandardWagerInfo(bonus, paddingModifier, isDetailsScreen)
            // The free-bet block checks only isActive before showing its remaining-amount card.
            BonusUIType.FreeBet -> casinoFreeBetInfo(bonus, paddingModifier)
            BonusUIType.RealWagering -> CasinoRealWagerInfo(bonus, paddingModifier, isDetailsScreen)
        }
    }
}

/**
 * Single-button row for older bonuses.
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
    // When no button is visible, no Row is emitted, so its modifier padding disappears too.
    if (state.isAnyButtonVisible) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
        ) {
            // The if/else chain shows at most one button, in priority activate, resume, pause.
            // Example: a state with both activate and pause set shows only activate, at full row
            // width through weight 1.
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

/**
 * Remaining-amount block for free-amount and combination-spin bonuses. bonusProperties sets
 * showProgress from the type.
 */
@Composable
private fun casinoFreeAmountInfo(
    entity: BonusEntity,
    modifier: Modifier,
    showProgress: Boolean
) {
    Column {
        BonusInfoContent(
            bonus = entity,
            modifier = modifier,
        )

        // The card needs an active bonus and showProgress.
        if (entity.isActive() && showProgress) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(
                        0.dp,
                        Color.Transparent,
                        MaterialTheme.shapes.medium,
                    ),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                // This title check reads entity.type while the caller chose showProgress from
                // uiType. A CombinationSpinV2 type gets the used-free-spins title, and any other
                // type gets its type text.
                BonusRemainingProgressBar(
                    modifier = Modifier.padding(cardContentPadding),
                    remaining = entity.remainAmount.doubleOrZero(),
                    remainingText = TranslationsPrefService.offers.remaining,
                    total = entity.amount.doubleOrZero(),
                    currency = entity.currency.orEmpty(),
                    title = if (entity.type == BonusUIType.CombinationSpinV2) TranslationsPrefService.offers.usedFreeSpins else entity.typeText,
                )
            }
        }
    }
}

/**
 * Remaining-amount block for FreeBet bonuses: the icon, then, for an active bonus, remaining
 * against total amount.
 */
@Composable
private fun casinoFreeBetInfo(
    entity: BonusEntity,
    modifier: Modifier,
) {
    Column {
        BonusInfoContent(
            bonus = entity,
            modifier = modifier,
        )

        if (entity.isActive()) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(
                        0.dp,
                        Color.Transparent,
                        MaterialTheme.shapes.medium
                    ),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                // Both amounts go through doubleOrZero, and the title is the bonus type text.
                BonusRemainingProgressBar(
                    modifier = Modifier.padding(cardContentPadding),
                    remaining = entity.remainAmount.doubleOrZero(),
                    remainingText = TranslationsPrefService.offers.remaining,
                    total = entity.amount.doubleOrZero(),
                    currency = entity.currency.orEmpty(),
                    title = entity.typeText,
                )
            }
        }
    }
}

/**
 * Public twin of casinoFreeBetInfo with the same body.
 */
@Composable
fun casinoFreeBetInfoDetail(
    bonus: BonusEntity,
    modifier: Modifier,
) {
    Column {
        BonusInfoContent(
            bonus = bonus,
            modifier = modifier,
        )

        if (bonus.isActive()) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(
                        0.dp,
                        Color.Transparent,
                        MaterialTheme.shapes.medium
                    ),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                BonusRemainingProgressBar(
                    modifier = Modifier.padding(cardContentPadding),
                    remaining = bonus.remainAmount.doubleOrZero(),
                    remainingText = TranslationsPrefService.offers.remaining,
                    total = bonus.amount.doubleOrZero(),
                    currency = bonus.currency.orEmpty(),
                    title = bonus.typeText,
                )
            }
        }
    }
}

/**
 * Single-button row for detail screens, in the same priority as bonusButtons: activate first, then
 * resume, then pause.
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
        // Buttons are spaced by AppColors.buttonSpacing and aligned to the top.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(AppColors.buttonSpacing()),
            verticalAlignment = Alignment.Top
        ) {
            // The first matching branch of the `when` runs, so only one button gets this weight-1
            // modifier and fills the row.
            val weightModifier = Modifier.weight(1f)

            when {
                buttonsState.showActivateButton -> drawActivateButton(
                    modifier = weightModifier,
                    onClick = onActivateClick
                )

                // Resume and pause are drawn with isEnabled false here, so they show in the row
                // but do not react to taps. Only activate is always enabled.
                buttonsState.showResumeButton -> resumeBonusButton(
                    modifier = weightModifier,
                    isEnabled = false,
                    onClick = onResumeClick
                )

                buttonsState.showPauseButton -> pauseBonusButton(
                    modifier = weightModifier,
                    isEnabled = false,
                    onClick = onPauseClick
                )
            }
        }
    }
}

/**
 * Version-2 button row that can show cancel and activate side by side.
 */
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
            verticalAlignment = Alignment.Top
        ) {
            // When enabled is false, the plain Modifier replaces the weight, and the cancel branch
            // below is skipped entirely.
            val weightModifier = if (enabled) Modifier.weight(1f) else Modifier

            // With enabled true, cancel is drawn first, so it sits at the start of the row when
            // both buttons appear.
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

            // Activate is drawn whenever the state asks for it. With both buttons present, each
            // takes half the row width through weight 1.
            if (buttonsState.showActivateButton) {
                drawActivateButton(
                    modifier = weightModifier,
                    onClick = onActivateClick
                )
            }
        }
    }

}

// ------------------------------------------------------------------------
// SportFreeBetInfoDetail
// ------------------------------------------------------------------------

@Composable
fun SportFreeBetInfoDetail(
    bonus: BonusEntity,
    modifier: Modifier,
) {
    // Public remaining-amount block for sport free bets. Unlike SportFreeBetInfo it requires an
    // active bonus rather than a non-null remainAmount, and it tints the card onPrimary.
    Column {
        BonusInfoContent(bonus, modifier)

        if (bonus.isActive()) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.onPrimary
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                // These arguments are positional: modifier, remaining amount, remaining label,
                // total amount, currency and title, all matching the named order used by the other
                // calls to this bar.
                BonusRemainingProgressBar(
                    Modifier.padding(cardContentPadding),
                    bonus.remainAmount.orZero(),
                    TranslationsPrefService.offers.remaining,
                    bonus.amount.orZero(),
                    bonus.currency.orEmpty(),
                    bonus.typeText
                )
            }
        }
    }
}

/**
 * Header for SportFreeBet bonuses. onBonusDetailClick goes to the amount card and onTypeCardClick
 * to the date overlay.
 */
@Composable
@NonRestartableComposable
private fun EldeNexGeneralContentSportFreeBetInfo(
    entity: BonusEntity,
    modifier: Modifier = Modifier,
    onBonusDetailClick: ((BonusEntity) -> Unit)? = null,
    onTypeCardClick: () -> Unit = {}
) {
    Box(modifier = modifier) {
        Column {
            Box {
                // A non-empty banner URL selects the remote image, and the type drawable is the
                // fallback.
                if (entity.mobileBannerUrl.isNotEmpty()) {
                    AsyncImage(
                        model = entity.mobileBannerUrl,
                        contentDescription = entity.mobileBannerUrl,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.FillWidth
                    )
                } else {
                    Image(
                        painter = painterResource(entity.getTypeLabelRes()),
                        contentDescription = "Item Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentScale = ContentScale.Crop
                    )
                }
                // V2 Pill Badge
                if (entity.isVersion2) {
                    // The badge sits at the bottom-start corner of the banner and only on
                    // version-2 bonuses.
                    EldeNexStatus(
                        bonus = entity,
                        modifier = Modifier
                            .padding(start = 8.dp, bottom = 24.dp)
                            .align(Alignment.BottomStart)
                    )
                }
            }
            bonusInfoAndIdText(entity, Modifier)
            // The name text is padded with the imported horizontalPadding dimension.
            GeneralBonusNameText(entity, Modifier.padding(horizontal = HorizontalPadding))
            // A null onBonusDetailClick is passed through unchanged.
            generalBonusAmountCardByType(entity, onBonusDetailClick)
        }
        // The date overlay is drawn last, over the banner.
        DateComponent(entity, onTypeCardClick)
    }
}

// ------------------------------------------------------------------------
// SportRealWager
// ------------------------------------------------------------------------

@Composable
private fun SportRealWager(
    entity: BonusEntity,
    isWagering: Boolean,
    modifier: Modifier = Modifier,
) {
    // Progress block for All, RealMoney and SportRealWagering bonuses, and also the header for All
    // through generalContentByType. It tints the card onPrimary.
    Column {
        BonusInfoContent(entity, modifier)

        if (entity.isActive()) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(0.dp, Color.Transparent, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.onPrimary
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                // isWagering, which is expanded or isDetailsScreen from the callers, chooses the
                // turnover bar with its multiplier over the wagering-amount bar. Both read
                // playedTurnoverAmount and turnoverAmount through orZero.
                if (isWagering) {
                    WageringBonusRemainingProgressBar(
                        modifier = Modifier.padding(cardContentPadding),
                        remaining = entity.playedTurnoverAmount.orZero(),
                        total = entity.turnoverAmount.orZero(),
                        multiplier = entity.wageringTurnoverFactor,
                        currency = entity.currency.orEmpty(),
                        title = TranslationsPrefService.offers.turnoverRequirement,
                        bonusType = entity.typeText,
                        remainingText = TranslationsPrefService.offers.remaining,
                    )
                } else {
                    WageringNoTurnoverBonusRemainingProgressBar(
                        modifier = Modifier.padding(cardContentPadding),
                        remaining = entity.playedTurnoverAmount.orZero(),
                        total = entity.turnoverAmount.orZero(),
                        currency = entity.currency.orEmpty(),
                        bonusType = entity.typeText,
                        remainingText = TranslationsPrefService.offers.remaining,
                        title = TranslationsPrefService.offers.wageringAmount,
                    )
                }
            }
        }
    }
}

// ------------------------------------------------------------------------
// Collect / added-amount card parts
// ------------------------------------------------------------------------

// The amount the player can still take out of the bonus: its cash-out amount, when cash-out is
// allowed. Null hides the collect row of bonusAmountCardByType.
private fun BonusEntity.collectableAmount(): Double? = cashoutAmount.takeIf { isCashoutAllowed }

// The amount the bonus has already added to the balance (its redeemed amount).
private fun BonusEntity.addedAmount(): Double? = redeemedAmount

// The remaining-amount card is hidden while the bonus is not running, as in the other detail
// cards, which show their status card only for an active bonus.
private fun BonusEntity.isRemainingHidden(): Boolean = !isActive()

/**
 * Target of the elvis fallback on the claim button, so a null callback still ends in a call that
 * does nothing.
 */
private fun noOpAction() {}

/**
 * These colours are used only by the collect and added-amount strips. The two accent values frame
 * the gradient border.
 */
private val OffersAccentYellowDark = Color(0xFFC79A1E)
private val OffersBorderBlue = Color(0xFF2F6FDE)
/**
 * Content colour of the claim button.
 */
private val OffersAccentDeep = Color(0xFF14213D)
/**
 * Top, middle and bottom stops of the strip's background gradient.
 */
private val GradientTop = Color(0xFF24366E)
private val GradientMid = Color(0xFF1A2858)
private val GradientBottom = Color(0xFF111B40)

// The "+amount" text of the collect card.
@Composable
private fun AddMoneyText(countPrefix: String) {
    // The amount is kept to one line and ends in an ellipsis when it is too wide for its half of
    // the strip.
    Text(
        text = countPrefix,
        color = OffersAccentYellowDark,
        style = MaterialTheme.typography.titleMedium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

// Turnover bar: played against the total turnover, with the turnover still left below it.
@Composable
private fun TurnoverPlayedTurnoverLeft(
    modifier: Modifier,
    totalTurnover: Double,
    playedTurnover: Double,
    remainingTurnover: Double?,
    currencySymbol: String,
    @Suppress("UNUSED_PARAMETER") playedTurnoverLabel: String,
    turnoverLeftLabel: String,
    totalTurnoverLabel: String,
) {
    // A non-null remainingTurnover is used as given. Otherwise the remaining value is the total
    // minus the played turnover, for example 1000.0 total and 250.0 played give 750.0. The
    // total-turnover label becomes the bar's title.
    BonusRemainingProgressBar(
        modifier = modifier,
        remaining = remainingTurnover ?: (totalTurnover - playedTurnover),
        remainingText = turnoverLeftLabel,
        total = totalTurnover,
        currency = currencySymbol,
        title = totalTurnoverLabel,
    )
}
