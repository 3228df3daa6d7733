/*
 * Builds the Compose UI for a paged bonus list and for a single bonus card with its header,
 * property rows and action buttons. BonusListColumn puts a balance switcher row above the paged
 * items and hands each loaded bonus to BonusCard, passing every callback through unchanged.
 * BonusItem builds its card from BonusHeader, GalveTraProperties and BonusButtons. It works out
 * which actions to offer from the bonus state and from which callbacks are non-null. Labels are
 * read from TranslationsPrefService at composition time, and BonusRowItem drops any row whose
 * value is null or empty.
 */
package bonus.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import bonusbuttons.BonusButtonsState
import bonusbuttons.rememberBonusButtonsState
import bonusviews.BonusCard
import bonusviews.SwitchRow
import buttons.DetailsButton
import buttonkit.IconTextButton
import buttons.PrimaryButton
import buttons.SecondaryButton
import androidx.compose.material3.Card
import androidx.compose.ui.res.painterResource
import app.zenlerel.CUClientZenleRelState
import casino.ui.texts.IdText
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.BonusTriggerType
import com.selvetia.casino.domain.enums.bonuses.BonusTypeAlt
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import designsystem.R
import dimens.spacingLarge
import dimens.spacingMedium
import dimens.spacingSmall
import dimens.spacingTiny
import ui.dividers.AppDivider
import app.util4.isPositiveInt
import app.util4.orZero
import indicators.ColorDot
import spacers.WeightSpacer
import texts.LabelValueRow
import texts.SecondaryText

/**
 * Renders one scrollable column: a fixed switcher item first, then one item per paged bonus. Every
 * per-bonus callback goes to BonusCard as given, and the cards always get isHistory = false. The
 * switch state is read from clientZenleRelState, and toggles are only reported through
 * onSwitchCheckedChange. This function does not change clientZenleRelState itself.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.BonusListColumn(
    bonuses: LazyPagingItems<BonusEntity>,
    clientZenleRelState: CUClientZenleRelState,
    animatedVisibilityScope: AnimatedVisibilityScope,
    modifier: Modifier = Modifier,
    showBalanceSwitcher: Boolean = false,
    showButtons: Boolean = false,
    onBonusClicked: ((BonusEntity) -> Unit)? = null,
    onBonusRequired: ((BonusEntity) -> Unit)? = null,
    onBonusDetails: ((BonusEntity) -> Unit)? = null,
    onBonusActivated: ((BonusEntity) -> Unit)? = null,
    onBonusRemoved: ((BonusEntity) -> Unit)? = null,
    onBonusTapped: ((BonusEntity) -> Unit)? = null,
    onBonusSelected: (String) -> Unit = {},
    onSwitchCheckedChange: (Boolean) -> Unit
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The switcher is the first list item, so it scrolls away with the bonuses rather than
        // staying pinned. Its info action sends the balanceSwitcherInfo translation text to
        // onBonusSelected, not a bonus id.
        item {
            val balanceSwitcher = TranslationsPrefService.offers.balanceSwitcher
            SwitchRow(
                Modifier
                    .padding(bottom = spacingLarge)
                    .fillMaxWidth(),
                true,
                clientZenleRelState.isZenleRelEnabledState,
                balanceSwitcher,
                onSwitchCheckedChange,
                { onBonusSelected(TranslationsPrefService.offers.balanceSwitcherInfo) }
            )
        }
        // Reading bonuses[index] here, in the key lambda and below, goes through
        // LazyPagingItems.get. That call can trigger loading of further pages and returns null for
        // slots not loaded yet, in which case the key falls back through orZero.
        items(
            count = bonuses.itemCount,
            key = { index -> bonuses[index]?.id.orZero() },
        ) { index ->
            val bonus = bonuses[index]
            // Placeholder slots, which are null while a page loads, still take up an index but
            // draw nothing. The list can therefore briefly show fewer cards than itemCount.
            if (bonus != null) {
                BonusCard(
                    clientZenleRelState.isZenleRelEnabledState,
                    bonus,
                    animatedVisibilityScope,
                    Modifier.fillMaxWidth(),
                    showBalanceSwitcher = showBalanceSwitcher,
                    isHistory = false,
                    showButtons = showButtons,
                    onBonusClicked = onBonusClicked,
                    onBonusRequired = onBonusRequired,
                    onBonusDetails = onBonusDetails,
                    onBonusActivated = onBonusActivated,
                    onBonusRemoved = onBonusRemoved,
                    onBonusTapped = onBonusTapped,
                    onBonusSelected = onBonusSelected
                )
            }
        }
    }
}

/**
 * Draws a label/value row only when value is non-null and non-empty, so callers can pass optional
 * fields straight in. For example, a null betType gives no row at all, while a blank but non-empty
 * string such as " " still draws one.
 */
