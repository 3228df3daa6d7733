/*
 * Renders a screen for setting deposit, bet, loss and time limits, each as a period plus a value,
 * and sends every edit back to GamblingLimitsViewModel. The screen reads the view model's uiState
 * as lifecycle-aware State and draws a row only for each limit whose periods pair is non-null,
 * while the view model holds all limit data. One remembered SelvaBexProperties value records which
 * chooser is open. Row clicks set it, and each LimitBottomSheet is visible only when that value
 * matches its own constant, so at most one of the eight sheets shows at a time. Dismissing a sheet
 * or picking from it resets the value to None through the clear helpers, while picks go to the
 * view model's select and set methods.
 */
package app.gambling

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.buttons.Buttons
import app.consent2.AppDialogManager
import app.forms.inputs.BaseFormInputOutlined
import app.forms.inputs.ChooserInput
import app.forms.inputs.getTextInputColors
import app.snackbar.SnackBarHost
import bottomsheet.BottomSheet
import o40.ChooserBottomSheetMenuContent
import resources.icons.IconDrawables
import app.promo.AppColors
import app.snackbar.SnackBarMessageData
import spacer.ColumnSpacer as VerticalWeightSpacer
import dimens.itemSpacing as ItemSpacing
import dimens.spacingSmall as SpacingSmall
import app.util4.orZero
import com.selvetia.app.application.authentication.dialog.loginprompts.GamblingLimitsViewModel
import com.selvetia.data.enums.GamblingPeriodType
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.ChooserItemNew
import com.selvetia.melbetgh.R

/**
 * Reads the current snapshot; because it reads State.value during composition, every field read
 * through it makes that scope recompose when uiState emits.
 */
private fun getLimitsState(state: State<GamblingLimitsState>): GamblingLimitsState =
    state.value

/** Resets the selected limit type to None, which closes any open bottom sheet. */
private fun clearDepositValueSelection(state: MutableState<SelvaBexProperties>) {
    setSelectedLimitType(state, SelvaBexProperties.None)
}

/**
 * A preset amount travels as a String in the item's data. Null data becomes an empty string, and
 * data of any other type makes the as String? cast throw ClassCastException.
 */
private fun onDepositValueTextChanged(model: GamblingLimitsViewModel, it: ChooserItemNew<*>) {
    model.setDepositValue(it.data as String? ?: "")
}

/**
 * Used as the deposit period sheet's onDismiss, so it runs both when the user dismisses the sheet
 * and after a pick, because LimitBottomSheet calls onDismiss after onSelected.
 */
private fun clearDepositPeriodSelection(state: MutableState<SelvaBexProperties>) {
    setSelectedLimitType(state, SelvaBexProperties.None)
}

/**
 * Hands the whole chooser item to the view model. The row reads its period text back from
 * depositLimitPeriods in state, so the label changes only when the view model updates that pair.
 */
private fun onDepositPeriodSelected(model: GamblingLimitsViewModel, it: ChooserItemNew<GamblingPeriodType>) {
    model.selectDepositPeriod(it)
}

/**
 * Reading MutableState.value here during composition ties sheet visibility and the LaunchedEffect
 * key to every change of the selection.
 */
private fun getSelectedLimitType(state: MutableState<SelvaBexProperties>): SelvaBexProperties =
    state.value

/** Resets the selected limit type to None, which closes any open bottom sheet. */
private fun clearBetPeriodSelection(state: MutableState<SelvaBexProperties>) {
    setSelectedLimitType(state, SelvaBexProperties.None)
}

/**
 * Same wiring as the deposit period pick, for the bet limit.
 */
private fun onBetPeriodSelected(model: GamblingLimitsViewModel, it: ChooserItemNew<GamblingPeriodType>) {
    model.selectBetPeriod(it)
}

/** Resets the selected limit type to None, which closes any open bottom sheet. */
private fun clearBetValueSelection(state: MutableState<SelvaBexProperties>) {
    setSelectedLimitType(state, SelvaBexProperties.None)
}

