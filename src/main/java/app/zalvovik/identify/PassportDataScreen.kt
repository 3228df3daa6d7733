package app.zalvovik.identify

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvetia.casino.domain.enums.zalvovik.ZalvovikStatusType
import com.selvetia.casino.feature.zalvovik.identify.IdentificationViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import components.appComponents
import datepicker.DatePickerModal
import dates.formatDate
import app.dialogs.DialogManager
import dimens.defaultPadding
import app.util4.showToast
import app.forms.inputs.DatePickerInput
import forms.InputFieldConfig
import app.forms.inputs.NumericInput
import inputs.TextInput
import links.LinkText
import app.ui.loading.LoadingLayout
import screens.PageContainer
import spacers.FillSpacer
import app.util4.orZero
import utils.yearsAgo

@Composable
private fun PassportDataStartScreen(
    model: IdentificationViewModel,
    modifier: Modifier = Modifier
) {

    val lastName by model.lastName.collectAsState()
    val firstName by model.firstName.collectAsState()
    val patronymic by model.patronymic.collectAsState()
    val passportNumber by model.passportNumber.collectAsState()
    val additionalDocument by model.additionalDocument.collectAsState()
    val birthdate by model.birthdate.collectAsState()
    val isInnSelected by model.isInnSelected.collectAsState()

    var showDatePicker by remember { mutableStateOf(false) }

    // The remember keys rebuild the derived state whenever the digits or the document type change.
    // Switching between INN and SNILS revalidates the same digits under the other rule.
    val isAdditionalDocumentValid by remember(additionalDocument, isInnSelected) {
        derivedStateOf { model.isAdditionalDocumentValid(additionalDocument, isInnSelected) }
    }
    val isPassportNumberValid by remember(passportNumber) {
        derivedStateOf { model.isPassportNumberValid(passportNumber) }
    }
    val isFirstNameValid by remember(firstName) {
        derivedStateOf { model.isNameValid(firstName) }
    }
    val isLastNameValid by remember(lastName) {
        derivedStateOf { model.isNameValid(lastName) }
    }
    val isPatronymicValid by remember(patronymic) {
        derivedStateOf { model.isPatronymicValid(patronymic) }
    }
    // The button's enabled state covers only the name, passport and document checks.
    val isFormValid by remember(
        isFirstNameValid,
        isPatronymicValid,
        isLastNameValid,
        isPassportNumberValid,
        isAdditionalDocumentValid
    ) {
        derivedStateOf {
            isFirstNameValid && isPatronymicValid && isLastNameValid && isPassportNumberValid && isAdditionalDocumentValid
        }
    }
    // The taxpayer number link only needs the name and passport fields to be valid.
    val isTaxpayerLinkEnabled by remember(isFirstNameValid, isLastNameValid, isPassportNumberValid) {
        derivedStateOf { isFirstNameValid && isLastNameValid && isPassportNumberValid }
    }

    PageContainer(
        modifier = modifier.fillMaxSize()
    ) {

        if (showDatePicker) {
            DatePickerModal(
                selectedDateMillis = birthdate,
                // The latest selectable birthdate is 18 years ago.
                maxDateMillis = yearsAgo(18).timeInMillis,
                confirmText = TranslationsPrefService.general.confirmButton,
                cancelText = TranslationsPrefService.general.cancelButton,
                onDismiss = {
                    showDatePicker = false
                },
                onConfirm = { millis ->
                    showDatePicker = false
                    model.onBirthdateChange(millis)
                },
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(defaultPadding),
            verticalArrangement = Arrangement.spacedBy(defaultPadding)
        ) {

            Text(
                text = TranslationsPrefService.account.passportDetailsText,
                color = MaterialTheme.colorScheme.u()
            )

            TextInput(
                value = lastName,
                label = TranslationsPrefService.account.lastName + " *",
                errorText = TranslationsPrefService.account.lastNameErrorText,
                isError = !isLastNameValid && lastName.isNotEmpty(),
                onValueChange = { model.onLastNameChange(it) }
            )

            TextInput(
                value = firstName,
                label = TranslationsPrefService.account.firstName + " *",
                errorText = TranslationsPrefService.account.firstNameErrorText,
                isError = !isFirstNameValid && firstName.isNotEmpty(),
                onValueChange = { model.onFirstNameChange(it) }
            )

            TextInput(
                value = patronymic,
                label = TranslationsPrefService.account.patronymic,
                errorText = TranslationsPrefService.account.secondNameErrorText,
                isError = !isPatronymicValid,
                onValueChange = { model.onPatronymicChange(it) }
            )

            // This stays null when no date has been picked, while the field value below falls back
            // to an empty string.
            val birthdateText = birthdate?.let { formatDate(it) }
            val birthdateValue = birthdate?.let { formatDate(it) } ?: ""

            DatePickerInput(
                config = InputFieldConfig(
                    value = birthdateValue,
                    name = "Date",
                    label = TranslationsPrefService.account.birthdate + " *",
                    placeholder = TranslationsPrefService.general.date,
                    readOnly = true,
                    isRequired = true
                ),
                modifier = modifier,
                selectedDate = birthdateText,
                onClick = {
                    showDatePicker = true
                }
            )

            NumericInput(
                value = passportNumber,
                label = TranslationsPrefService.account.passportNumber + " *",
                isError = !isPassportNumberValid && passportNumber.isNotEmpty(),
                errorText = TranslationsPrefService.account.passportErrorText,
                onValueChange = { model.onPassportNumberChange(it) }
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The menu keeps its own selection, starting at the first item. It reports to the
                // model only when the user picks an item, and it never reads isInnSelected back.
                InnTypeMenu(
                    onSelected = { model.onInnTypeChange(it) }
                )

                NumericInput(
                    value = additionalDocument,
                    label = TranslationsPrefService.account.additionalDocument + " *",
                    isError = !isAdditionalDocumentValid && additionalDocument.isNotEmpty(),
                    errorText = if (isInnSelected) {
                        TranslationsPrefService.account.innErrorText
                    } else {
                        TranslationsPrefService.account.snilsErrorText
                    },
                    maxLines = 1,
                    onValueChange = { model.onAdditionalDocumentChange(it) }
                )
            }

            LinkText(
                text = AnnotatedString(TranslationsPrefService.account.showTaxpayerNumber),
                enabled = isTaxpayerLinkEnabled,
                onClick = { model.onTaxpayerNumberClick() }
            )

            FillSpacer()

            appComponents().primaryButton.Content(
                TranslationsPrefService.general.onBrdContinue,
                Modifier.fillMaxWidth(),
                isFormValid,
                null
            ) {
                model.submitPassportData()
            }
        }
    }
}

@Composable
fun PassportDataScreen(
    modifier: Modifier = Modifier,
    model: IdentificationViewModel = hiltViewModel(),
    onBack: (String) -> Unit = { },
    onClose: () -> Unit = { }
) {

    val clientStatus by model.clientStatus.collectAsState()
    val context = LocalContext.current

    // The initial state is used until the first emission, and collection pauses while the
    // lifecycle is below started.
    val uiState by model.uiState.collectAsStateWithLifecycle(model.initialState)

    // Keyed on the message, so the toast shows once per new value. Clearing it afterwards sets the
    // key back, which lets an identical message raised later start this effect again.
    LaunchedEffect(uiState.errorMessage) {
        val message = uiState.errorMessage

        if (!message.isNullOrEmpty()) {
            context.showToast(message)
            model.clearErrorMessage()
        }
    }

    // Unlike the toast, the message is cleared only when DialogManager calls back. Until then the
    // key stays the same and the dialog is not requested again.
    LaunchedEffect(uiState.dialogMessage) {
        if (!uiState.dialogMessage.isNullOrEmpty()) {
            DialogManager.showMessage(uiState.dialogMessage) {
                model.clearDialogMessage()
            }
        }
    }

    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = uiState.isLoading
    ) {

        // Neither screen is drawn until a client status has arrived, so the loading layout holds
        // empty content until then.
        if (clientStatus != null) {

            // A null status field becomes zero through orZero. Only an exact match with
            // VERIFICATION shows the continue screen; any other value, null included, shows the
            // data entry form.
            if (
                clientStatus?.showIdentificationForm.orZero() == ZalvovikStatusType.VERIFICATION.value
            ) {
                PassportDataContinueScreen(
                    onContinue = { model.continueIdentification() }
                )
            } else {
                PassportDataStartScreen(
                    model = model
                )
            }
        }
    }
}

