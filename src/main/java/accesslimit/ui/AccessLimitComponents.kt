package accesslimit.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.casino.menu.SettingsMenuItem
import app.promo.AppColors
import app.promo.paddingForEdges
import com.selvetia.app.ui.components.dialogs.DateTime
import com.selvetia.app.ui.components.dialogs.Time
import com.selvetia.data.prefs.TranslationsPrefService
import formatting.calendarFromMillis
import formatting.today
import app.theme.ThemeWrapper
import ui.datepicker.ComposeDatePicker
import ui.datepicker.ComposeTimePicker

/**
 * A null minDate falls back to today, so past dates can't be picked unless the caller passes an
 * earlier bound. A selection replaces only the date and keeps the time in currentDateTime, then
 * closes the picker.
 */
@Composable
fun accessLimitDatePicker(
    currentDateTime: DateTime,
    modifier: Modifier = Modifier,
    minDate: Long? = null,
    maxDate: Long? = null,
    onDismiss: () -> Unit = {},
    onDateChange: (DateTime) -> Unit = {},
) = ComposeDatePicker(
    currentDate = currentDateTime.date.timeInMillis,
    minDate = minDate ?: today().timeInMillis,
    maxDate = maxDate,
    btnOkText = TranslationsPrefService.general.okButton,
    btnCancelText = TranslationsPrefService.general.cancelButton,
    onDismiss = onDismiss,
    onDateSelected = {
        onDateChange(currentDateTime.copy(date = calendarFromMillis(it)))
        onDismiss()
    },
    modifier = modifier,
)

/**
 * The whole row and the switch both report the inverted value. The caller holds the state and must
 * feed it back through checked.
 */
@Composable
fun accessLimitEnableDisableSwitch(
    label: String,
    checked: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {}
) = SettingsMenuItem(
    text = label,
    isToggle = true,
    toggleValue = checked,
    onToggle = onCheckedChange,
    onClick = { onCheckedChange(!checked) },
    modifier = Modifier
        .padding(vertical = AppColors.verticalItemPadding)
        .fillMaxWidth(),
    contentPadding = paddingForEdges(top = true, bottom = true),
)

/**
 * Always 24-hour. A selection goes straight to onTimeChange without closing the picker, unlike the
 * date picker, so the caller handles dismissal.
 */
@Composable
fun accessLimitTimePicker(
    currentTime: Time,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onTimeChange: (Time) -> Unit = {},
) = ComposeTimePicker(
    initialTime = currentTime,
    isDarkTheme = ThemeWrapper.isDarkMode,
    is24HourFormat = true,
    btnOkText = TranslationsPrefService.general.okButton,
    btnCancelText = TranslationsPrefService.general.cancelButton,
    onDismiss = onDismiss,
    onTimeSelected = onTimeChange,
    modifier = modifier,
)
