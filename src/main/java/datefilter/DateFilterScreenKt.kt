/*
 * Builds a date-filter bottom sheet in which the user picks a preset period or a custom range and
 * then applies it. BaseDateFilterScreen owns all the state: the selected type, the start and end
 * dates, and the flags that show the period list and the two date dialogs. The header slot
 * switches between the caller's header and DateTypesScreen. DatePickers and the Calendar dialogs
 * appear only for a custom range and write their results back into the shared startDate and
 * endDate. On apply, the type and a DateRange are passed to applyClick.
 */
package datefilter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import casino.ui.buttons.FilterBottomSheetMenuButton
import app.forms.inputs.DatePickerInput
import app.forms.inputs.ChooserInput
import ui.datepicker.ComposeDatePicker
import ui.theme.listItemShape
import dimens.sectionSpacing
import dimens.verticalSpacing
import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.data.prefs.TranslationsPrefService
import daterange.DateRange
import daterange.DateRanges
import app.util4.toCalendar
import app.util4.today
import app.format.formatShortDateCal
import java.util.Calendar

/**
 * dateRange defaults to the default type's own range, so callers only need to pass it when the
 * initial dates differ from the type's preset.
 */
@Composable
fun BaseDateFilterScreen(
    modifier: Modifier = Modifier,
    defaultFilterDateType: FilterDateType = FilterDateType.default,
    dateRange: DateRange = defaultFilterDateType.dateRange,
    eventsFilter: Boolean = false,
    closeCallback: () -> Unit = {},
    applyClick: (FilterDateType, DateRange) -> Unit,
    cancelCallback: () -> Unit = {},
    header: (@Composable ColumnScope.() -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    val today = today()
    var selectedFilterDateType by remember(defaultFilterDateType) { mutableStateOf(defaultFilterDateType) }
    // startDate and endDate are keyed on the selected type, so every type change creates fresh
    // state seeded from that type's own range.
    var startDate by remember(selectedFilterDateType) { mutableStateOf(selectedFilterDateType.dateRange.from) }
    var endDate by remember(selectedFilterDateType) { mutableStateOf(selectedFilterDateType.dateRange.to) }
    var showDateTypes by remember { mutableStateOf(false) }
    var showStartDatePicker by remember { mutableStateOf(false) }
    var showEndDatePicker by remember { mutableStateOf(false) }
    // Recomputed on every recomposition from the selected type, and drives the visibility of the
    // date inputs.
    val customRange = selectedFilterDateType == FilterDateType.CustomRange

    // Re-apply the incoming type and range whenever they change
    LaunchedEffect(dateRange, defaultFilterDateType) {
        // This effect also runs on the first composition, so a caller-supplied dateRange replaces
        // the type's preset dates in what is first displayed.
        selectedFilterDateType = defaultFilterDateType
        startDate = dateRange.from
        endDate = dateRange.to
    }

    // Only a custom range uses the picked dates; other types use their own range
    val onApply = {
        val isCustomRange = selectedFilterDateType == FilterDateType.CustomRange
        val from = if (isCustomRange) startDate else selectedFilterDateType.dateRange.from
        val to = if (isCustomRange) endDate else selectedFilterDateType.dateRange.to
        applyClick(selectedFilterDateType, DateRanges.create(from, to))
    }

    BottomSheetFilterScreen(
        modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        false,
        false,
        showDateTypes || eventsFilter,
        {
            // Closing hides the period list before notifying the caller, so the list is not left
            // open behind the close.
            showDateTypes = false
            closeCallback()
        },
        onApply,
        cancelCallback,
        {
            // While the period list is open it takes the header's place. Picking any entry closes
            // the list and brings the caller's header back.
            if (showDateTypes) {
                DateTypesScreen(
                    selected = selectedFilterDateType,
                    onSelect = { selected ->
                        selectedFilterDateType = selected
                        if (selected != FilterDateType.CustomRange) {
                            // A preset type copies its own range into the dates. CustomRange
                            // leaves them as they are, for the user to set with the pickers.
                            startDate = selected.dateRange.from
                            endDate = selected.dateRange.to
                        }
                        showDateTypes = false
                    }
                )
            } else {
                header?.invoke(this)
            }
        },
        {
            content?.invoke(this)
            // Tapping the chooser opens the period list in the header slot rather than a separate
            // dialog.
            ChooserInput(
                text = selectedFilterDateType.text,
                modifier = Modifier.padding(vertical = sectionSpacing).fillMaxWidth(),
                label = TranslationsPrefService.offers.period,
                onClick = { showDateTypes = true }
            )
            // The From and To inputs are shown only for CustomRange. onApply ignores the picked
            // dates for every other type.
            AnimatedVisibility(visible = customRange) {
                DatePickers(
                    startDate = startDate,
                    endDate = endDate,
                    onStartDateClick = { showStartDatePicker = true },
                    onEndDateClick = { showEndDatePicker = true }
                )
            }
            // The start dialog is capped at the current endDate and has no lower bound, so the
            // start can never be picked after the end.
            if (showStartDatePicker) {
                Calendar(
                    date = startDate,
                    maxDate = endDate,
                    onDateSelected = {
                        startDate = it
                        showStartDatePicker = false
                    },
                    onDismiss = { showStartDatePicker = false }
                )
            }
            // The end dialog is bounded below by startDate and above by today. For example, with a
            // start of the 10th and today the 20th, only the 10th to the 20th can be picked.
            if (showEndDatePicker) {
                Calendar(
                    date = endDate,
                    maxDate = today,
                    minDate = startDate,
                    onDateSelected = {
                        endDate = it
                        showEndDatePicker = false
                    },
                    onDismiss = { showEndDatePicker = false }
                )
            }
        }
    )
}

/**
 * Converts the Calendar bounds to epoch millis for ComposeDatePicker and turns the confirmed
 * millis back into a Calendar. On confirm, onDateSelected runs first and onDismiss second, so the
 * caller's flag ends up false either way. The default maxDate is evaluated again on each call.
 */
@NonRestartableComposable
@Composable
private fun Calendar(
    date: Calendar,
    maxDate: Calendar = today(),
    minDate: Calendar? = null,
    onDateSelected: (Calendar) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    ComposeDatePicker(
        initialSelectedDateMillis = date.timeInMillis,
        maxDateMillis = maxDate.timeInMillis,
        minDateMillis = minDate?.timeInMillis,
        confirmText = TranslationsPrefService.general.confirmButton,
        cancelText = TranslationsPrefService.general.cancelButton,
        onDismiss = onDismiss,
        onConfirm = { millis: Long ->
            onDateSelected(millis.toCalendar())
            onDismiss()
        }
    )
}

/**
 * Two inputs that only display dates. Tapping one forwards to its callback, which opens the
 * matching dialog in the parent.
 */
@Composable
private fun DatePickers(
    modifier: Modifier = Modifier,
    startDate: Calendar? = null,
    endDate: Calendar? = null,
    onStartDateClick: () -> Unit = {},
    onEndDateClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.padding(vertical = verticalSpacing).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null date gives empty text here rather than a formatted date.
        DatePickerInput(
            text = startDate?.let { it.formatShortDateCal() } ?: "",
            modifier = Modifier.padding(bottom = sectionSpacing).fillMaxWidth(),
            placeholder = "17 May 2023",
            label = TranslationsPrefService.general.from,
            onClick = { onStartDateClick() }
        )
        DatePickerInput(
            text = endDate?.let { it.formatShortDateCal() } ?: "",
            modifier = Modifier.fillMaxWidth(),
            placeholder = "18 May 2023",
            label = TranslationsPrefService.general.to,
            onClick = { onEndDateClick() }
        )
    }
}

/**
 * Renders one menu button per entry in FilterDateType.ranges and marks the one equal to selected.
 * Each button receives the same modifier.
 */
@NonRestartableComposable
@Composable
private fun DateTypesScreen(
    modifier: Modifier = Modifier,
    selected: FilterDateType? = null,
    onSelect: (FilterDateType) -> Unit = {}
) {
    // The list is read once, so the lastIndex given to listItemShape always matches the list being
    // iterated.
    val ranges = FilterDateType.ranges
    ranges.forEachIndexed { index, type ->
        FilterBottomSheetMenuButton(
            type.text,
            listItemShape(index, ranges.lastIndex),
            modifier,
            selected == type,
            { onSelect(type) }
        )
    }
}
