package datepicker

import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import app.util4.calendarOf
import app.util4.getYear
import ui.datepicker.DateBounds

/**
 * What the date range dialog shows. Only days in rangeEnabledDateRange can be picked; the year list
 * covers limits. locale is true for a right-to-left layout. An overlayful dialog spans the screen's
 * width. shouldCloseClickable turns the negative button into clearAllButton, which clears the range.
 */
data class DateRangePickerModel(
    val rangeEnabledDateRange: LongRange,
    val limits: LongRange,
    val selectedRange: LongRange? = null,
    val locale: Boolean = false,
    val title: String? = null,
    val positiveButton: String? = null,
    val negativeButton: String? = null,
    val clearAllButton: String? = null,
    val displayId: String? = null,
    val shouldDateActionButtonVisible: Boolean = true,
    val isOverlayful: Boolean = false,
    val shouldCloseClickable: Boolean = false,
    val shouldDateSelectionTextVisible: Boolean = true,
)

/**
 * A dialog to pick a range of days. The positive button hands on the picked range, and is enabled
 * only once both ends are picked; the negative button calls onNegativeClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePickerDialog(
    model: DateRangePickerModel,
    onDismissRequest: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
    onPositiveClick: (LongRange) -> Unit = {},
) {
    val enabled = model.rangeEnabledDateRange
    val state = rememberDateRangePickerState(
        initialSelectedStartDateMillis = model.selectedRange?.first,
        initialSelectedEndDateMillis = model.selectedRange?.last,
        yearRange = IntRange(calendarOf(model.limits.first).getYear(), calendarOf(model.limits.last).getYear()),
        selectableDates = DateBounds(enabled.first, enabled.last),
    )
    val direction = if (model.locale) LayoutDirection.Rtl else LayoutDirection.Ltr
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        DatePickerDialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(usePlatformDefaultWidth = !model.isOverlayful),
            confirmButton = {
                val start = state.selectedStartDateMillis
                val end = state.selectedEndDateMillis
                TextButton(
                    enabled = start != null && end != null,
                    onClick = { if (start != null && end != null) onPositiveClick(start..end) },
                ) { Text(model.positiveButton.orEmpty()) }
            },
            dismissButton = {
                TextButton(onClick = onNegativeClick) {
                    Text((if (model.shouldCloseClickable) model.clearAllButton else model.negativeButton).orEmpty())
                }
            },
        ) {
            val title: @Composable () -> Unit = { Text(model.title.orEmpty()) }
            // The default headline spells out the picked days; hiding it leaves an empty one.
            if (model.shouldDateSelectionTextVisible) {
                DateRangePicker(state = state, title = title, showModeToggle = model.shouldDateActionButtonVisible)
            } else {
                DateRangePicker(state = state, title = title, headline = {}, showModeToggle = model.shouldDateActionButtonVisible)
            }
        }
    }
}
