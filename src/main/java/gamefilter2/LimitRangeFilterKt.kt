package gamefilter2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.contentPadding
import dimens.itemSpacing
import dividers.Divider
import formatting.formatFloatWithUnit
import formatting.keyboardAsState
import inputs.NumericInputOutlined
import filter.FilterLimits
import vm.CollapsableMenu
import ranges.limitsOf
import app.ui.sliders.LimitRangeSlider

/**
 * Provides a collapsable filter for the stake limit range.
 *
 * @param selectedLimits Initially selected range; [limitsRange] is used when `null`.
 * @param onToggle Receives `true` while the selected minimum is above the selected maximum.
 * @param onLimitsChanged Receives the selected range, or `null` when it covers the whole [limitsRange].
 * @see [CollapsableMenu]
 * @see [LimitRangeFilterContent]
 */
@Composable
fun LimitRangeFilter(
    currencyId: String,
    limitsRange: FilterLimits,
    modifier: Modifier = Modifier,
    selectedLimits: FilterLimits? = null,
    onToggle: (Boolean) -> Unit = {},
    onLimitsChanged: (FilterLimits?) -> Unit = {},
) {
    CollapsableMenu(
        title = TranslationsPrefService.lobby.stakeRange,
        modifier = modifier.padding(contentPadding),
        initiallyExpanded = true,
    ) {
        LimitRangeFilterContent(
            currencyId = currencyId,
            limitsRange = limitsRange,
            selectedLimits = selectedLimits,
            onToggle = onToggle,
            onLimitsChanged = onLimitsChanged,
        )
    }
}

/**
 * Provides the bound input lines and the slider for filtering by limit range.
 *
 * @param selectedLimits Initially selected range; [limitsRange] is used when `null`.
 * @param onToggle Receives `true` while the selected minimum is above the selected maximum.
 * @param onLimitsChanged Receives the selected range, or `null` when it covers the whole [limitsRange].
 */
@Composable
private fun LimitRangeFilterContent(
    currencyId: String,
    limitsRange: FilterLimits,
    modifier: Modifier = Modifier,
    selectedLimits: FilterLimits? = null,
    onToggle: (Boolean) -> Unit = {},
    onLimitsChanged: (FilterLimits?) -> Unit = {},
) {
    val minValue = limitsRange.min
    val maxValue = limitsRange.max
    val initialLimits = selectedLimits ?: limitsRange
    // Keyed on the incoming bound, so a new selectedLimits from the caller resets the bound, while
    // an unchanged one keeps the local edits.
    val sliderMinRange = remember(initialLimits.min) { mutableFloatStateOf(initialLimits.min) }
    val sliderMaxRange = remember(initialLimits.max) { mutableFloatStateOf(initialLimits.max) }
    // True while the maximum is below the minimum. It drives onToggle and marks both lines as
    // errors.
    val isDisabledLimits = remember(sliderMinRange.floatValue, sliderMaxRange.floatValue) {
        derivedStateOf { isMinBelowMax(sliderMinRange, sliderMaxRange) }
    }
    val isNeedCorrectValues = remember { mutableStateOf(false) }

    // Runs once with the initial state, then again each time the crossed state flips.
    LaunchedEffect(isDisabledLimits.value) {
        onToggle(isDisabledLimits.value)
    }

    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(contentPadding).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        ) {
            // Typed bounds are coerced into minValue..maxValue before the range is reported. The
            // two lines are never forced to stay in order.
            RangeInput(
                defaultValue = maxValue,
                currencyId = currencyId,
                minValue = minValue,
                maxValue = maxValue,
                value = sliderMinRange.floatValue,
                isFocused = isNeedCorrectValues.value,
                isError = isDisabledLimits.value,
                title = TranslationsPrefService.lobby.minLimit,
                onValueChange = {
                    sliderMinRange.floatValue = it.coerceIn(minValue, maxValue)
                    notifyRangeChanged(
                        minRange = minValue,
                        maxRange = maxValue,
                        onChange = onLimitsChanged,
                        minState = sliderMinRange,
                        maxState = sliderMaxRange,
                    )
                },
            )

            Divider(modifier = Modifier.width(8.dp))

            RangeInput(
                defaultValue = maxValue,
                currencyId = currencyId,
                minValue = minValue,
                maxValue = maxValue,
                value = sliderMaxRange.floatValue,
                isFocused = isNeedCorrectValues.value,
                isError = isDisabledLimits.value,
                title = TranslationsPrefService.lobby.maxLimit,
                onValueChange = {
                    sliderMaxRange.floatValue = it.coerceIn(minValue, maxValue)
                    notifyRangeChanged(
                        minRange = minValue,
                        maxRange = maxValue,
                        onChange = onLimitsChanged,
                        minState = sliderMinRange,
                        maxState = sliderMaxRange,
                    )
                },
            )
        }

        // Both bounds are stored before notifying, so the report sees the new pair.
        LimitRangeSlider(
            minValue = minValue,
            maxValue = maxValue,
            modifier = Modifier.padding(contentPadding).fillMaxWidth(),
            selectedMin = sliderMinRange.floatValue,
            selectedMax = sliderMaxRange.floatValue,
            onRangeChanged = { lo, hi ->
                isNeedCorrectValues.value = false
                sliderMinRange.floatValue = lo
                sliderMaxRange.floatValue = hi
                notifyRangeChanged(
                    minRange = minValue,
                    maxRange = maxValue,
                    onChange = onLimitsChanged,
                    minState = sliderMinRange,
                    maxState = sliderMaxRange,
                )
            },
        )
    }
}

