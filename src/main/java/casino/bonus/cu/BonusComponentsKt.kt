/*
 * Compose building blocks for a bonus detail screen: rows of action buttons driven by a
 * BonusButtonsState, and a properties card chosen by the bonus UI type.
 * CUBonusDetailPropertiesByType sends each BonusEntity to one private card composable. Each card
 * lays out BonusRowItem rows, with labels from TranslationsPrefService and values read from the
 * entity. Rows with an info icon pass a hint string up through onInfoClick, so the caller decides
 * how to show it. The three public button rows read the same state flags: activate wins over
 * resume, and resume wins over pause. Cancel is shown alone, never, or after the other button,
 * depending on which row is used.
 */
package casino.bonus.cu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import bonus.ui.BonusRowItem
import bonusbuttons.BonusButtonsState
import bonusbuttons.rememberBonusButtonsState
import buttons.SecondaryButton
import ui.button.FilledButton
import app.ui.components.BaseCard as AppCard
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.horizontalSpacing
import dimens.verticalSpacing
import app.util4.formatNumberString
import app.util4.orZero
import app.util4.isPositiveInt
import app.util4.formatGroupedMaxTwo as formatDecimal
import androidx.compose.ui.res.painterResource as iconPainter
import icons.R as IconsR
import uikit.R as UiKitR

/**
 * Only the cancel button of the bonus buttons row, shown when the state allows cancelling.
 */
@Composable
@NonRestartableComposable
fun CUCancelBonusButtonDetail(
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
    state: BonusButtonsState = rememberBonusButtonsState(),
    onPauseClick: () -> Unit = {},
    onResumeClick: () -> Unit = {},
    onActivateClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {
    // When the state is not visible nothing is emitted at all, so the Row, its modifier and its
    // spacing take no space in the parent layout.
    if (state.isVisible) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
        ) {
            // weight is a RowScope modifier, so it is built inside the Row lambda; with fillWidth
            // every button in the row gets an equal share, and a single button takes the full
            // width.
            val buttonModifier = if (fillWidth) Modifier.weight(1f) else Modifier
            // Only the cancel flag is read here; when canCancel is false the Row is still emitted
            // but stays empty.
            if (state.canCancel) {
                CUCancelBonusButton(buttonModifier, onCancelClick)
            }
        }
    }
}

/**
 * Activate, resume or pause button of a bonus, without the cancel button.
 */
@Composable
@NonRestartableComposable
fun CUBonusButtonsDetail(
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
    state: BonusButtonsState = rememberBonusButtonsState(),
    onPauseClick: () -> Unit = {},
    onResumeClick: () -> Unit = {},
    onActivateClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {
    // Same visibility gate as the cancel-only row; the two rows can be placed side by side or
    // apart, since each decides on its own.
    if (state.isVisible) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
        ) {
            // Built the same way as in the other rows so the buttons line up when the rows are
            // stacked.
            val buttonModifier = if (fillWidth) Modifier.weight(1f) else Modifier
            // Activation takes priority: with canActivate and canPause both true, only the
            // activate button is shown.
            if (state.canActivate) {
                CUActivateButton(buttonModifier, true, onActivateClick)
            } else {
                // Resume is checked before pause, so if both flags are true the resume button is
                // shown; if neither is true the Row stays empty.
                if (state.canResume) {
                    CUResumeBonusButton(modifier = buttonModifier, onClick = onResumeClick)
                } else if (state.canPause) {
                    CUPauseBonusButton(modifier = buttonModifier, onClick = onPauseClick)
                }
            }
        }
    }
}

/**
 * The cancel button is always enabled. It takes the fill of the pause and resume buttons, with the
 * text in onSurface.
 */
@Composable
@NonRestartableComposable
private fun CUCancelBonusButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // Enabled is fixed to true, so callers control this button by leaving it out rather than
    // disabling it; surfaceContainerHighest matches the fill of the pause and resume buttons.
    SecondaryButton(
        text = TranslationsPrefService.general.cancelButton,
        modifier = modifier,
        enabled = true,
        containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
        contentColor = MaterialTheme.colorScheme.onSurface,
        onClick = onClick,
    )
}

