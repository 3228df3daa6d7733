package ui.datepicker

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.promo.AppTheme
import app.ui.button.DialogButton
import app.util4.calendarOf
import app.util4.getYear
import com.selvetia.melbetgh.R

/**
 * A date range picker dialog on Material 3's [DateRangePicker]: days from
 * rangeSelectionAllowedFrom (or the start of selectableDateRange) to the end of
 * selectableDateRange can be chosen, starting from the user's range or the default one.
 *
 * @param onDismiss Called on cancel, back or a tap outside.
 * @param onConfirm Called on confirm with the chosen range, or null while no whole range is chosen.
 * @param onReset Called by the tertiary (reset) button, when the config shows it, with no range.
 * @param onSelect Called as soon as the user completes a range other than the one it opened with.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RangeDatePicker(
    config: RangeDatePickerConfigs,
    onDismiss: () -> Unit,
    onConfirm: (LongRange?) -> Unit,
    onReset: ((LongRange?) -> Unit)?,
    onSelect: (LongRange) -> Unit,
) {
    AppTheme {
        val minMillis = config.rangeSelectionAllowedFrom ?: config.selectableDateRange.first
        val maxMillis = config.selectableDateRange.last
        val selected = config.userSelectedDateRange ?: config.defaultSelectedDateRange
        val bounds = remember(minMillis, maxMillis) { DateBounds(minMillis, maxMillis) }
        val state = rememberDateRangePickerState(
            initialSelectedStartDateMillis = selected.first,
            initialSelectedEndDateMillis = selected.last,
            yearRange = IntRange(calendarOf(minMillis).getYear(), calendarOf(maxMillis).getYear()),
            selectableDates = bounds,
        )
        val chosen = state.selectedStartDateMillis?.let { start ->
            state.selectedEndDateMillis?.let { end -> start..end }
        }
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                DialogButton(
                    text = config.positiveButtonText ?: stringResource(R.string.label_confirm),
                    onClick = { onConfirm(chosen) },
                )
            },
            dismissButton = {
                Row {
                    if (config.showTertiaryButton && config.enableTertiaryButton && onReset != null) {
                        DialogButton(text = config.tertiaryButtonText.orEmpty(), onClick = { onReset(null) })
                    }
                    DialogButton(
                        text = config.negativeButtonText ?: stringResource(R.string.button_label_cancel),
                        onClick = onDismiss,
                    )
                }
            },
            shape = MaterialTheme.shapes.medium,
            colors = DatePickerDefaults.colors(),
        ) {
            DateRangePicker(state = state, title = config.title?.let { title -> { Text(title) } })
        }
        // A range the user completes is reported as soon as its end day is picked.
        LaunchedEffect(chosen) { chosen?.takeIf { it != selected }?.let(onSelect) }
    }
}
