/*
 * Builds the passport data step of identification and picks one of two screens from the client's
 * status. PassportDataScreen collects the view model's status and UI state, shows errors as toasts
 * and an identification result as a dialog, and wraps the content in a loading layout. The form
 * screen reads each field from its own view model flow, sends every edit back through a setter,
 * and derives per-field validity that enables the continue button and the taxpayer number link.
 * InnTypeMenu reports which additional document type is picked, and that flag feeds the validation
 * of the number field.
 */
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
import ui.datepicker.ComposeDatePicker
import com.selvetia.casino.domain.enums.zalvovik.ZalvovikStatusType
import com.selvetia.casino.feature.zalvovik.identify.IdentificationViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import app.authentication.base.BaseScreen
import app.consent2.AppDialogManager
import app.format.formatLocalDate
import app.forms.inputs.BaseFormInput
import app.util4.showToast
import app.forms.inputs.DatePickerInput
import app.forms.inputs.NumericInput
import app.ui.loading.LoadingLayout
import app.util4.orZero
import app.util4.rollYears
import casino.ui.texts.ClickableText
import dimens.defaultSpacing as defaultPadding
import spacer.ColumnSpacer
import themeconfig.ThemeConfig

/**
 * Every input here is driven by the view model: each field shows the current flow value and hands
 * every edit to a setter, so the text on screen changes only after the flow emits the new value.
 */
