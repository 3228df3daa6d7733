package ui.datepicker

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.promo.AppTheme
import app.promo.dialogContentPadding
import app.ui.button.DialogButton
import com.selvetia.app.ui.components.dialogs.Time
import resources.R

/**
 * Displays a time picker dialog with customizable options.
 *
 * This composable shows a [DatePickerDialog] containing a vertical [TimePicker] where the user can select a time.
 * It supports hour-only selection and includes confirm and cancel buttons. The [time] parameter sets the
 * initial selection. The picker always uses the 24-hour format.
 *
 * @param modifier The modifier to be applied to the dialog.
 * @param time The initial time to be selected when the dialog opens. Defaults to [TimeHelper.currentTime].
 * @param is24Hour Not applied; the picker always uses the 24-hour format.
 * @param hourOnly Whether the picker should only allow selection of the hour, ignoring minutes. Defaults to `false`.
 * @param confirmText Optional custom label for the confirmation button. If `null`, uses a default localized string.
 * @param cancelText Optional custom label for the cancel/dismiss button. If `null`, uses a default localized string.
 * @param onDismiss Called when the user dismisses the dialog by clicking outside, pressing back or tapping cancel.
 * @param onConfirm Called when the user taps the confirm button, providing the selected [Time].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeTimePicker(
    modifier: Modifier = Modifier,
    time: Time = TimeHelper.currentTime(),
    is24Hour: Boolean,
    hourOnly: Boolean = false,
    confirmText: String? = null,
    cancelText: String? = null,
    onDismiss: () -> Unit = {},
    onConfirm: (Time) -> Unit = {},
) {
    AppTheme {
        // With hourOnly the minute starts at 0, and the last argument fixes the 24-hour format.
        // The state is remembered, so a different time passed on a later recomposition does not
        // move the dial.
        val timePickerState = rememberTimePickerState(time.hour, if (hourOnly) 0 else time.minute, true)

        // These are the same dialog colors the date picker uses, so both pickers look alike.
        val colors = DatePickerDefaults.colors()

        // Confirm reads the state when tapped and forces minute 0 again under hourOnly, because
        // the minute selector stays usable. Neither button closes the dialog itself, so the caller
        // must stop showing it from onConfirm or onDismiss.
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                DialogButton(
                    text = confirmText ?: stringResource(R.string.label_confirm),
                    onClick = {
                        onConfirm(
                            TimeHelper.timeOf(
                                timePickerState.hour,
                                if (hourOnly) 0 else timePickerState.minute
                            )
                        )
                    },
                )
            },
            modifier = modifier,
            dismissButton = {
                DialogButton(text = cancelText ?: stringResource(R.string.button_label_cancel), onClick =  onDismiss)
            },
            shape = MaterialTheme.shapes.medium,
            colors = colors,
        ) {
            // align is available because the dialog lays out its content in a column. The vertical
            // layout stacks the dial below the hour and minute fields.
            TimePicker(
                state = timePickerState,
                modifier = Modifier
                    .padding(dialogContentPadding)
                    .align(Alignment.CenterHorizontally),
                layoutType = TimePickerLayoutType.Vertical,
            )
        }
    }
}
