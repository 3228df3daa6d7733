/*
 * Shows a full-screen, frameless dialog for resetting a password from a link token. It renders its
 * Compose screen inside the app theme and closes itself whenever the view model emits an event.
 * The companion's show adds the fragment with the token in its arguments, unless a visible
 * instance with the same tag already exists.
 */
package app.authentication.recoverpassword

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.extensions2.collectWhenStarted
import app.promo.AppTheme
import app.theme.ThemeWrapper
import com.selvetia.app.application.authentication.dialog.recoverpassword.RecoverPasswordDialog
import com.selvetia.app.application.authentication.dialog.recoverpassword.RecoverPasswordViaViewModel
import com.selvetia.melbetgh.R
import view.tree.applyEdgeToEdge

class RecoverPasswordViaLinkDialogFragment : RecoverPasswordDialog() {

    private val viewModel: RecoverPasswordViaViewModel by viewModels()

    companion object {
        fun show(fragmentManager: FragmentManager, resetPasswordToken: String) {
            val tag = RecoverPasswordViaLinkDialogFragment::class.simpleName
            // An existing instance with this tag that is not visible does not block the add, so a
            // second instance goes in under the same tag.
            fragmentManager.findFragmentByTag(tag)?.apply {
                if (isVisible) return
            }
            // A commit can throw IllegalStateException; it is caught and printed, and in that case
            // the dialog is not shown.
            try {
                fragmentManager.commit {
                    add(RecoverPasswordViaLinkDialogFragment().apply {
                        // The token is stored under this key in the arguments bundle, so any code
                        // reading it must use the same string.
                        arguments = bundleOf("resetPasswordTokenKey" to resetPasswordToken)
                    }, tag)
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        // The window size and background are set again on every start, because onStart runs each
        // time the dialog becomes visible.
        dialog?.window?.run {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
            )
            setBackgroundDrawable(ColorDrawable(ThemeWrapper.themeColors.background))
            applyEdgeToEdge(false)

            // The resize soft-input mode is set only below API 30.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        // Close the dialog on any event emitted by the view model
        collectWhenStarted(viewModel.events) {
            dismiss()
        }
    }

    @Composable
    override fun RenderContent() {
        AppTheme {
            // fillMaxSize makes the content fill the MATCH_PARENT window set in onStart.
            RecoverPasswordViaScreen(viewModel = viewModel, modifier = Modifier.fillMaxSize())
        }
    }
}
