/*
 * Wraps the shared date picker, time picker and labelled switch with access-limit defaults: OK and
 * Cancel labels from TranslationsPrefService and a full-width padded switch row. Each wrapper only
 * forwards callbacks, so selected values and checked state stay with the caller.
 */
package accesslimit.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promo.AppColors
import com.selvetia.app.ui.components.dialogs.DateTime
import com.selvetia.app.ui.components.dialogs.Time
import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.toCalendar
import app.util4.today
import ui.datepicker.ComposeDatePicker
import ui.datepicker.ComposeTimePicker
import un.SwitchWithLabel

/**
 * A null minDateMillis falls back to today(), which blocks past dates; on confirm only the date
 * part of date is replaced, keeping its time, and then onDismiss closes the dialog.
 */
@Composable
fun accessLimitDatePicker(
    date: DateTime,
    modifier: Modifier = Modifier,
    minDateMillis: Long? = null,
    maxDateMillis: Long? = null,
    onDismiss: () -> Unit = {},
    onDateSelected: (DateTime) -> Unit = {},
) = ComposeDatePicker(
    initialSelectedDateMillis = date.date.timeInMillis,
    minDateMillis = minDateMillis ?: today().timeInMillis,
    maxDateMillis = maxDateMillis,
    confirmText = TranslationsPrefService.general.okButton,
    cancelText = TranslationsPrefService.general.cancelButton,
    onDismiss = onDismiss,
    onConfirm = {
        onDateSelected(date.copy(date = it.toCalendar()))
        onDismiss()
    },
    modifier = modifier,
)

/**
 * The row's clickable reports !checked, so tapping the label also toggles the switch.
 */
@Composable
fun accessLimitEnableDisableSwitch(
    label: String,
    checked: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {}
) = SwitchWithLabel(
    text = label,
    checked = checked,
    onCheckedChange = onCheckedChange,
    modifier = Modifier
        .clickable { onCheckedChange(!checked) }
        .padding(vertical = AppColors.verticalPadding)
        .fillMaxWidth(),
)

/**
 * Always uses 24-hour format, and unlike the date wrapper, confirm does not call onDismiss.
 */
@Composable
fun accessLimitTimePicker(
    time: Time,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onConfirm: (Time) -> Unit = {},
) = ComposeTimePicker(
    time = time,
    is24Hour = true,
    confirmText = TranslationsPrefService.general.okButton,
    cancelText = TranslationsPrefService.general.cancelButton,
    onDismiss = onDismiss,
    onConfirm = onConfirm,
    modifier = modifier,
)