/**
 * Applies the same String cast and null fallback as the deposit value helper, feeding setBetValue.
 */
private fun onBetValueTextChanged(model: GamblingLimitsViewModel, it: ChooserItemNew<*>) {
    model.setBetValue(it.data as String? ?: "")
}

/** Resets the selected limit type to None, which closes any open bottom sheet. */
private fun clearLossPeriodSelection(state: MutableState<SelvaBexProperties>) {
    setSelectedLimitType(state, SelvaBexProperties.None)
}

/**
 * Forwards the picked loss period item unchanged to the view model.
 */
private fun onLossPeriodSelected(model: GamblingLimitsViewModel, it: ChooserItemNew<GamblingPeriodType>) {
    model.selectLossPeriod(it)
}

/**
 * Sole writer of the open-sheet state. Row clicks pass a specific constant, and every clear helper
 * passes None.
 */
private fun setSelectedLimitType(state: MutableState<SelvaBexProperties>, value: SelvaBexProperties) {
    state.value = value
}

/** Resets the selected limit type to None, which closes any open bottom sheet. */
private fun clearLossValueSelection(state: MutableState<SelvaBexProperties>) {
    setSelectedLimitType(state, SelvaBexProperties.None)
}

private fun onLossValueTextChanged(model: GamblingLimitsViewModel, it: ChooserItemNew<*>) {
    // Same cast rule as the other value helpers: null data gives an empty string, and non-String
    // data throws.
    model.setLossValue(it.data as String? ?: "")
}

/** Resets the selected limit type to None, which closes any open bottom sheet. */
private fun clearTimePeriodSelection(state: MutableState<SelvaBexProperties>) {
    setSelectedLimitType(state, SelvaBexProperties.None)
}

private fun onTimePeriodSelected(model: GamblingLimitsViewModel, it: ChooserItemNew<GamblingPeriodType>) {
    // Forwards the picked time period item; the time row's error text later depends on that item's
    // data.
    model.selectTimePeriod(it)
}

/** Resets the selected limit type to None, which closes any open bottom sheet. */
private fun clearTimeValueSelection(state: MutableState<SelvaBexProperties>) {
    setSelectedLimitType(state, SelvaBexProperties.None)
}

private fun onTimeValueTextChanged(model: GamblingLimitsViewModel, it: ChooserItemNew<*>) {
    // Converts a preset hours item to its String and hands it to setTimeValue.
    model.setTimeValue(it.data as String? ?: "")
}

/**
 * The result goes straight to SnackBarHost, which receives null whenever the holder's value is
 * null.
 */
private fun getSheetState(state: State<SnackBarMessageData?>): SnackBarMessageData? =
    state.value

/**
 * Bottom sheet listing [items] with [selected] marked.
 * Picking an item reports it through [onSelected] and then dismisses the sheet.
 */
@Composable
private fun <T> LimitBottomSheet(
    title: String,
    items: List<ChooserItemNew<T>>,
    selected: ChooserItemNew<T>?,
    visible: Boolean,
    onDismiss: () -> Unit,
    onSelected: (ChooserItemNew<T>) -> Unit
) {
    // When visible is false, BottomSheet is not composed at all, so only the caller's comparison
    // with the selected type decides whether a sheet exists.
    if (visible) {
        // onItemClick calls onSelected before onDismiss, so the view model gets the pick before
        // the selection resets to None.
        BottomSheet(
            modifier = Modifier.fillMaxSize(),
            title = title,
            skipPartiallyExpanded = true,
            onDismiss = onDismiss,
            content = {
                ChooserBottomSheetMenuContent(
                    menu = items,
                    current = selected,
                    onItemClick = {
                        onSelected(it)
                        onDismiss()
                    },
                )
            }
        )
    }
}

/**
 * Pairs a period chooser with an hours field. Unlike the finance row, it forwards only digit-only
 * edits and can add an error line under the row.
 */