@Composable
fun BonusRowItem(
    label: String,
    value: String?,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    icon: Painter? = null,
    onClick: (() -> Unit)? = null
) {
    if (!value.isNullOrEmpty())
        LabelValueRow(modifier, label, value, maxLines, icon = icon, onClick = onClick)
}

/**
 * Shows a small colored dot and the status text, with an optional category chip pushed to the far
 * end by WeightSpacer. The chip appears only when showNewPlat is true and the IS_NEW_PLAT build
 * flag is set. When reached through BonusItem and BonusHeader, that means a bonus whose isVersion2
 * is false on such a build.
 */
@Composable
private fun BonusStatus(
    entity: BonusEntity,
    modifier: Modifier = Modifier,
    showNewPlat: Boolean = false
) {
    val status = entity.status
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ColorDot(
            size = 6.dp,
            color = status.getColor(),
            padding = PaddingValues(end = spacingSmall)
        )
        // Expired bonuses use the theme's outline color so their status reads as dimmed. Every
        // other status uses onSurface.
        BonusStatusText(
            status.text,
            Modifier.padding(horizontal = spacingSmall),
            if (status == BonusStatus.Expired) MaterialTheme.colorScheme.outline else MaterialTheme.colorScheme.onSurface
        )
        WeightSpacer()
        if (showNewPlat && BuildConfigApp.IS_NEW_PLAT) {
            BonusCategoryUI(entity.type.text)
        }
    }
}

@Composable
private fun BonusStatusText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurface
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.Normal,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * The title is capped at two lines with an ellipsis and a fixed 21.sp line height, so a long bonus
 * type name cannot make the card taller than two lines of text.
 */
@Composable
fun BonusTitleText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 21.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
private fun ActivateButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    PrimaryButton(
        modifier,
        TranslationsPrefService.general.activateButton,
        enabled,
        onClick
    )
}

@Composable
private fun CancelBonusButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    SecondaryButton(
        TranslationsPrefService.general.cancelButton,
        modifier,
        true,
        onClick = onClick
    )
}

@Composable
private fun PauseBonusButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    IconTextButton(
        painterResource(R.drawable.ic_pause),
        TranslationsPrefService.offers.pauseButton,
        modifier,
        enabled,
        onClick = onClick,
    )
}

@Composable
private fun ResumeBonusButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    IconTextButton(
        painterResource(R.drawable.ic_resume_outline),
        TranslationsPrefService.offers.resumeButton,
        modifier,
        enabled,
        onClick = onClick,
    )
}

/**
 * A 100.dp corner radius is more than half of any usual button height, so the shape renders as a
 * full pill.
 */
@Composable
private fun RewardButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.outlineVariant,
        ),
        contentPadding = PaddingValues(spacingSmall)
    ) {}
}

/**
 * Lays out at most two equal-width buttons: an optional cancel button plus one main action. When
 * state.isVisible is false, the whole row is skipped, including its padding.
 */
@Composable
private fun BonusButtons(
    modifier: Modifier = Modifier,
    state: BonusButtonsState = rememberBonusButtonsState(),
    onPause: () -> Unit = {},
    onResume: () -> Unit = {},
    onActivate: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    if (state.isVisible)
        Row(
            modifier = modifier
                .padding(spacingLarge)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacingMedium)
        ) {
            if (state.canCancel) CancelBonusButton(Modifier.weight(1f), onCancel)
            // Only one of activate, resume and pause is shown, in that order of priority. For
            // example, a bonus that can be both activated and resumed shows only Activate. When
            // isActivateDisabled is true, Activate is drawn disabled rather than hidden.
            if (state.canActivate) {
                ActivateButton(Modifier.weight(1f), !state.isActivateDisabled, onActivate)
            } else if (state.canResume) {
                ResumeBonusButton(Modifier.weight(1f), onClick = onResume)
            } else if (state.canPause) {
                PauseBonusButton(Modifier.weight(1f), onClick = onPause)
            }
        }
}

