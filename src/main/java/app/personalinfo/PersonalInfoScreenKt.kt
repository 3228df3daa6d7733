/*
 * Builds the personal-info editing screen in Jetpack Compose. PersonalInfoScreen collects the view
 * model's UI state, starts a load when it enters, and passes the state's form sections to
 * EditProfileContent, which lays out verification buttons, the fields drawn by FormsContent and an
 * update button pinned to the bottom. Field edits go back to viewModel.updateField, chooser fields
 * either navigate or open the date picker, and a confirmed date goes to onBirthDateChanged. A
 * local showDatePicker flag, shared by the screen and the small helper functions, decides whether
 * the picker is shown, while LaunchedEffect blocks react to the state's needVerify, error and
 * message values.
 */
package app.personalinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import themeconfig.ThemeConfig
import app.consent2.AppDialogManager
import app.extensions.navigateToChooser
import app.extensions.navigateToRoute
import app.promo.AppColors
import ui.datepicker.ComposeDatePicker
import app.ui.forms.NavigationItem
import app.forms.inputs.ChooserInput
import forms.InputField
import app.ui.loading.LoadingLayout
import app.util4.rollYears
import com.selvetia.casino.domain.enums.FieldName
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Wrappers over MutableState; reading the flag during composition makes the screen recompose
 * whenever writeFlag changes it.
 */
private fun readFlag(state: MutableState<Boolean>): Boolean = state.value

private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun unwrapUiState(state: State<PersonalInfoState>): PersonalInfoState = state.value

/**
 * These do-nothing functions serve as defaults for the callback parameters below, so a caller may
 * leave any of them out.
 */
private fun noOpMobile() = Unit

private fun noOpEmail() = Unit

private fun noOpSubmit() = Unit

private fun noOpCancel() = Unit

private fun noOpReset() = Unit

private fun noOpBack() = Unit

/**
 * Default for onFieldChosen; the chosen field name is ignored.
 */
private fun acceptText(value: String) = Unit

/**
 * Only hides the picker; the stored birth date is left as it was.
 */
private fun dismissDialog(showDatePicker: MutableState<Boolean>) {
    writeFlag(showDatePicker, false)
}

private fun confirmBirthDate(
    model: PersonalInfoViewModel,
    showDatePicker: MutableState<Boolean>,
    millis: Long,
) {
    // The date is handed to the view model before the flag is cleared, so the picker closes only
    // after the new value has been passed on.
    model.onBirthDateChanged(millis)
    writeFlag(showDatePicker, false)
}

@Composable
private fun UpdateButton(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Full-width primary button labelled from the translation prefs; clicks go straight to onClick
    // and are not blocked here beyond the enabled flag.
    ThemeConfig.current().buttons().PrimaryButton(
        TranslationsPrefService.general.updateButton,
        modifier.fillMaxWidth(),
        enabled,
        null,
        onClick
    )
}

@Composable
private fun VerifyButtons(
    modifier: Modifier = Modifier,
    showVerifyMobileButton: Boolean = false,
    enableVerifyMobileButton: Boolean = false,
    showVerifyEmailButton: Boolean = false,
    enableVerifyEmailButton: Boolean = false,
    onVerifyMobile: () -> Unit = ::noOpMobile,
    onVerifyEmail: () -> Unit = ::noOpEmail
) {
    // Stacks only the buttons whose show flag is true; when both are false the column is empty and
    // only its top padding remains.
    Column(
        modifier = modifier.padding(top = AppColors.itemSpacing).fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showVerifyMobileButton) {
            VerifyMobileButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = enableVerifyMobileButton,
                onClick = onVerifyMobile
            )
        }
        if (showVerifyEmailButton) {
            VerifyEmailButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = enableVerifyEmailButton,
                onClick = onVerifyEmail
            )
        }
    }
}

@Composable
private fun VerifyEmailButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Secondary-style button whose label comes from the account translations.
    ThemeConfig.current().buttons().SecondaryButton(
        TranslationsPrefService.account.verifyEmailButton,
        modifier,
        enabled,
        null,
        onClick
    )
}

@Composable
private fun VerifyMobileButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Same shape as VerifyEmailButton, with the mobile label.
    ThemeConfig.current().buttons().SecondaryButton(
        TranslationsPrefService.account.verifyMobileButton,
        modifier,
        enabled,
        null,
        onClick
    )
}