@Composable
private fun PassportDataStartScreen(
    model: IdentificationViewModel,
    modifier: Modifier = Modifier
) {

    val lastName by model.lastNameFlow.collectAsState()
    val firstName by model.nameFlow.collectAsState()
    val patronymic by model.secondNameFlow.collectAsState()
    val passportNumber by model.documentFlow.collectAsState()
    val additionalDocument by model.innSnilsFlow.collectAsState()
    val birthdate by model.birthDateFlow.collectAsState()
    val isInnSelected by model.isInnFlow.collectAsState()

    var showDatePicker by remember { mutableStateOf(false) }

    // A keyed remember rebuilds the derivedStateOf whenever a key changes. This check depends on
    // both the digits and the selected type, so switching between the two types revalidates the
    // same digits without any new typing.
    val isAdditionalDocumentValid by remember(additionalDocument, isInnSelected) {
        derivedStateOf { model.isInnSnilsValid(additionalDocument, isInnSelected) }
    }
    val isPassportNumberValid by remember(passportNumber) {
        derivedStateOf { model.isPassNumberValid(passportNumber) }
    }
    val isFirstNameValid by remember(firstName) {
        derivedStateOf { model.isNameValid(firstName) }
    }
    val isLastNameValid by remember(lastName) {
        derivedStateOf { model.isNameValid(lastName) }
    }
    val isPatronymicValid by remember(patronymic) {
        derivedStateOf { model.isFatherNameValid(patronymic) }
    }
    // All five field checks must pass for the continue button to enable, and the patronymic check
    // is one of them.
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

    BaseScreen(
        modifier = modifier.fillMaxSize()
    ) {

        // The picker is composed only while the flag is true, and both dismiss and confirm clear
        // the flag. Confirm hands the chosen millis to the model. The new value then comes back
        // through birthDateFlow and is shown formatted in the date field.
        if (showDatePicker) {
            ComposeDatePicker(
                initialSelectedDateMillis = birthdate,
                // The latest selectable birthdate is 18 years ago.
                maxDateMillis = 18.rollYears().timeInMillis,
                confirmText = TranslationsPrefService.general.confirmButton,
                cancelText = TranslationsPrefService.general.cancelButton,
                onDismiss = {
                    showDatePicker = false
                },
                onConfirm = { millis ->
                    showDatePicker = false
                    model.setBirthDate(millis)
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
                color = MaterialTheme.colorScheme.onBackground
            )

            BaseFormInput(
                text = lastName,
                label = TranslationsPrefService.account.lastName + " *",
                supportText = TranslationsPrefService.account.lastNameErrorText,
                showError = !isLastNameValid && lastName.isNotEmpty(),
                onValueChange = { model.setLastName(it) }
            )

            BaseFormInput(
                text = firstName,
                label = TranslationsPrefService.account.firstName + " *",
                supportText = TranslationsPrefService.account.firstNameErrorText,
                showError = !isFirstNameValid && firstName.isNotEmpty(),
                onValueChange = { model.setName(it) }
            )

            BaseFormInput(
                text = patronymic,
                label = TranslationsPrefService.account.patronymic,
                supportText = TranslationsPrefService.account.secondNameErrorText,
                showError = !isPatronymicValid,
                onValueChange = { model.setSecondName(it) }
            )

            // No picked date shows as an empty field.
            val birthdateValue = birthdate?.let { formatLocalDate(it) } ?: ""

            // The field is read-only, so a birthdate can only be set through the picker that a tap
            // opens.
            DatePickerInput(
                text = birthdateValue,
                modifier = modifier,
                placeholder = TranslationsPrefService.general.date,
                label = TranslationsPrefService.account.birthdate + " *",
                readOnly = true,
                onClick = {
                    showDatePicker = true
                }
            )

            NumericInput(
                text = passportNumber,
                label = TranslationsPrefService.account.passportNumber + " *",
                showError = !isPassportNumberValid && passportNumber.isNotEmpty(),
                supportText = TranslationsPrefService.account.passportErrorText,
                onValueChange = { model.setDocument(it) }
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The menu reports true for the first item and false for the second. The model
                // stores this flag, and it decides both the validation and the error text of the
                // number field next to it.
                InnTypeMenu(
                    onSelected = { model.setIsInn(it) }
                )

                NumericInput(
                    text = additionalDocument,
                    label = TranslationsPrefService.account.additionalDocument + " *",
                    showError = !isAdditionalDocumentValid && additionalDocument.isNotEmpty(),
                    supportText = if (isInnSelected) {
                        TranslationsPrefService.account.innErrorText
                    } else {
                        TranslationsPrefService.account.snilsErrorText
                    },
                    onValueChange = { model.setInnSnils(it) }
                )
            }

            // The taxpayer number found for the entered name and passport fills the document field.
            ClickableText(
                text = AnnotatedString(TranslationsPrefService.account.showTaxpayerNumber),
                enabled = isTaxpayerLinkEnabled,
                onClick = { if (isTaxpayerLinkEnabled) model.submitIdentifyZalvovik() }
            )

            ColumnSpacer()

            // The arguments are passed by position: the label, the modifier, the enabled flag from
            // isFormValid, and null. The trailing lambda starts the request. Its result comes back
            // as uiState.identifyToSimpleLevel and is shown by the dialog effect in
            // PassportDataScreen.
            ThemeConfig.current().buttons().PrimaryButton(
                TranslationsPrefService.general.onBrdContinue,
                Modifier.fillMaxWidth(),
                isFormValid,
                null
            ) {
                model.identifyToSimpleLevel()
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

    val clientStatus by model.clientStatusFlow.collectAsState()
    val context = LocalContext.current

    // Collection runs only while the lifecycle is at least STARTED. model.initialState is the
    // value shown until the first emission.
    val uiState by model.uiState.collectAsStateWithLifecycle(model.initialState)

    // The effect is keyed on the message. Clearing it after the toast sets the key back to null,
    // so if the same text arrives again, the key changes and the toast shows a second time.
    LaunchedEffect(uiState.errorMessage) {
        val message = uiState.errorMessage

        if (!message.isNullOrEmpty()) {
            context.showToast(message)
            model.clearError()
        }
    }

    // Unlike the toast, the identification result is cleared only when the dialog calls back.
    // Until then the key stays the same and the dialog is not requested again.
    LaunchedEffect(uiState.identifyToSimpleLevel) {
        if (!uiState.identifyToSimpleLevel.isNullOrEmpty()) {
            AppDialogManager.showDialogWithDismissCallback(uiState.identifyToSimpleLevel) {
                model.resetState()
            }
        }
    }

    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = uiState.isLoading
    ) {

        // Nothing is drawn inside the loading layout until the status flow holds a non-null value,
        // so neither screen appears before the status is known.
        if (clientStatus != null) {

            // orZero turns a missing showIdentificationForm into 0, which is then compared like
            // any other value. Only an exact match with VERIFICATION.value shows the continue
            // screen; every other value, including the zero from a missing field, shows the start
            // form.
            if (
                clientStatus?.showIdentificationForm.orZero() == ZalvovikStatusType.VERIFICATION.value
            ) {
                PassportDataContinueScreen(
                    onContinue = { model.checkVerificationSession() }
                )
            } else {
                PassportDataStartScreen(
                    model = model
                )
            }
        }
    }
}

/**
 * Shows the explanatory text and an always-enabled continue button. In PassportDataScreen, that
 * button calls checkVerificationSession.
 */
@Composable
private fun PassportDataContinueScreen(
    modifier: Modifier = Modifier,
    onContinue: () -> Unit = { }
) {
    BaseScreen(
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
                color = MaterialTheme.colorScheme.onBackground
            )

            ColumnSpacer()

            ThemeConfig.current().buttons().PrimaryButton(
                TranslationsPrefService.general.onBrdContinue,
                Modifier.fillMaxWidth(),
                true,
                null,
                onContinue
            )
        }
    }
}

/**
 * The selected label is held in local state and starts at the first item. It is not read from the
 * model's flag, so the model hears about the type only when the user picks an item.
 */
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
    // This remember has no key, so the label picked at first composition is kept across
    // recompositions even if the translated item texts change later.
    var selectedItem by remember { mutableStateOf(items[0]) }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = modifier
            .width(150.dp)
            .background(MaterialTheme.colorScheme.surfaceContainer)
    ) {
        BaseFormInput(
            text = selectedItem,
            readOnly = true,
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            }
        )

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(MaterialTheme.colorScheme.surfaceContainer)
        ) {
            // A click on an item updates the shown label, closes the menu and reports the choice.
            // Picking the item that is already selected still calls onSelected again.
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