@Composable
private fun PassportDataContinueScreen(
    modifier: Modifier = Modifier,
    onContinue: () -> Unit = { }
) {
    PageContainer(
        modifier = modifier.fillMaxSize()
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(defaultPadding),
            verticalArrangement = Arrangement.spacedBy(defaultPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = TranslationsPrefService.account.textServicePortal,
                color = MaterialTheme.colorScheme.u()
            )

            FillSpacer()

            appComponents().primaryButton.Content(
                TranslationsPrefService.general.onBrdContinue,
                Modifier.fillMaxWidth(),
                true,
                null,
                onContinue
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun InnTypeMenu(
    modifier: Modifier = Modifier,
    onSelected: (Boolean) -> Unit = { }
) {

    val items = listOf(
        TranslationsPrefService.account.taxpayerNumber,
        TranslationsPrefService.account.insuranceNumber
    )

    var expanded by remember { mutableStateOf(false) }
    // Remembered without keys, so the label shown keeps its first text even if the translations
    // change later.
    var selectedItem by remember { mutableStateOf(items[0]) }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = modifier
            .width(150.dp)
            .background(MaterialTheme.colorScheme.I())
    ) {
        TextInput(
            value = selectedItem,
            readOnly = true,
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            }
        )

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(MaterialTheme.colorScheme.I())
        ) {
            // Items are matched by their label text, so the position in the list decides which
            // type is reported.
            items.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        selectedItem = item
                        expanded = false
                        // The first item is the taxpayer number (INN).
                        onSelected(item == items[0])
                    }
                ) {
                    Text(item)
                }
            }
        }
    }
}