/**
 * Filled button with the theme's default colors; only the shape is set explicitly, and all callers
 * in this file pass enabled as true.
 */
@Composable
@NonRestartableComposable
private fun CUActivateButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The theme's medium shape is shared by the activate, pause and resume buttons, so they stay
    // visually aligned.
    val shape = MaterialTheme.shapes.medium
    // Label text is read from TranslationsPrefService.offers on each composition, not from string
    // resources.
    FilledButton(
        text = TranslationsPrefService.offers.activateButton,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        onClick = onClick,
    )
}

/**
 * Outlined-style pause button; it shares its colors and shape with the resume button and differs
 * only in text and icon.
 */
@Composable
@NonRestartableComposable
private fun CUPauseBonusButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    val shape = MaterialTheme.shapes.medium
    // Text and border both use primary, and the fill uses surfaceContainerHighest. This gives the
    // outlined look shared with the resume button.
    val textColor = MaterialTheme.colorScheme.primary
    val borderColor = MaterialTheme.colorScheme.primary
    val backgroundColor = MaterialTheme.colorScheme.surfaceContainerHighest
    // painterResource is a composable call, so the icon is resolved during composition from the
    // icons module's drawables.
    val icon = iconPainter(IconsR.drawable.ic_pause)
    FilledButton(
        text = TranslationsPrefService.offers.pauseButton,
        modifier = modifier,
        enabled = enabled,
        containerColor = backgroundColor,
        contentColor = textColor,
        borderColor = borderColor,
        shape = shape,
        icon = icon,
        onClick = onClick,
    )
}

/**
 * Mirrors CUPauseBonusButton, with the resume text and the outlined resume icon in place of the
 * pause ones.
 */
@Composable
@NonRestartableComposable
private fun CUResumeBonusButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Same medium shape as the activate and pause buttons, so all three line up in a row.
    val shape = MaterialTheme.shapes.medium
    val textColor = MaterialTheme.colorScheme.primary
    val borderColor = MaterialTheme.colorScheme.primary
    val backgroundColor = MaterialTheme.colorScheme.surfaceContainerHighest
    val icon = iconPainter(IconsR.drawable.ic_resume_outline)
    FilledButton(
        text = TranslationsPrefService.offers.resumeButton,
        modifier = modifier,
        enabled = enabled,
        containerColor = backgroundColor,
        contentColor = textColor,
        borderColor = borderColor,
        shape = shape,
        icon = icon,
        onClick = onClick,
    )
}

/**
 * Picks the properties block that matches the bonus UI type.
 */
@Composable
fun CUBonusDetailPropertiesByType(bonus: BonusEntity, onInfoClick: (String) -> Unit = {}) {
    // The when has no else branch, so each BonusUIType value must map to a card here; adding a
    // value to the enum requires a branch.
    when (bonus.uiType) {
        // All shares the sport real-wagering card with the sport wagering types, so a bonus with
        // this type gets bet type, odds, cashout and wager rows.
        BonusUIType.All,
        BonusUIType.SportRealWagering,
        BonusUIType.SportWagering,
        BonusUIType.WagerSportV2 -> CUBonusSportRealWageringProperties(bonus, onInfoClick)

        BonusUIType.SportFreeBet -> CUBonusSportFreeBetProperties(bonus, onInfoClick)

        BonusUIType.RealMoney -> CUBonusRealMoneyProperties(bonus, onInfoClick)

        // Free spin types share one card that shows auto-cancellation, dates and device types.
        BonusUIType.FreeSpin,
        BonusUIType.CombinationSpinV2 -> CUBonusDetailFreeSpinProperties(bonus, onInfoClick)

        BonusUIType.FreeAmount -> CUBonusDetailFreeAmountProperties(bonus, onInfoClick)

        // Casino wagering types receive no onInfoClick, so their card has no info rows and shows
        // only dates.
        BonusUIType.Wagering,
        BonusUIType.WagerCasinoV2,
        BonusUIType.WagerMixedV2 -> CUBonusDetailCasinoWageringProperties(bonus)

        // Casino free bet uses its own date-only card, also without an info callback.
        BonusUIType.FreeBet -> CUBonusDetailCasinoFreeBetProperties(bonus)

        // RealWagering gets the casino card: minimum bet, auto-cancellation, device types, then
        // start and end dates.
        BonusUIType.RealWagering -> CUBonusCasinoProperties(bonus, onInfoClick)
    }
}

