/*
 * Lets the user choose a birth date and submit it. The date itself lives in
 * IdentificationViewModel's birthDateFlow, while whether the picker is showing is kept in local
 * remembered state. Tapping the read-only input opens a ComposeDatePicker, and the confirmed
 * millis go to setBirthDate. Continue is enabled once a date exists and calls submitUserBirthDate.
 * The screen calls onBack when the model's loadingFlow turns true, so leaving the screen depends
 * on that flow rather than on the button.
 */
package app.zalvovik.identify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.feature.zalvovik.identify.IdentificationViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import themeconfig.ThemeConfig
import app.util4.rollYears
import app.format.formatLocalDate
import app.forms.inputs.DatePickerInput
import app.theme.Dimens
import spacer.ColumnSpacer
import ui.datepicker.ComposeDatePicker

@Composable
fun BirthDateScreen(
    modifier: Modifier = Modifier,
    model: IdentificationViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
) {
    val selectedBirthDate by model.birthDateFlow.collectAsState()
    var shouldShowDatePicker by remember { mutableStateOf(false) }
    val isFormValid by model.loadingFlow.collectAsState(false)
    // Keyed on the flag, so the effect restarts on each change. onBack runs once per switch to
    // true, not on every recomposition, and a false value does nothing.
    LaunchedEffect(isFormValid) {
        if (isFormValid) onBack()
    }

    // Date picker dialog; the latest selectable date lies the brand's minimum client age before today.
    if (shouldShowDatePicker) {
        val selectedDatePicker = selectedBirthDate
        // Falls back to 18 when brandSettings or its clientMinAge is null. The result is a
        // millisecond timestamp passed as maxDateMillis, not a year.
        val minYear = (model.brandSettings?.clientMinAge ?: 18).rollYears().timeInMillis
        // selectedPattern carries the confirm label and calendarPattern carries the cancel label.
        val selectedPattern = TranslationsPrefService.general.confirmButton
        val calendarPattern = TranslationsPrefService.general.cancelButton
        // Both callbacks clear the flag to close the dialog, and only confirm passes the chosen
        // millis to setBirthDate.
        ComposeDatePicker(
            initialSelectedDateMillis = selectedDatePicker,
            maxDateMillis = minYear,
            confirmText = selectedPattern,
            cancelText = calendarPattern,
            onDismiss = { shouldShowDatePicker = false },
            onConfirm = { millis: Long ->
                shouldShowDatePicker = false
                model.setBirthDate(millis)
            },
        )
    }

    // The caller's modifier is not used on this Column; it is applied to DatePickerInput below.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = Dimens.screenPadding, top = 80.dp, end = Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = TranslationsPrefService.account.identificationSection,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
        )
        Text(
            text = "Чтобы начать делать ставки, заполните дату рождения",
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
        )

        val selectedBirthDateFormatted = selectedBirthDate?.let { formatLocalDate(it) } ?: ""
        // The input is readOnly and has an onClick, so the picker is the only way to enter a date.
        DatePickerInput(
            text = selectedBirthDateFormatted,
            modifier = modifier,
            placeholder = TranslationsPrefService.general.date,
            label = TranslationsPrefService.account.birthdate + "*",
            readOnly = true,
            onClick = { shouldShowDatePicker = true },
        )

        ColumnSpacer()

        // Continue stays disabled until a birth date is picked.
        ThemeConfig.current().buttons().PrimaryButton(
            TranslationsPrefService.general.onBrdContinue,
            Modifier.fillMaxWidth(),
            selectedBirthDate != null,
            null,
            { model.submitUserBirthDate() },
        )
    }
}