/**
 * Provides the input line for one bound of the limit range.
 *
 * @param defaultValue Value restored when the line is left empty.
 * @param minValue Lowest value accepted from typed text.
 * @param maxValue Highest value accepted from typed text.
 * @param title Title of the input line.
 * @param value Current value of the bound.
 * @param onFocusChanged Updates focus states of lines.
 * @param onValueChange Receives the value of the bound after every change.
 */
@Composable
private fun RowScope.RangeInput(
    defaultValue: Float,
    currencyId: String,
    minValue: Float,
    maxValue: Float,
    title: String,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    value: Float = defaultValue,
    isFocused: Boolean = false,
    onFocusChanged: (Boolean) -> Unit = {},
    onValueChange: (Float) -> Unit = {},
) {
    // Keyed on value, so a change from outside replaces whatever was typed.
    val currentValue = remember(value, defaultValue) { mutableFloatStateOf(value) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val isInputFocused = remember(isFocused) { mutableStateOf(isFocused) }
    // The value is shown with the currency only while the line is not being edited.
    val formattedValue = remember(defaultValue, currentValue.floatValue, isInputFocused.value) {
        // Plain text while editing keeps the line parseable by toFloatOrNull.
        derivedStateOf { formatValue(currencyId, currentValue.floatValue, !isInputFocused.value) }
    }
    // Any change of the formatted value overwrites the typed text.
    val text = remember(formattedValue.value) { mutableStateOf(formattedValue.value) }
    val isKeyboardVisible = keyboardAsState()

    // A false isFocused from the parent forces focus off this screen.
    LaunchedEffect(isFocused) {
        if (!isFocused) {
            isInputFocused.value = false
            focusManager.clearFocus(true)
        } else {
            isInputFocused.value = true
        }
    }

    // Leaving edit mode reformats the text and reports the value even if it did not change.
    LaunchedEffect(isInputFocused.value) {
        if (!isInputFocused.value) {
            // An empty line falls back to defaultValue rather than keeping the last parsed number.
            if (text.value.isEmpty()) {
                currentValue.floatValue = defaultValue
            }
            text.value = formattedValue.value
            onValueChange(currentValue.floatValue)
        } else {
            // Entering edit mode swaps the currency text for the plain number.
            text.value = formattedValue.value
        }
    }

    NumericInputOutlined(
        value = text.value,
        modifier = modifier.weight(1f),
        label = title,
        isError = isError,
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus(true)
                keyboardController?.hide()
                isInputFocused.value = false
                onFocusChanged(false)
            },
        ),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Decimal,
        ),
        onFocusChanged = { focused ->
            if (!focused) {
                // Only losing focus hides the keyboard. Gaining focus leaves it to the field.
                keyboardController?.hide()
            }
            isInputFocused.value = focused
            onFocusChanged(focused)
        },
        onValueChange = {
            val parsed = it.toFloatOrNull()
            if (parsed != null) {
                // Unparseable text keeps the previous value but is still shown. With limits
                // 1..100, typing "500" reports 100 while the line shows "500" until editing ends.
                currentValue.floatValue = parsed.coerceIn(minValue, maxValue)
            }
            text.value = it
            onValueChange(currentValue.floatValue)
        },
    )

    // A keyboard dismissed without Done drops focus, so the line leaves edit mode and is
    // reformatted.
    LaunchedEffect(isKeyboardVisible.value) {
        if (!isKeyboardVisible.value) {
            focusManager.clearFocus()
        }
    }

    // Keyed on Unit, so this is set up once. Leaving the composition clears focus and hides the
    // keyboard.
    DisposableEffect(Unit) {
        FocusKeyboardEffect(focusManager, keyboardController)
    }
}

/**
 * Without the currency the text is the bare toString of the float.
 */
private fun formatValue(currencyId: String, state: Float, withCurrency: Boolean): String {
    return if (withCurrency) formatFloatWithUnit(state, currencyId) else state.toString()
}

/**
 * True only when the maximum is strictly below the minimum. Equal bounds are not flagged.
 */
private fun isMinBelowMax(
    minState: MutableFloatState,
    maxState: MutableFloatState,
): Boolean = maxState.floatValue < minState.floatValue

/**
 * Reports the selected range, or `null` when it covers the whole range from [minRange] to [maxRange].
 */
private fun notifyRangeChanged(
    minRange: Float,
    maxRange: Float,
    onChange: (FilterLimits?) -> Unit,
    minState: MutableFloatState,
    maxState: MutableFloatState,
) {
    // Since bounds are coerced into the range, equality at both ends means the whole range. With
    // limits 1..100, the pair 1..100 reports null, and 5..100 reports limitsOf(5, 100).
    if (minState.floatValue > minRange || maxState.floatValue < maxRange) {
        onChange(limitsOf(minState.floatValue, maxState.floatValue))
    } else {
        onChange(null)
    }
}
