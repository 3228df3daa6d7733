package ui.datepicker

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.promo.AppTheme
import app.ui.button.DialogButton
import app.util4.calendarOf
import app.util4.currentCalendar
import app.util4.getYear
import kotlin.ranges.coerceIn
import com.selvetia.melbetgh.R

/**
 * Displays a date picker dialog with customizable options.
 *
 * This composable shows a [DatePickerDialog] containing a [DatePicker] where the user can select a date.
 * It supports setting initial selected date, minimum and maximum selectable dates, and customizing
 * confirm and cancel button texts.
 *
 * The picker restricts selection using [DateBounds], so that only dates
 * within the [minDateMillis] and [maxDateMillis] bounds are selectable.
 *
 * @param modifier The modifier to be applied to the dialog.
 * @param initialSelectedDateMillis The initially selected date in milliseconds since epoch. If `null`, uses the current date.
 * @param maxDateMillis The maximum selectable date in milliseconds since epoch. Defaults to the current date.
 * @param minDateMillis The minimum selectable date in milliseconds since epoch. Defaults to no minimum.
 * @param confirmText Optional custom label for the confirmation button. If `null`, uses a default localized string.
 * @param cancelText Optional custom label for the cancel/dismiss button. If `null`, uses a default localized string.
 * @param onDismiss Called when the user dismisses the dialog by clicking outside, pressing back or tapping cancel.
 * @param onConfirm Called when the user taps the confirm button, providing the selected date in milliseconds since epoch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeDatePicker(
    modifier: Modifier = Modifier,
    initialSelectedDateMillis: Long? = null,
    maxDateMillis: Long? = currentCalendar().timeInMillis,
    minDateMillis: Long? = null,
    confirmText: String? = null,
    cancelText: String? = null,
    onDismiss: () -> Unit = {},
    onConfirm: (Long) -> Unit = {},
) {
    AppTheme {
        // The current time is read again on each recomposition.
        val currentMillis = currentCalendar().timeInMillis

        // The opening date is chosen here. An initial date is clamped into the bounds, where a
        // null bound means no limit; with min 1000 and max 5000, an initial 7000 opens at 5000.
        // coerceIn throws if min is greater than max. With no initial date, a max already in the
        // past is used, otherwise now.
        val totalTime: Long = when {
            initialSelectedDateMillis != null -> {
                initialSelectedDateMillis.coerceIn(minDateMillis, maxDateMillis)
            }

            maxDateMillis != null && maxDateMillis < currentMillis -> {
                maxDateMillis
            }

            else -> currentMillis
        }

        // Keyed on the bounds, so the selectable-dates rule is rebuilt only when a bound changes.
        val dateRangeState = remember(minDateMillis, maxDateMillis) {
            mutableStateOf(DateBounds(minDateMillis, maxDateMillis))
        }

        val colors = DatePickerDefaults.colors()

        // The year list runs from the year of minDateMillis to the year of maxDateMillis. A null
        // bound, or one that gives no calendar, falls back to that end of the default range.
        val state = rememberDatePickerState(
            initialSelectedDateMillis = totalTime,
            yearRange = IntRange(
                minDateMillis?.let { calendarOf(it).getYear() }
                    ?: DatePickerDefaults.YearRange.first,
                maxDateMillis?.let { calendarOf(it).getYear() }
                    ?: DatePickerDefaults.YearRange.last
            ),
            selectableDates = dateRangeState.value
        )

        // If nothing is selected when confirm is tapped, the computed opening date is reported
        // instead. The callback therefore always receives a value.
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                DialogButton(
                    text = confirmText ?: stringResource(R.string.label_confirm),
                    onClick = {
                        onConfirm(
                            state.selectedDateMillis ?: totalTime
                        )
                    },
                )
            },
            modifier = modifier,
            dismissButton = {
                DialogButton(
                    text = cancelText ?: stringResource(R.string.button_label_cancel),
                    onClick = onDismiss,
                )
            },
            shape = MaterialTheme.shapes.medium,
            colors = colors,
        ) {
            // The colors are passed again here because the dialog applies them only to its own
            // container, not to the picker inside it.
            DatePicker(
                state = state,
                colors = colors
            )
        }
    }
}