@Composable
private fun TimeLimitInputRow(
    label: String,
    periodText: String,
    value: String,
    showDropdown: Boolean,
    onPeriodClick: () -> Unit,
    onDropdownClick: (() -> Unit)? = null,
    onValueChanged: (String) -> Unit,
    showError: Boolean = false,
    error: String = "",
) {
    // Both inputs use weight 1f, so each takes half of the width left after the divider's fixed
    // size.
    Row(modifier = Modifier.fillMaxWidth()) {
        ChooserInput(
            text = periodText,
            modifier = Modifier.weight(1f),
            label = label,
            labelMaxLines = 1,
            onClick = onPeriodClick,
        )
        VerticalDivider(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .width(8.dp)
                .align(Alignment.CenterVertically),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant,
        )
        // The field shows the caller's value, so an edit that submitDigitsOnly rejects is never
        // passed back through onValueChanged.
        BaseFormInputOutlined(
            text = value,
            modifier = Modifier.weight(1f),
            colors = getTextInputColors(
                unfocusedColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
            ),
            label = TranslationsPrefService.account.hours,
            trailingIcon = {
                if (showDropdown) {
                    // Tapping the icon invokes onDropdownClick, which the screen uses to open the
                    // preset hours sheet. A null callback makes the tap do nothing.
                    Icon(
                        IconDrawables.getChooserIcon(),
                        "time dropdown",
                        Modifier
                            .clip(CircleShape)
                            .clickable { onDropdownClick?.invoke() },
                        MaterialTheme.colorScheme.onSurface,
                    )
                }
            },
            onValueChange = { submitDigitsOnly(onValueChanged, it) },
        )
    }
    // The error Text is emitted after the Row into the caller's layout, so it appears as its own
    // item beneath both inputs.
    if (showError) {
        Text(
            text = error,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/** Forwards the typed text only when it consists of digits. */
private fun submitDigitsOnly(onValue: (String) -> Unit, text: String) {
    // For example, "12" is forwarded while "1.5" or "-3" is dropped and never reaches the view
    // model.
    if (TextUtils.isDigitsOnly(text)) {
        onValue(text)
    }
}

/** Row with a period selector and an amount field whose trailing content shows the currency. */
@Composable
private fun FinanceLimitInputRow(
    label: String,
    periodText: String,
    value: String,
    currency: String,
    showDropdown: Boolean,
    onPeriodClick: () -> Unit,
    onDropdownClick: (() -> Unit)? = null,
    onValueChanged: (String) -> Unit,
) {
    // IntrinsicSize.Min limits the row to its children's minimum intrinsic height, which gives the
    // divider a bounded height to fill between the two inputs.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        ChooserInput(
            text = periodText,
            modifier = Modifier.weight(1f),
            label = label,
            labelMaxLines = 1,
            onClick = onPeriodClick,
        )
        VerticalDivider(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .width(8.dp)
                .align(Alignment.CenterVertically),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant,
        )
        BaseFormInputOutlined(
            text = value,
            modifier = Modifier.weight(1f),
            colors = getTextInputColors(
                unfocusedColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
            ),
            label = TranslationsPrefService.general.amount,
            trailingIcon = {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The chooser icon shows only when the caller allows it. The currency text
                    // always shows, after an 8dp gap.
                    if (showDropdown) {
                        Icon(
                            IconDrawables.getChooserIcon(),
                            "dropdown",
                            Modifier
                                .clip(CircleShape)
                                .clickable { onDropdownClick?.invoke() },
                            MaterialTheme.colorScheme.onSurface,
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = currency,
                        modifier = Modifier.padding(end = SpacingSmall),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            },
            onValueChange = { onFinanceAmountChanged(onValueChanged, it) },
        )
    }
}

/**
 * Passes every amount edit to onValue exactly as typed, with no check of its own.
 */
private fun onFinanceAmountChanged(onValue: (String) -> Unit, text: String) {
    onValue(text)
}

/**
 * Hosts the limit rows inside a Scaffold. The eight bottom sheets are composed after the Scaffold,
 * outside its scrolling column.
 */
@Composable
fun GamblingLimitsDialogScreen(
    viewModel: GamblingLimitsViewModel,
    modifier: Modifier = Modifier
) {
    // initialState provides the value before the flow first emits. collectAsStateWithLifecycle
    // collects only while the lifecycle is at least started.
    val state = viewModel.uiState.collectAsStateWithLifecycle(viewModel.initialState)
    // Kept with remember rather than in the view model, so which sheet is open is local UI state
    // and is lost when the screen leaves composition.
    val selectedLimitType = remember {
        mutableStateOf(SelvaBexProperties.None)
    }
    val focusManager = LocalFocusManager.current

    // Opening any sheet drops the keyboard focus.
    LaunchedEffect(getSelectedLimitType(selectedLimitType)) {
        // The effect restarts whenever the key changes. When the new value is None it does
        // nothing, so closing a sheet leaves focus alone.
        if (getSelectedLimitType(selectedLimitType) != SelvaBexProperties.None) {
            // Passing true forces the focused field to give up focus even if it would otherwise
            // keep it.
            focusManager.clearFocus(true)
        }
    }

    // State shown by the snack bar host.
    val sheetState = AppDialogManager.stateHolderFlow

    Scaffold(
        modifier = modifier.fillMaxSize(),
        snackbarHost = {
            SnackBarHost(
                data = getSheetState(sheetState)
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(AppColors.screenPadding())
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            Image(
                painter = painterResource(R.drawable.ic_gambling_limits),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = TranslationsPrefService.registration.loginResponsibleGamblingLimitsTitle,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = TranslationsPrefService.registration.loginResponsibleGamblingLimitsDescription,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(40.dp))
            // Rows are separated by ItemSpacing. A limit whose periods pair is null gets no row,
            // so the number of rows follows the state.
            Column(verticalArrangement = Arrangement.spacedBy(ItemSpacing)) {
                val depositLimit = getLimitsState(state).depositLimitPeriods
                if (depositLimit != null) {
                    // The periods pair holds the chosen period item and the typed amount. The
                    // preset options live in the separate depositLimitValues pair.
                    val (period, value) = depositLimit
                    // The dropdown icon appears only when depositLimitValues lists more than one
                    // option: two presets show it, and a single preset does not.
                    FinanceLimitInputRow(
                        label = TranslationsPrefService.account.depositLimitSection,
                        periodText = period.text ?: "",
                        value = value,
                        currency = getLimitsState(state).currencySymbol,
                        showDropdown = getLimitsState(state).depositLimitValues?.second?.size.orZero() > 1,
                        onPeriodClick = { setSelectedLimitType(selectedLimitType, SelvaBexProperties.DepositPeriod) },
                        onDropdownClick = { setSelectedLimitType(selectedLimitType, SelvaBexProperties.DepositValue) },
                        onValueChanged = viewModel::setDepositValue,
                    )
                }
                val betLimit = getLimitsState(state).betLimitPeriods
                if (betLimit != null) {
                    val (period, value) = betLimit
                    // Same wiring as the deposit row, using the Bet constants and setBetValue.
                    FinanceLimitInputRow(
                        label = TranslationsPrefService.account.betLimitSection,
                        periodText = period.text ?: "",
                        value = value,
                        currency = getLimitsState(state).currencySymbol,
                        showDropdown = getLimitsState(state).betLimitValues?.second?.size.orZero() > 1,
                        onPeriodClick = { setSelectedLimitType(selectedLimitType, SelvaBexProperties.BetPeriod) },
                        onDropdownClick = { setSelectedLimitType(selectedLimitType, SelvaBexProperties.BetValue) },
                        onValueChanged = viewModel::setBetValue,
                    )
                }
                val lossLimit = getLimitsState(state).lossLimitPeriods
                if (lossLimit != null) {
                    val (period, value) = lossLimit
                    // Same wiring again for losses: period clicks open LossPeriod, icon clicks
                    // open LossValue, and edits go to setLossValue.
                    FinanceLimitInputRow(
                        label = TranslationsPrefService.account.lossLimitSection,
                        periodText = period.text ?: "",
                        value = value,
                        currency = getLimitsState(state).currencySymbol,
                        showDropdown = getLimitsState(state).lossLimitValues?.second?.size.orZero() > 1,
                        onPeriodClick = { setSelectedLimitType(selectedLimitType, SelvaBexProperties.LossPeriod) },
                        onDropdownClick = { setSelectedLimitType(selectedLimitType, SelvaBexProperties.LossValue) },
                        onValueChanged = viewModel::setLossValue,
                    )
                }
                val timeLimit = getLimitsState(state).timeLimitPeriods
                if (timeLimit != null) {
                    val (period, value) = timeLimit
                    // The error shows only when showTimeError is set and the typed hours are not
                    // blank. Its text comes from the chosen period's timeError, called with
                    // whether the time presets are calendar based, and falls back to an empty
                    // string when the period data or timeError is null.
                    TimeLimitInputRow(
                        label = TranslationsPrefService.account.rngTimeLimitSection,
                        periodText = period.text ?: "",
                        value = value,
                        showDropdown = getLimitsState(state).timeLimitValues?.second?.size.orZero() > 1,
                        onPeriodClick = { setSelectedLimitType(selectedLimitType, SelvaBexProperties.TimePeriod) },
                        onDropdownClick = { setSelectedLimitType(selectedLimitType, SelvaBexProperties.TimeValue) },
                        onValueChanged = viewModel::setTimeValue,
                        showError = getLimitsState(state).showTimeError && value.isNotBlank(),
                        error = period.data?.timeError?.invoke(
                            getLimitsState(state).predefinedValues?.time?.isCalendarBase == true
                        ) ?: "",
                    )
                }
            }
            VerticalWeightSpacer()
            // Enabled only while enableSetPromptsButton is true in state; the click calls
            // submitLimits directly.
            Buttons.current().primary.Content(
                text = TranslationsPrefService.registration.loginResponsibleGamblingLimitsButton,
                modifier = Modifier.fillMaxWidth(),
                enabled = getLimitsState(state).enableSetPromptsButton,
                icon = null,
                onClick = viewModel::submitLimits,
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    // Period sheets are always composed but shown only for their own constant. Their items come
    // from GamblingPeriodType.chooserItems, where a missing predefinedValues entry counts as not
    // calendar based because of the == true comparison.
    LimitBottomSheet(
        title = TranslationsPrefService.account.depositLimitSection,
        items = GamblingPeriodType.chooserItems(
            getLimitsState(state).predefinedValues?.deposit?.isCalendarBase == true,
            getLimitsState(state).hideAnnualLimit
        ),
        selected = getLimitsState(state).depositLimitPeriods?.first,
        visible = getSelectedLimitType(selectedLimitType) == SelvaBexProperties.DepositPeriod,
        onDismiss = { clearDepositPeriodSelection(selectedLimitType) },
        onSelected = { onDepositPeriodSelected(viewModel, it) },
    )
    // Preset amount sheets are composed only when the values pair is non-null.
    val depositValues = getLimitsState(state).depositLimitValues
    if (depositValues != null) {
        // selected is the preset item currently marked in the sheet, and options is the full list
        // shown.
        val (selected, options) = depositValues
        LimitBottomSheet(
            title = TranslationsPrefService.account.depositLimitSection,
            items = options,
            selected = selected,
            visible = getSelectedLimitType(selectedLimitType) == SelvaBexProperties.DepositValue,
            onDismiss = { clearDepositValueSelection(selectedLimitType) },
            onSelected = { onDepositValueTextChanged(viewModel, it) },
        )
    }

    // Bet period sheet, using the bet calendar flag and the shared hideAnnualLimit flag.
    LimitBottomSheet(
        title = TranslationsPrefService.account.betLimitSection,
        items = GamblingPeriodType.chooserItems(
            getLimitsState(state).predefinedValues?.bet?.isCalendarBase == true,
            getLimitsState(state).hideAnnualLimit
        ),
        selected = getLimitsState(state).betLimitPeriods?.first,
        visible = getSelectedLimitType(selectedLimitType) == SelvaBexProperties.BetPeriod,
        onDismiss = { clearBetPeriodSelection(selectedLimitType) },
        onSelected = { onBetPeriodSelected(viewModel, it) },
    )
    // Bet preset sheet, opened by the bet row's dropdown icon via BetValue.
    val betValues = getLimitsState(state).betLimitValues
    if (betValues != null) {
        val (selected, options) = betValues
        LimitBottomSheet(
            title = TranslationsPrefService.account.betLimitSection,
            items = options,
            selected = selected,
            visible = getSelectedLimitType(selectedLimitType) == SelvaBexProperties.BetValue,
            onDismiss = { clearBetValueSelection(selectedLimitType) },
            onSelected = { onBetValueTextChanged(viewModel, it) },
        )
    }

    // Loss period sheet; its marked item is the first element of lossLimitPeriods.
    LimitBottomSheet(
        title = TranslationsPrefService.account.lossLimitSection,
        items = GamblingPeriodType.chooserItems(
            getLimitsState(state).predefinedValues?.loss?.isCalendarBase == true,
            getLimitsState(state).hideAnnualLimit
        ),
        selected = getLimitsState(state).lossLimitPeriods?.first,
        visible = getSelectedLimitType(selectedLimitType) == SelvaBexProperties.LossPeriod,
        onDismiss = { clearLossPeriodSelection(selectedLimitType) },
        onSelected = { onLossPeriodSelected(viewModel, it) },
    )
    // Loss preset sheet; a pick goes through the String cast in onLossValueTextChanged.
    val lossValues = getLimitsState(state).lossLimitValues
    if (lossValues != null) {
        val (selected, options) = lossValues
        LimitBottomSheet(
            title = TranslationsPrefService.account.lossLimitSection,
            items = options,
            selected = selected,
            visible = getSelectedLimitType(selectedLimitType) == SelvaBexProperties.LossValue,
            onDismiss = { clearLossValueSelection(selectedLimitType) },
            onSelected = { onLossValueTextChanged(viewModel, it) },
        )
    }

    // Time period sheet. It reads the same time isCalendarBase flag that the time row passes to
    // timeError.
    LimitBottomSheet(
        title = TranslationsPrefService.account.rngTimeLimitSection,
        items = GamblingPeriodType.chooserItems(
            getLimitsState(state).predefinedValues?.time?.isCalendarBase == true,
            getLimitsState(state).hideAnnualLimit
        ),
        selected = getLimitsState(state).timeLimitPeriods?.first,
        visible = getSelectedLimitType(selectedLimitType) == SelvaBexProperties.TimePeriod,
        onDismiss = { clearTimePeriodSelection(selectedLimitType) },
        onSelected = { onTimePeriodSelected(viewModel, it) },
    )
    // Hours preset sheet; a pick sets the time value, bypassing the digit filter that applies only
    // to typed input.
    val timeValues = getLimitsState(state).timeLimitValues
    if (timeValues != null) {
        val (selected, options) = timeValues
        LimitBottomSheet(
            title = TranslationsPrefService.account.rngTimeLimitSection,
            items = options,
            selected = selected,
            visible = getSelectedLimitType(selectedLimitType) == SelvaBexProperties.TimeValue,
            onDismiss = { clearTimeValueSelection(selectedLimitType) },
            onSelected = { onTimeValueTextChanged(viewModel, it) },
        )
    }
}
