/*
 * A full-screen login-prompt dialog that shows the gambling-limits Compose screen and closes
 * itself when its view model emits an event. show() adds it by transaction, tagged with the
 * class's simple name. onCreate makes it non-cancelable and frameless. onStart sizes and paints
 * the window, then starts collecting viewModel.events. Every dismissal reports to the injected
 * DialogManager before the base dismissal runs.
 */
package app.gambling

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.dialogs.DialogManager
import app.extensions2.collectLatestInFragment
import app.promo.AppTheme
import app.theme.ThemeWrapper
import com.selvetia.app.application.authentication.dialog.loginprompts.GamblingLimitsViewModel
import com.selvetia.app.application.authentication.dialog.loginprompts.LoginPromptDialog
import com.selvetia.melbetgh.R
import javax.inject.Inject

class GamblingLimitsDialogFragment : LoginPromptDialog() {

    @Inject
    lateinit var dialogManager: DialogManager

    private val viewModel: GamblingLimitsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it, so here it closes only through dismiss()
        // on a view model event.
        isCancelable = false
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs for every dismissal path, ahead of the base class's teardown.
        dialogManager.onDialogClosed()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also {
            // The window is sized in onStart, when the dialog's window exists, and fills both
            // dimensions.
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            it.setBackgroundDrawable(ColorDrawable(ThemeWrapper.sportColors.mainBase))
        }
        val gamblingLimitsHandlerUseCaseFlow = viewModel.events
        // Each emitted event dismisses the dialog, and the event's value is ignored.
        this.collectLatestInFragment(gamblingLimitsHandlerUseCaseFlow) {
            dismiss()
        }
    }

    @Composable
    override fun RenderContent() {
        AppTheme {
            GamblingLimitsDialogScreen(
                viewModel = viewModel,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // commit() throws IllegalStateException once state has been saved; the exception is
            // printed and the dialog is not shown.
            try {
                fragmentManager
                    .beginTransaction()
                    .add(
                        GamblingLimitsDialogFragment(),
                        GamblingLimitsDialogFragment::class.simpleName,
                    )
                    .commit()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

}
