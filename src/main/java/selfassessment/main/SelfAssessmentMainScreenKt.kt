/*
 * Renders the self-assessment form inside a loading overlay, all driven by the view model's
 * uiState. The form holds a description, a gender chooser, a birth-date field and a start button.
 * Gender selection and starting the quiz go to the caller's callbacks. The birth date is chosen in
 * a date picker on this screen, and the confirmed value goes to viewModel.setBirthDate. The
 * picker's visibility is local state that the date field sets and both picker callbacks clear,
 * while the start button's enabled flag comes from uiState.enableTakeTestButton.
 */
package selfassessment.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.authentication.base.BaseScreen
import components.AppComponents
import app.forms.inputs.ChooserInput
import app.forms.inputs.DatePickerInput
import app.format.formatShortDate
import app.ui.loading.LoadingLayout
import dimens.screenPadding
import com.selvetia.casino.feature.selfassessment.SelfAssessmentViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.rollYears
import ui.datepicker.ComposeDatePicker

@Composable
fun SelfAssessmentMainScreen(
    viewModel: SelfAssessmentViewModel,
    onSelectGenderClick: () -> Unit,
    onTakeQuizClick: () -> Unit,
) {
    // Until the flow emits, the screen renders initialState.
    val uiState by viewModel.uiState.collectAsState(viewModel.initialState)
    // Plain remember keeps this flag across recompositions, but it goes back to false whenever
    // this composable leaves the composition and is created again.
    var datePickerShown by remember { mutableStateOf(false) }
    // Whether the overlay shows depends only on uiState.showLoading.
    LoadingLayout(isLoading = uiState.showLoading) {
        BaseScreen(
            modifier = Modifier.fillMaxSize().padding(screenPadding)
        ) {
            // The column scrolls, so the form stays reachable when its content is taller than the
            // screen.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = TranslationsPrefService.forms.selfAssessmentDescription,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(24.dp))
                // A null gender gives an empty string, so the chooser shows no text until a gender
                // is set.
                ChooserInput(
                    text = uiState.gender?.name.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    label = TranslationsPrefService.forms.selfAssessmentGender,
                    onClick = onSelectGenderClick
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Shows an empty string while no birth date is set.
                DatePickerInput(
                    text = uiState.birthDate?.let { formatShortDate(it) }.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    label = TranslationsPrefService.forms.selfAssessmentDob,
                    onClick = remember { { datePickerShown = true } }
                )
                Spacer(modifier = Modifier.weight(1f))
                // The arguments are positional: label, modifier, the enabled flag from uiState,
                // null, then the quiz callback.
                AppComponents.primaryButton.Content(
                    TranslationsPrefService.forms.selfAssessmentStartButton,
                    Modifier.fillMaxWidth(),
                    uiState.enableTakeTestButton,
                    null,
                    onTakeQuizClick
                )
            }
            // The picker is composed only while the flag is true, and both dismiss and confirm set
            // it back to false.
            if (datePickerShown) {
                // The latest selectable date is the value of 18.rollYears(), and the current
                // uiState.birthDate, possibly null, is preselected.
                ComposeDatePicker(
                    initialSelectedDateMillis = uiState.birthDate,
                    maxDateMillis = 18.rollYears().timeInMillis,
                    onDismiss = remember { { datePickerShown = false } },
                    onConfirm = remember(viewModel) {
                        { date: Long ->
                            datePickerShown = false
                            // The flag is already cleared before this call. The chosen millis come
                            // back to the field only through a new uiState.birthDate.
                            viewModel.setBirthDate(date)
                        }
                    })
            }
        }
    }
}