@Composable
private fun CUBonusSportRealWageringProperties(bonus: BonusEntity, onInfoClick: (String) -> Unit = {}) {
    // Every properties card uses the same frame: vertical spacing above and below, 16dp rounded
    // corners, the surfaceContainerHigh background and 12dp inner padding.
    AppCard(
        modifier = Modifier.padding(top = verticalSpacing, bottom = verticalSpacing),
        shape = RoundedCornerShape(16.dp),
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        // Rows are stacked top to bottom in call order, so the order of the calls below is the
        // order on screen.
        Column(modifier = Modifier.padding(12.dp)) {
            // betType is nullable, and its text is passed through as the row value without a
            // fallback.
            BonusRowItem(TranslationsPrefService.offers.betType, bonus.betType?.text)
            // Adds up to two odds rows, event odds and total odds, between the bet type and the
            // selection count.
            CUSportBonusBetsProperties(bonus)
            // The minimum-selections row appears only when isPositiveInt accepts the value;
            // otherwise the row is left out rather than shown with an empty value.
            if (bonus.minNumberOfSelections.isPositiveInt()) {
                BonusRowItem(
                    TranslationsPrefService.offers.minNumberOfSelections,
                    "${bonus.minNumberOfSelections}",
                )
            }
            // The cashout row is always shown, and the flag only picks the available or
            // not-available text.
            BonusRowItem(
                TranslationsPrefService.offers.cashout,
                if (bonus.isCashoutAllowed) TranslationsPrefService.offers.cashoutAvailable
                else TranslationsPrefService.offers.cashoutNotAvailable,
            )
            // Tapping the info icon sends the auto-cancellation hint text to onInfoClick, and the
            // caller shows it.
            if (bonus.autoCancellation) {
                BonusRowItem(
                    label = TranslationsPrefService.offers.bonusAutoCancellation,
                    value = TranslationsPrefService.offers.autoCancellationAvailable,
                    icon = iconPainter(UiKitR.drawable.ic_info_outlined),
                    onClick = { onInfoClick(TranslationsPrefService.offers.bonusAutocancellationHint) },
                )
            }
            // Active bonuses show start and finish times; before activation, the end-date row
            // takes activationDate and there is no start row.
            if (bonus.isActive()) {
                BonusRowItem(TranslationsPrefService.offers.startDate, bonus.startTime)
                BonusRowItem(TranslationsPrefService.offers.endDate, bonus.finishTime)
            } else {
                BonusRowItem(TranslationsPrefService.offers.endDate, bonus.activationDate)
                // The wagering turnover factor is shown only for inactive bonuses in this card,
                // turned to text by string interpolation.
                BonusRowItem(TranslationsPrefService.offers.sportWager, "${bonus.wageringTurnoverFactor}")
            }
        }
    }
}

