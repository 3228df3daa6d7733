/*
 * Shows the introduction screen as a non-cancelable, full-screen dialog whose Compose content
 * comes from RenderContent. Closing from inside the screen goes through dismissAndCallBack, which
 * dismisses the dialog and then calls the optional onDismiss listener.
 */
package introduction

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promo.AppTheme
import app.dialog.ui.ComposeDialogFragment
import app.theme.ThemeWrapper

class IntroductionDialogFragment : ComposeDialogFragment() {

    var onDismiss: (() -> Unit)? = null

    @Composable
    override fun RenderContent() {
        AppTheme {
            introductionScreen(
                modifier = Modifier.fillMaxSize(),
                onDismiss = ::dismissAndCallBack
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches no longer close the dialog, which leaves the screen's
        // own close actions.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // This runs after super.onStart so that the shown dialog's window fills the screen,
            // painted with the theme background color.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(ThemeWrapper.themeColors.background))
        }
    }

    private fun dismissAndCallBack() {
        dismiss()
        onDismiss?.invoke()
    }
}