private fun notifyFieldChanged(
    onFieldChanged: ((String, String, Boolean) -> Unit)?,
    name: String,
    value: String,
    checked: Boolean
) {
    // With no callback, edits from the field are dropped without effect.
    if (onFieldChanged != null) {
        onFieldChanged.invoke(name, value, checked)
    }
}

@Composable
private fun EditProfileContent(
    inputs: List<FormInputType>,
    modifier: Modifier = Modifier,
    saveEnabled: Boolean = false,
    showVerifyEmail: Boolean = false,
    enableVerifyEmail: Boolean = false,
    showVerifyMobile: Boolean = false,
    enableVerifyMobile: Boolean = false,
    onFieldChosen: (String) -> Unit = ::acceptText,
    onItemSelected: ((NavigationItem) -> Unit)? = null,
    onFieldChanged: ((String, String, Boolean) -> Unit)? = null,
    onVerifyMobile: () -> Unit = ::noOpSubmit,
    onVerifyEmail: () -> Unit = ::noOpCancel,
    onSave: () -> Unit = ::noOpReset
) {
    // The Box layers the pinned update button over the scrolling column instead of placing it
    // after the fields.
    Box {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(PaddingValues(horizontal = AppColors.contentPadding))
                .verticalScroll(rememberScrollState())
        ) {
            // Verification buttons sit above the fields inside the same scroll, so they scroll
            // away with the form.
            VerifyButtons(
                showVerifyMobileButton = showVerifyMobile,
                enableVerifyMobileButton = enableVerifyMobile,
                showVerifyEmailButton = showVerifyEmail,
                enableVerifyEmailButton = enableVerifyEmail,
                onVerifyMobile = onVerifyMobile,
                onVerifyEmail = onVerifyEmail
            )
            FormsContent(
                inputs = inputs,
                onFieldChosen = onFieldChosen,
                onItemSelected = onItemSelected,
                onFieldChanged = onFieldChanged
            )
        }
        // The save button is only shown while no verification is pending
        if (!showVerifyMobile && !showVerifyEmail) {
            // The opaque background hides fields that scroll underneath the pinned button.
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Clickable only when saveEnabled is true.
                UpdateButton(
                    enabled = saveEnabled,
                    modifier = Modifier.padding(
                        horizontal = AppColors.contentPadding,
                        vertical = AppColors.itemSpacing
                    ),
                    onClick = onSave
                )
            }
        }
    }
}

@Composable
private fun FormsContent(
    inputs: List<FormInputType>,
    onFieldChosen: (String) -> Unit,
    onItemSelected: ((NavigationItem) -> Unit)?,
    onFieldChanged: ((String, String, Boolean) -> Unit)?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only Column entries are drawn; any other input type at the top level is skipped, and a
        // Column with no fields draws nothing.
        inputs.forEachIndexed { sectionIndex, input ->
            if (input is FormInputType.Column) {
                val fields = input.fields
                if (fields.isNotEmpty()) {
                    // For example, with two sections where the second has three fields, only
                    // sectionIndex 1 with fieldIndex 2 gets the 100 dp bottom padding; if the
                    // final entry of inputs is not a Column, no field gets it.
                    fields.forEachIndexed { fieldIndex, field ->
                        val value = when (field) {
                            is FormField -> readStringState(field.value)
                            else -> ""
                        }
                        // Extra bottom space after the very last field so it is not hidden by the save button
                        val isLast =
                            sectionIndex == inputs.lastIndex && fieldIndex == input.fields.lastIndex
                        val itemModifier = Modifier
                            .padding(
                                top = AppColors.contentPadding,
                                bottom = if (isLast) {
                                    100.dp
                                } else {
                                    0.dp
                                }
                            )
                            .fillMaxWidth()
                        // Chooser and date fields open their picker through onFieldChosen.
                        if (field is FormInputType.Chooser || field is FormInputType.ChooserWithText || field is FormInputType.DatePicker) {
                            // These field types show a read-only chooser; a tap reports the
                            // field's params.name instead of editing text here.
                            val params = (field as FormField).params
                            ChooserInput(value, itemModifier, label = params.hint, enabled = params.enabled) {
                                onFieldChosen(params.name)
                            }
                        } else {
                            // Other fields render themselves and report their name, new text and
                            // checked flag through notifyFieldChanged.
                            field.InputField(itemModifier, value) { name, text, selected ->
                                notifyFieldChanged(onFieldChanged, name, text, selected)
                            }
                        }
                    }
                }
            }
        }
    }
}