@Composable
private fun CUBonusSportFreeBetProperties(bonus: BonusEntity, onInfoClick: (String) -> Unit = {}) {
    // Same rows as the sport real-wagering card, except that cashout comes before minimum
    // selections and there is no wager row.
    AppCard(
        modifier = Modifier.padding(top = verticalSpacing, bottom = verticalSpacing),
        shape = RoundedCornerShape(16.dp),
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            BonusRowItem(TranslationsPrefService.offers.betType, bonus.betType?.text)
            CUSportBonusBetsProperties(bonus)
            BonusRowItem(
                TranslationsPrefService.offers.cashout,
                if (bonus.isCashoutAllowed) TranslationsPrefService.offers.cashoutAvailable
                else TranslationsPrefService.offers.cashoutNotAvailable,
            )
            // Same positive-value check as in the sport real-wagering card.
            if (bonus.minNumberOfSelections.isPositiveInt()) {
                BonusRowItem(
                    TranslationsPrefService.offers.minNumberOfSelections,
                    "${bonus.minNumberOfSelections}",
                )
            }
            if (bonus.autoCancellation) {
                BonusRowItem(
                    label = TranslationsPrefService.offers.bonusAutoCancellation,
                    value = TranslationsPrefService.offers.autoCancellationAvailable,
                    icon = iconPainter(UiKitR.drawable.ic_info_outlined),
                    onClick = { onInfoClick(TranslationsPrefService.offers.bonusAutocancellationHint) },
                )
            }
            // The same active and inactive date split as the other sport card.
            if (bonus.isActive()) {
                BonusRowItem(TranslationsPrefService.offers.startDate, bonus.startTime)
                BonusRowItem(TranslationsPrefService.offers.endDate, bonus.finishTime)
            } else {
                BonusRowItem(TranslationsPrefService.offers.endDate, bonus.activationDate)
            }
        }
    }
}

@Composable
private fun CUBonusRealMoneyProperties(bonus: BonusEntity, onInfoClick: (String) -> Unit = {}) {
    // The real-money card holds only the date rows, so onInfoClick is not reached from this card.
    AppCard(
        modifier = Modifier.padding(top = verticalSpacing, bottom = verticalSpacing),
        shape = RoundedCornerShape(16.dp),
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            if (bonus.isActive()) {
                BonusRowItem(TranslationsPrefService.offers.startDate, bonus.startTime)
                BonusRowItem(TranslationsPrefService.offers.endDate, bonus.finishTime)
            } else {
                BonusRowItem(TranslationsPrefService.offers.endDate, bonus.activationDate)
            }
        }
    }
}

@Composable
private fun CUBonusDetailFreeSpinProperties(bonus: BonusEntity, onInfoClick: (String) -> Unit = {}) {
    // Free spin card: optional auto-cancellation row, the dates, then the device types with their
    // own info hint.
    AppCard(
        modifier = Modifier.padding(top = verticalSpacing, bottom = verticalSpacing),
        shape = RoundedCornerShape(16.dp),
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            if (bonus.autoCancellation) {
                BonusRowItem(
                    label = TranslationsPrefService.offers.bonusAutoCancellation,
                    value = TranslationsPrefService.offers.autoCancellationAvailable,
                    icon = iconPainter(UiKitR.drawable.ic_info_outlined),
                    onClick = { onInfoClick(TranslationsPrefService.offers.bonusAutocancellationHint) },
                )
            }
            if (bonus.isActive()) {
                BonusRowItem(TranslationsPrefService.offers.startDate, bonus.startTime)
                BonusRowItem(TranslationsPrefService.offers.endDate, bonus.finishTime)
            } else {
                BonusRowItem(TranslationsPrefService.offers.endDate, bonus.activationDate)
            }
            // LocalContext.current is read during composition and handed to the entity to build
            // the device-types text.
            DeviceTypesRow(bonus.getDeviceTypesText(LocalContext.current), onInfoClick = onInfoClick)
        }
    }
}

@Composable
private fun CUBonusDetailFreeAmountProperties(bonus: BonusEntity, onInfoClick: (String) -> Unit = {}) {
    // Same rows and order as the free spin card.
    AppCard(
        modifier = Modifier.padding(top = verticalSpacing, bottom = verticalSpacing),
        shape = RoundedCornerShape(16.dp),
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            if (bonus.autoCancellation) {
                BonusRowItem(
                    label = TranslationsPrefService.offers.bonusAutoCancellation,
                    value = TranslationsPrefService.offers.autoCancellationAvailable,
                    icon = iconPainter(UiKitR.drawable.ic_info_outlined),
                    onClick = { onInfoClick(TranslationsPrefService.offers.bonusAutocancellationHint) },
                )
            }
            if (bonus.isActive()) {
                BonusRowItem(TranslationsPrefService.offers.startDate, bonus.startTime)
                BonusRowItem(TranslationsPrefService.offers.endDate, bonus.finishTime)
            } else {
                BonusRowItem(TranslationsPrefService.offers.endDate, bonus.activationDate)
            }
            // Device types come last here, after the date rows.
            DeviceTypesRow(bonus.getDeviceTypesText(LocalContext.current), onInfoClick = onInfoClick)
        }
    }
}