@Composable
private fun BonusCategoryUI(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier
            .background(MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.extraLarge)
            .padding(spacingMedium),
        color = MaterialTheme.colorScheme.outline,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Stacks the status row, the two-line title and the id/date texts. Here showTopPadding controls
 * only the category chip, through showNewPlat, and the chip also requires entity.isVersion2 to be
 * false.
 */
@Composable
private fun BonusHeader(
    entity: BonusEntity,
    modifier: Modifier = Modifier,
    showTopPadding: Boolean = false,
    onClick: ((BonusEntity) -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = spacingMedium)
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = spacingLarge)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BonusStatus(
                entity,
                showNewPlat = showTopPadding && !entity.isVersion2,
            )
            // The reward button is added only for bonuses with an attached bonus. Its click hands
            // the whole entity to onClick and does nothing when onClick is null.
            if (entity.hasAttachedBonus()) {
                RewardButton(onClick = { onClick?.invoke(entity) })
            }
        }
        BonusTitleText(
            entity.typeText,
            modifier = Modifier
                .padding(bottom = spacingSmall)
                .fillMaxWidth()
        )
        SecondaryTexts(entity, Modifier.fillMaxWidth())
    }
}

/**
 * The id line is always shown, while the start/end date line is added only when startEndText is
 * not empty.
 */
@Composable
private fun SecondaryTexts(
    entity: BonusEntity,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        val spacing = spacingTiny
        IdText(entity.id.toString(), Modifier.padding(vertical = spacing))
        if (entity.startEndText.isNotEmpty()) {
            SecondaryText(entity.startEndText, Modifier.padding(top = spacing))
        }
    }
}

/**
 * Lists the bonus properties as label/value rows. BonusRowItem omits any row whose value is null
 * or empty, so the column's height varies from bonus to bonus.
 */
@Composable
fun GalveTraProperties(bonus: BonusEntity, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(vertical = spacingMedium)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BonusRowItem(TranslationsPrefService.offers.bonusName, bonus.name)
        BonusRowItem(TranslationsPrefService.offers.amount, bonus.amountText)
        BonusRowItem(TranslationsPrefService.offers.redeemedAmount, bonus.redeemedAmountText)
        BonusRowItem(TranslationsPrefService.offers.betType, bonus.betType?.text)
        // Odds rows are hidden for RealMoney UI bonuses. The built text is never empty, so the row
        // shows whenever minOdds is set. For example, minOdds 1.5 with a type text "X" gives "1.5
        // (X)", and with no type or a blank type text it gives "1.5 " with a trailing space.
        if (bonus.minOdds != null && bonus.uiType != BonusUIType.RealMoney) {
            val minOddType = bonus.minOddType?.takeIf { it.text.isNotBlank() }
            BonusRowItem(
                TranslationsPrefService.offers.minOdd,
                "${bonus.minOdds} ${minOddType?.let { "(${it.text})" } ?: ""}"
            )
        }
        if (bonus.maxOdds != null && bonus.uiType != BonusUIType.RealMoney) {
            val maxOddType = bonus.maxOddType?.takeIf { it.text.isNotBlank() }
            BonusRowItem(
                TranslationsPrefService.offers.maxOdd,
                "${bonus.maxOdds} ${maxOddType?.let { "(${it.text})" } ?: ""}"
            )
        }
        // The balance type row shows only on builds where IS_NEW_PLAT is false, and only when the
        // raw newType equals the RealMoney alt type value.
        if (!BuildConfigApp.IS_NEW_PLAT && bonus.newType == BonusTypeAlt.RealMoney.type) {
            BonusRowItem(TranslationsPrefService.offers.balanceType, bonus.walletTypeText)
        }
        // This row is gated by isPositiveInt, so the selection count is added only when that check
        // passes on the nullable value.
        if (bonus.minNumberOfSelections.isPositiveInt()) {
            BonusRowItem(
                TranslationsPrefService.offers.minNumSelections,
                bonus.minNumberOfSelections?.toString()
            )
        }
        BonusRowItem(TranslationsPrefService.offers.wagerRemaining, bonus.turnoverLeftText)
        // The triggered date is shown for every trigger type except NoTrigger. It is still dropped
        // by BonusRowItem if dateTriggered is null or empty.
        if (bonus.trigger != BonusTriggerType.NoTrigger) {
            BonusRowItem(TranslationsPrefService.offers.dateTriggered, bonus.dateTriggered)
        }
        BonusRowItem(TranslationsPrefService.offers.period, bonus.periodHours)
    }
}