private fun readStringState(state: MutableState<String>): String = state.value

@Composable
fun PersonalInfoScreen(
    navController: NavHostController,
    viewModel: PersonalInfoViewModel,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = ::noOpBack
) {
    // remember keeps the flag across recompositions; it starts as false each time the screen
    // enters composition.
    val showDatePicker = remember { mutableStateOf(false) }
    // Collected with initialState, so the first frame draws that state before the flow emits.
    val uiState = viewModel.uiState.collectAsState(viewModel.initialState)
    val keyboardController = LocalSoftwareKeyboardController.current

    // The picker starts at the stored birth date or, if none is stored, at the current time, with
    // its lower limit taken from getClientMinAge passed through rollYears.
    if (readFlag(showDatePicker)) {
        ComposeDatePicker(
            initialSelectedDateMillis = viewModel.dateOfBirthMillis ?: System.currentTimeMillis(),
            minDateMillis = viewModel.getClientMinAge().rollYears().timeInMillis,
            confirmText = TranslationsPrefService.general.confirmButton,
            cancelText = TranslationsPrefService.general.cancelButton,
            onDismiss = { dismissDialog(showDatePicker) },
            onConfirm = { confirmBirthDate(viewModel, showDatePicker, it) }
        )
    }

    // The form is filled from the player's data each time the page opens.
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so the load runs once per view model instance rather than on
        // every recomposition.
        viewModel.loadPersonalInfo()
    }

    // Keyed on the boolean, so the effect reruns only when needVerify flips; it navigates to the
    // verify-type choice on true and then calls onReady.
    LaunchedEffect(unwrapUiState(uiState).needVerify) {
        if (unwrapUiState(uiState).needVerify) {
            navController.navigateToRoute(ProfileMenuRoute.ChooseVerifyType)
            viewModel.onReady()
        }
    }

    // Null or empty errors are ignored; otherwise onBack runs first and the error dialog is shown
    // afterwards, with onReady called when it is dismissed.
    LaunchedEffect(unwrapUiState(uiState).error) {
        if (!unwrapUiState(uiState).error.isNullOrEmpty()) {
            onBack()
            AppDialogManager.showErrorDialog(
                unwrapUiState(uiState).error,
                onDismiss = { viewModel.onReady() }
            )
        }
    }

    // Runs on the first composition and on every change of message, passing the value to the
    // dialog manager with no check on its content.
    LaunchedEffect(unwrapUiState(uiState).message) {
        AppDialogManager.showDialogWithDismissCallback(
            unwrapUiState(uiState).message,
            onDismiss = { viewModel.onReady() }
        )
    }

    // The loading layer wraps the whole form and is driven by showLoading from the current state.
    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = unwrapUiState(uiState).showLoading
    ) {
        // Items chosen from a navigation list are turned into the same updateField call as typed
        // edits, using name, subtitle and isSelected; onSave hides the software keyboard before
        // onSaveClicked.
        EditProfileContent(
            inputs = unwrapUiState(uiState).formData.filterIsInstance<FormInputType>(),
            saveEnabled = viewModel.saveEnabled,
            showVerifyEmail = unwrapUiState(uiState).showVerifyEmailButton,
            enableVerifyEmail = unwrapUiState(uiState).enableVerifyEmailButton,
            showVerifyMobile = unwrapUiState(uiState).showVerifyMobileNumberButton,
            enableVerifyMobile = unwrapUiState(uiState).enableVerifyMobileNumberButton,
            onFieldChosen = { field ->
                when (val name = FieldName.valueOf(field)) {
                    // The field name is turned into a FieldName with valueOf; BirthDate opens the
                    // local date picker, and every other name opens a chooser route for that
                    // field.
                    FieldName.BirthDate -> writeFlag(showDatePicker, true)
                    else -> navController.navigateToChooser(name)
                }
            },
            onItemSelected = { item: NavigationItem ->
                viewModel.updateField(
                    item.name,
                    item.subtitle,
                    item.isSelected
                )
            },
            onFieldChanged = viewModel::updateField,
            onVerifyMobile = { navController.navigateToRoute(ProfileMenuRoute.VerifyMobile) },
            onVerifyEmail = { navController.navigateToRoute(ProfileMenuRoute.VerifyEmail) },
            onSave = {
                keyboardController?.hide()
                viewModel.onSaveClicked()
            }
        )
    }
}