@Composable
private fun CUBonusDetailCasinoWageringProperties(bonus: BonusEntity) {
    // Date-only card; inactive bonuses show activationDate in the end-date row.
    AppCard(
        modifier = Modifier.padding(top = verticalSpacing, bottom = verticalSpacing),
        shape = RoundedCornerShape(16.dp),
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            if (bonus.isActive()) {
                BonusRowItem(TranslationsPrefService.offers.startDate, bonus.startTime)
                BonusRowItem(TranslationsPrefService.offers.endDate, bonus.finishTime)
            } else {
                BonusRowItem(TranslationsPrefService.offers.endDate, bonus.activationDate)
            }
        }
    }
}

@Composable
private fun CUBonusDetailCasinoFreeBetProperties(bonus: BonusEntity) {
    // Same layout as the casino wagering card, kept as its own function for the FreeBet type.
    AppCard(
        modifier = Modifier.padding(top = verticalSpacing, bottom = verticalSpacing),
        shape = RoundedCornerShape(16.dp),
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            if (bonus.isActive()) {
                BonusRowItem(TranslationsPrefService.offers.startDate, bonus.startTime)
                BonusRowItem(TranslationsPrefService.offers.endDate, bonus.finishTime)
            } else {
                BonusRowItem(TranslationsPrefService.offers.endDate, bonus.activationDate)
            }
        }
    }
}

@Composable
private fun CUBonusCasinoProperties(bonus: BonusEntity, onInfoClick: (String) -> Unit = {}) {
    // Unlike the other cards, this one does not check isActive; it always shows startTime and
    // finishTime.
    AppCard(
        modifier = Modifier.padding(top = verticalSpacing, bottom = verticalSpacing),
        shape = RoundedCornerShape(16.dp),
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // One drawable id is reused for both info rows in this card.
            val infoIcon = UiKitR.drawable.ic_info_outlined
            // The value joins the formatted minimum bet and the currency with a space, and the
            // row's icon opens the minimum-bet explanation through onInfoClick.
            BonusRowItem(
                label = TranslationsPrefService.offers.minBetAmount,
                value = "${bonus.minBetAmount?.formatDecimal()} ${bonus.currency}",
                icon = iconPainter(infoIcon),
                onClick = { onInfoClick(TranslationsPrefService.offers.minBetAmountText) },
            )
            if (bonus.autoCancellation) {
                BonusRowItem(
                    label = TranslationsPrefService.offers.bonusAutoCancellation,
                    value = TranslationsPrefService.offers.autoCancellationAvailable,
                    icon = iconPainter(infoIcon),
                    onClick = { onInfoClick(TranslationsPrefService.offers.bonusAutocancellationHint) },
                )
            }
            // Device types come before the dates in this card.
            DeviceTypesRow(bonus.getDeviceTypesText(LocalContext.current), onInfoClick = onInfoClick)
            BonusRowItem(TranslationsPrefService.offers.startDate, bonus.startTime)
            BonusRowItem(TranslationsPrefService.offers.endDate, bonus.finishTime)
        }
    }
}

/**
 * Event odds and total odds of a sport bonus, shown as a range, a minimum or a maximum.
 */
