/*
 * Shows a non-cancelable Compose bottom sheet that asks the user to accept or decline the terms
 * and conditions. The companion show adds at most one instance, tagged with the class simple name,
 * and stores the caller's decline callback in it. The composable collects the view model's
 * uiState, dismissing on GoToApp and showing any message in an error or plain dialog. A local flag
 * swaps the short text for the full text after read more. Decline calls the view model, dismisses,
 * then runs the callback; accept only calls the view model.
 */
package app.termsandconditions

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.consent2.AppDialogManager
import app.dialog.events.DialogAction
import app.dialogs.DialogManager
import bottomsheet.BottomSheet
import com.selvetia.casino.feature.termsandconditions.TermsAndConditionsViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import javax.inject.Inject

class TermsAndConditionsBottomSheetDialog : BaseSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: DialogManager

    private var onDecline: () -> Unit = { /* no-op */ }

    private val viewModel: TermsAndConditionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks back and outside-tap dismissal at the dialog level, matching the flags passed to
        // BottomSheet below.
        setCancelable(false)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ComposeFragmentView() {
        // Uses initialState until the flow emits, so the first frame always has a state.
        val uiState by viewModel.uiState.collectAsState(viewModel.initialState)
        LaunchedEffect(uiState.event) {
            if (uiState.event == DialogAction.GoToApp) dismiss()
        }
        // Keyed on isError only, so this runs on first composition and whenever the flag flips; a
        // null or empty message shows nothing.
        LaunchedEffect(uiState.isError) {
            uiState.message?.takeIf { it.isNotEmpty() }?.let {
                if (uiState.isError) {
                    AppDialogManager.showErrorDialog(it)
                } else {
                    AppDialogManager.show(it)
                }
            }
        }
        // The flag survives recomposition, starts false and is only ever set true, so the full
        // text cannot be collapsed again here.
        val showFullText = remember { mutableStateOf(false) }
        val isFullText = showFullText.value

        val text = if (isFullText) {
            TranslationsPrefService.general.termsAndConditionsText1
        } else {
            TranslationsPrefService.general.termsAndConditionsText
        }

        BottomSheet(
            modifier = Modifier.fillMaxWidth(),
            title = text,
            showCloseIcon = true,
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            onDismiss = { dismiss() },
        ) {
            // Accepting does not dismiss; the sheet stays until uiState.event becomes GoToApp.
            // Declining dismisses before the caller's callback runs.
            TermsAndConditionsContent(
                modifier = Modifier.fillMaxWidth(),
                languageCode = viewModel.sharedPrefs.languageCode,
                showWebContent = showFullText.value,
                onDecline = {
                    viewModel.declineTermsAndConditions()
                    dismiss()
                    onDecline()
                },
                onAgreement = {
                    viewModel.acceptTermsAndConditions()
                },
                onReadMore = { showFullText.value = true },
            )
        }
    }

    companion object {

        private fun create(onDecline: () -> Unit): TermsAndConditionsBottomSheetDialog =
            TermsAndConditionsBottomSheetDialog().apply {
                this.onDecline = onDecline
            }

        fun show(fragmentManager: FragmentManager, onDecline: () -> Unit) {
            try {
                // If a fragment of this type already holds the tag, show returns without adding a
                // second sheet.
                fragmentManager.findFragmentByTag(TermsAndConditionsBottomSheetDialog::class.simpleName)
                    ?.let { existing ->
                        (existing as? TermsAndConditionsBottomSheetDialog)?.let {
                            return
                        }
                    }
                create(onDecline)
                    .apply {
                        // Repeats what create already set.
                        this.onDecline = onDecline
                        isCancelable = false
                    }
                    .also {
                        fragmentManager.beginTransaction()
                            .add(
                                it,
                                TermsAndConditionsBottomSheetDialog::class.simpleName
                            )
                            .commit()
                    }
            } catch (e: IllegalStateException) {
                // Catches failures such as committing after the host's state is saved; the sheet
                // is then simply not shown.
                e.printStackTrace()
            }
        }
    }
}