/**
 * Draws one bonus as a card with a header, a divider, property rows, action buttons and an
 * optional details button. Each action is offered only when the bonus allows it and its callback
 * is non-null. Buttons map to callbacks as follows: pause to onBonusRequired, resume to
 * onBonusDetails, activate to onBonusActivated and cancel to onBonusRemoved. Tapping anywhere on
 * the card body and pressing the details button both call onBonusTapped.
 */
@Composable
fun BonusItem(
    bonus: BonusEntity,
    modifier: Modifier = Modifier,
    showTopPadding: Boolean = false,
    showCancel: Boolean = false,
    onBonusClicked: ((BonusEntity) -> Unit)? = null,
    onBonusRequired: ((BonusEntity) -> Unit)? = null,
    onBonusDetails: ((BonusEntity) -> Unit)? = null,
    onBonusActivated: ((BonusEntity) -> Unit)? = null,
    onBonusRemoved: ((BonusEntity) -> Unit)? = null,
    onBonusTapped: ((BonusEntity) -> Unit)? = null,
    onBonusSelected: (String) -> Unit = {}
) {
    Card(
        modifier
            .padding(vertical = spacingSmall)
            .fillMaxWidth()
    ) {
        val contentPadding = PaddingValues(horizontal = spacingLarge, vertical = spacingSmall)
        // End alignment pushes narrower children, such as the details button, to the trailing
        // edge. Children that fill the width are not affected.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding()
                .clickable {
                    onBonusTapped?.invoke(bonus)
                },
            horizontalAlignment = Alignment.End
        ) {
            // Passes !bonus.isVersion2 as the header's showTopPadding. Together with BonusStatus,
            // this lets the category chip appear only for non-version-2 bonuses on IS_NEW_PLAT
            // builds.
            BonusHeader(
                bonus,
                Modifier.padding(contentPadding),
                !bonus.isVersion2,
                onBonusClicked
            )
            AppDivider(Modifier.padding(horizontal = spacingLarge))
            GalveTraProperties(bonus, Modifier.padding(contentPadding))
            val canActivate = bonus.isActivatable() && onBonusActivated != null
            // Cancel needs three things: the bonus is cancelable, this item's showTopPadding is
            // true, and onBonusRemoved is given. With showTopPadding left at its default of false,
            // canCancel is always false.
            val canCancel = bonus.isCancelable() && showTopPadding && onBonusRemoved != null
            // Pause and resume both require canPause and are split by isPaused, so at most one of
            // them is true for a given bonus.
            val canPause = bonus.canPause && !bonus.isPaused() && onBonusRequired != null
            val canResume = bonus.canPause && bonus.isPaused() && onBonusDetails != null
            // The flags are passed to rememberBonusButtonsState by position, after showCancel, so
            // their order must match that function's parameters.
            BonusButtons(
                Modifier.fillMaxWidth(),
                rememberBonusButtonsState(showCancel, canResume, canPause, canCancel, canActivate),
                onPause = { onBonusRequired?.invoke(bonus) },
                onResume = { onBonusDetails?.invoke(bonus) },
                onActivate = { onBonusActivated?.invoke(bonus) },
                onCancel = { onBonusRemoved?.invoke(bonus) }
            )
            // The details button uses the same onBonusTapped callback as the card click. When that
            // callback is null, the button is left out and a tap on the card body does nothing.
            if (onBonusTapped != null) {
                AppDivider()
                DetailsButton(
                    onClick = {
                        onBonusTapped(bonus)
                    }
                )
            }
        }
    }
}