@Composable
fun CUSportBonusBetsProperties(bonus: BonusEntity) {
    // The first branch that matches wins: both bounds give a hyphenated range, one bound gives the
    // min or max label and the value, and no bounds give no row. With min 1.5 and max 3, the value
    // is the two formatted numbers joined by a hyphen.
    when {
        // orZero only supplies a non-null argument to formatNumberString; the check on this branch
        // has already ruled out null, so zero is not shown here.
        bonus.minEventOdds != null && bonus.maxEventOdds != null -> BonusRowItem(
            TranslationsPrefService.offers.eventOdds,
            formatNumberString(bonus.minEventOdds.orZero()) + "-" + formatNumberString(bonus.maxEventOdds.orZero()),
        )

        // Reached only when maxEventOdds is null, so the text is the translated min word, a space,
        // and the formatted minimum.
        bonus.minEventOdds != null -> BonusRowItem(
            TranslationsPrefService.offers.eventOdds,
            TranslationsPrefService.offers.min + " " + formatNumberString(bonus.minEventOdds.orZero()),
        )

        // Reached only when minEventOdds is null.
        bonus.maxEventOdds != null -> BonusRowItem(
            TranslationsPrefService.offers.eventOdds,
            TranslationsPrefService.offers.max + " " + formatNumberString(bonus.maxEventOdds.orZero()),
        )
    }

    when {
        // Total odds are decided separately from event odds, so a bonus can show both rows, either
        // one, or neither.
        bonus.minTotalOdds != null && bonus.maxTotalOdds != null -> BonusRowItem(
            TranslationsPrefService.offers.totalOdds,
            formatNumberString(bonus.minTotalOdds.orZero()) + "-" + formatNumberString(bonus.maxTotalOdds.orZero()),
        )

        // Reached only when maxTotalOdds is null.
        bonus.minTotalOdds != null -> BonusRowItem(
            TranslationsPrefService.offers.totalOdds,
            TranslationsPrefService.offers.min + " " + formatNumberString(bonus.minTotalOdds.orZero()),
        )

        // Reached only when minTotalOdds is null.
        bonus.maxTotalOdds != null -> BonusRowItem(
            TranslationsPrefService.offers.totalOdds,
            TranslationsPrefService.offers.max + " " + formatNumberString(bonus.maxTotalOdds.orZero()),
        )
    }
}

/**
 * Activate, resume or pause button of a bonus, followed by the cancel button when it applies.
 */
@Composable
@NonRestartableComposable
fun CUBonusButtons(
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
    state: BonusButtonsState = rememberBonusButtonsState(),
    onPauseClick: () -> Unit = {},
    onResumeClick: () -> Unit = {},
    onActivateClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {
    // Combined row; it emits nothing when the state is not visible.
    if (state.isVisible) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
        ) {
            // With fillWidth and two buttons, for example resume and cancel, each button takes
            // half the row width.
            val buttonModifier = if (fillWidth) Modifier.weight(1f) else Modifier
            // Activation still takes priority over resume and pause, as in CUBonusButtonsDetail.
            if (state.canActivate) {
                CUActivateButton(buttonModifier, true, onActivateClick)
            } else {
                if (state.canResume) {
                    CUResumeBonusButton(modifier = buttonModifier, onClick = onResumeClick)
                } else if (state.canPause) {
                    CUPauseBonusButton(modifier = buttonModifier, onClick = onPauseClick)
                }
            }
            // Cancel is added only when activation is not offered, so a bonus that can be
            // activated shows a single button even if canCancel is true.
            if (!state.canActivate && state.canCancel) {
                CUCancelBonusButton(buttonModifier, onCancelClick)
            }
        }
    }
}

/**
 * The device types the bonus counts on, with an info icon that hands the hint text to onInfoClick.
 */
@Composable
private fun DeviceTypesRow(text: String?, onInfoClick: (String) -> Unit = {}) {
    // text may be null and is passed straight to BonusRowItem; tapping the icon sends the
    // device-type explanation to onInfoClick.
    BonusRowItem(
        label = TranslationsPrefService.offers.bonusDeviceType,
        value = text,
        icon = iconPainter(UiKitR.drawable.ic_info_outlined),
        onClick = { onInfoClick(TranslationsPrefService.offers.bonusDeviceTypeText) },
    )
}
