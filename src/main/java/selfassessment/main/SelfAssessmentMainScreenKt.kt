package selfassessment.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.i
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
import app.buttons.appButtons
import app.forms.inputs.ChooserInput
import app.format.formatShortDate
import app.ui.forms.dateOfBirthPickerInput
import app.ui.loading.LoadingLayout
import app.ui.dimens.screenPadding
import app.form.InputFieldParams
import app.util.FillSpacer
import com.selvetia.casino.feature.selfassessment.SelfAssessmentViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import formatting.rollYears
import ui.datepicker.ComposeDatePicker

@Composable
fun SelfAssessmentMainScreen(
    viewModel: SelfAssessmentViewModel,
    onSelectGenderClick: () -> Unit,
    onTakeQuizClick: () -> Unit,
) {
    // Until the flow emits, the screen renders getInitialState().
    val uiState by viewModel.uiState.collectAsState(viewModel.getInitialState())
    // Picker visibility lives only in this composition, not in uiState, and is lost when the
    // screen leaves composition.
    var datePickerShown by remember { mutableStateOf(false) }
    LoadingLayout(isLoading = uiState.isLoading) {
        BaseScreen(
            modifier = Modifier.f().padding(screenPadding)
        ) {
            Column(
                modifier = Modifier.f().verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.i(8.dp))
                Text(
                    text = TranslationsPrefService.forms.selfAssessmentDescription,
                    modifier = Modifier.h(),
                    textAlign = TextAlign.a(),
                    style = MaterialTheme.typography.b()
                )
                Spacer(modifier = Modifier.i(24.dp))
                // Shows an empty string until a gender is selected.
                ChooserInput(
                    text = uiState.selectedGender?.name.orEmpty(),
                    modifier = Modifier.h(),
                    hint = TranslationsPrefService.forms.selfAssessmentGender,
                    onClick = onSelectGenderClick
                )
                Spacer(modifier = Modifier.i(16.dp))
                // Both texts show an empty string while no birth date is set.
                dateOfBirthPickerInput(
                    modifier = Modifier.h(),
                    inputText = uiState.birthDate?.formatShortDate().orEmpty(),
                    params = InputFieldParams(
                        text = uiState.birthDate?.formatShortDate().orEmpty(),
                        name = "Date",
                        isRequired = true,
                        hint = TranslationsPrefService.forms.selfAssessmentDob
                    ),
                    onClick = remember { { datePickerShown = true } }
                )
                FillSpacer()
                appButtons().primary.Content(
                    TranslationsPrefService.forms.selfAssessmentStartButton,
                    Modifier.h(),
                    uiState.isStartButtonEnabled,
                    null,
                    onTakeQuizClick
                )
            }
            // Placed outside the scrolling Column, so the picker is not part of the scrolled
            // content.
            if (datePickerShown) {
                // The latest selectable date is the value of rollYears(18), and the current
                // uiState.birthDate, possibly null, is preselected.
                ComposeDatePicker(
                    selectedDate = uiState.birthDate,
                    maxDate = rollYears(18).timeInMillis,
                    onDismissRequest = remember { { datePickerShown = false } },
                    onSelectedDate = remember(viewModel) {
                        { date: Long ->
                            datePickerShown = false
                            viewModel.setBirthDate(date)
                        }
                    })
            }
        }
    }
}
