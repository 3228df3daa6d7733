/*
 * Draws the complaint form from the view model's ui state and sends every edit straight back to
 * the view model, so the screen keeps no copy of the field values. Two local flags, pickDate and
 * pickFile, open the date picker and the file chooser over the form, and each clears itself before
 * passing its result on. Category and reply method are chosen elsewhere through the caller's
 * callbacks and only shown here. The captcha field appears only for a user who is not logged in.
 */
package complaints.ui

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.dp
import app.filechooser.FileChooser
import app.format.formatDotDate
import app.forms.inputs.BaseFormInput
import app.forms.inputs.ChooserInput
import app.forms.inputs.DatePickerInput
import app.forms.inputs.EmailInput
import app.forms.inputs.TextArea
import buttons.PrimaryButton
import com.selvetia.casino.feature.complaints.ComplaintsViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import gw.FileUploadPlaceHolder
import ui.datepicker.ComposeDatePicker

/** The largest file, in megabytes, that a complaint takes as its attachment. */
private const val MAX_ATTACHMENT_MB = 5

/**
 * The complaint form: each field goes to the view model as it changes, the pickers open their own
 * routes, and the send button is enabled only while the view model finds the whole form valid.
 */
@Composable
internal fun complaintScreenContent(
    viewModel: ComplaintsViewModel,
    onCategoryClick: () -> Unit,
    onReplyClick: () -> Unit,
) {
    // Recomposes whenever the view model emits a new state, and every field below reads from this
    // one snapshot.
    val state by viewModel.uiState.collectAsState()
    val forms = TranslationsPrefService.forms
    // Held in remember, so an open picker stays open across recompositions; the flag resets only
    // if this composable leaves the composition.
    var pickDate by remember { mutableStateOf(false) }
    var pickFile by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        // Read-only, so a tap goes to onCategoryClick; while no category is chosen the text is
        // empty.
        ChooserInput(
            text = state.currentChosenComplaintCategory?.name.orEmpty(),
            label = forms.complaintCategory,
            readOnly = true,
            onClick = onCategoryClick,
        )
        // The error flag and the support text call the same check, so the message appears exactly
        // when the field is marked in error. The three text fields below follow the same pattern
        // with their own checks.
        BaseFormInput(
            text = state.fullName.orEmpty(),
            label = forms.complaintFormFullName,
            showError = viewModel.isFullNameValid() == false,
            supportText = forms.complaintFormFullNameValidation.takeIf { viewModel.isFullNameValid() == false },
            onValueChange = viewModel::setFullName,
        )
        // The birth date is kept as millis, the same value the picker below gets as its initial
        // date, and is shown here formatted with dots. Typing is not possible; a tap opens the
        // picker.
        DatePickerInput(
            text = state.birthDate?.let { formatDotDate(it) }.orEmpty(),
            label = forms.complaintFormDOB,
            readOnly = true,
            onClick = { pickDate = true },
        )
        BaseFormInput(
            text = state.socialCardNumber.orEmpty(),
            label = forms.complaintFormPassportID,
            showError = viewModel.isSocialCardValid() == false,
            supportText = forms.complaintFormPassportIDValidation.takeIf { viewModel.isSocialCardValid() == false },
            onValueChange = viewModel::setSocialCardNumber,
        )
        BaseFormInput(
            text = state.fullResidenceAddress.orEmpty(),
            label = forms.complaintFormAddress,
            showError = viewModel.isResidenceAddressValid() == false,
            supportText = forms.complaintFormAddressValidation.takeIf { viewModel.isResidenceAddressValid() == false },
            onValueChange = viewModel::setResidenceAddress,
        )
        EmailInput(
            text = state.emailAddress.orEmpty(),
            label = forms.complaintFormEmailAddress,
            showError = viewModel.isEmailValid() == false,
            supportText = forms.complaintFormEmailAddressValidation.takeIf { viewModel.isEmailValid() == false },
            onValueChange = viewModel::setEmailAddress,
        )
        // Like the category, the reply method is picked through the caller and only displayed
        // here.
        ChooserInput(
            text = state.currentChosenReplyMethod?.name.orEmpty(),
            label = forms.complaintFormReply,
            readOnly = true,
            onClick = onReplyClick,
        )
        // Marked in error while the view model reports no description text; minLines keeps three
        // rows visible even when the field is empty.
        TextArea(
            text = state.description.orEmpty(),
            label = forms.complaintFormDescription,
            minLines = 3,
            showError = viewModel.hasDescriptionText() == false,
            supportText = forms.complaintFormDescriptionValidation.takeIf { viewModel.hasDescriptionText() == false },
            onValueChange = viewModel::setDescriptionText,
        )
        // An attached file is shown through a file Uri built from it. Delete clears it in the view
        // model, and a tap opens the chooser.
        FileUploadPlaceHolder(
            title = forms.complaintFormAttachFile,
            uri = state.attachedFile?.let { Uri.fromFile(it) },
            onDelete = viewModel::removeAttachedFile,
            onClick = { pickFile = true },
        )
        // A guest must type the captcha; a logged-in user never sees this field.
        if (!state.isLoggedIn) {
            BaseFormInput(
                text = state.captchaKey.orEmpty(),
                label = TranslationsPrefService.registration.captcha,
                onValueChange = viewModel::setCaptchaKey,
            )
        }
        // An empty error string shows nothing, the same as null.
        state.error?.takeIf { it.isNotEmpty() }?.let {
            Text(text = it, color = MaterialTheme.colorScheme.error)
        }
        state.successMessage?.let { Text(text = it, color = MaterialTheme.colorScheme.primary) }
        // Enabled from the view model's own enableSendButton flag, not from the field checks
        // above, so the view model alone decides when the form can be sent.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            text = forms.complaintFormSendButton,
            enabled = state.enableSendButton,
            onClick = viewModel::submitComplaint,
        )
    }
    // Composed after the column, outside it. Confirm closes the picker first and then stores the
    // picked millis; dismiss only closes it.
    if (pickDate) {
        ComposeDatePicker(
            initialSelectedDateMillis = state.birthDate,
            onDismiss = { pickDate = false },
            onConfirm = {
                pickDate = false
                viewModel.setBirthDate(it)
            },
        )
    }
    if (pickFile) {
        // Hands the MAX_ATTACHMENT_MB limit to the chooser. When it returns a result, the flag is
        // cleared and the chosen file goes to the view model.
        FileChooser(maxSizeMb = MAX_ATTACHMENT_MB) {
            pickFile = false
            viewModel.attachFile(it.file)
        }
    }
}
