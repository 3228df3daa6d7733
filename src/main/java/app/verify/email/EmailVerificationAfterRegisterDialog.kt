/*
 * Shows a full-screen, non-cancelable dialog with an email verification screen for the email
 * passed in its arguments. show creates the instance, stores the confirm and cancel callbacks and
 * the email, then displays it. The screen's verified and back events run those callbacks and then
 * dismiss, and the help action opens an info bottom sheet.
 */
package app.verify.email

import kotlinx.coroutines.flow.MutableStateFlow
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resources.R
import com.selvetia.casino.feature.verify.email.HiltVerifyEmailFragment
import info.InfoBottomSheetDialog

class EmailVerificationAfterRegisterDialog : HiltVerifyEmailFragment(){

    @Composable
    override fun RenderContent() {
        // Falls back to an empty string when there are no arguments or no email was stored, since
        // show may put a null email.
        val email = arguments?.getString("EmailAddressKey") ?: ""
        EmailVerificationAfterRegisterScreen(
            email,
            modifier = Modifier.fillMaxSize(),
            onNeedHelpClick = {
                openSupportScreen()
            },
            onVerified = ::onConfirmClick,
            onBackClick = ::onCancelClick
        )
    }

    companion object {
        fun show(fragmentManager: FragmentManager, email: String?, onConfirmAction: (() -> Unit)?, onCancel: (() -> Unit)?) {
            EmailVerificationAfterRegisterDialog().apply {
                confirmAction = onConfirmAction
                cancelAction = onCancel
                arguments = Bundle(1).apply {
                    putString("EmailAddressKey", email)
                }
            }.show(fragmentManager, "EmailVerificationAfterRegisterDialog")
        }
    }

    private fun openSupportScreen() {
        InfoBottomSheetDialog.show(requireActivity().supportFragmentManager)
    }

    private fun onConfirmClick() {
        confirmAction?.invoke()
        dismiss()
    }

    private fun onCancelClick() {
        cancelAction?.invoke()
        dismiss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME,R.style.FullScreenDialog)
        // Back presses and outside touches do not dismiss it, so only the screen's confirm or back
        // actions close it.
        isCancelable = false
    }

    override fun onDestroy() {
        confirmAction = null
        // The lateinit field must be assigned before destruction, or this access throws.
        userSharedMutableObservable.value = null
        super.onDestroy()
    }

    var confirmAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    lateinit var userSharedMutableObservable: MutableStateFlow<Any?>

}
