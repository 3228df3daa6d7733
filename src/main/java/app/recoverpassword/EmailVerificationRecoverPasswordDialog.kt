/*
 * Shows the email-verification screen for password recovery as a full-screen dialog that cannot be
 * cancelled. The companion's showDialog creates and shows it. onCreate sets the style and cancel
 * rule. onCreateView then hosts the Compose screen inside AppTheme, and the screen's close action
 * calls dismiss.
 */
package app.recoverpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.promo.AppTheme
import app.resources.StyleIds
import app.util4.createComposeView

class EmailVerificationRecoverPasswordDialog : DialogFragment() {

    companion object {
        fun showDialog(fragmentManager: FragmentManager) {
            val dialog = EmailVerificationRecoverPasswordDialog()
            // The fixed tag lets FragmentManager find this dialog by tag.
            dialog.show(
                fragmentManager,
                "EmailVerificationRecoverPasswordDialog"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog window is built, or it has no effect.
        setStyle(STYLE_NO_FRAME, StyleIds.FullScreenDialog)
        // Back presses and outside taps do not close the dialog, so onClose calling dismiss is the
        // only exit.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return requireContext().createComposeView {
            AppTheme {
                screen(
                    modifier = Modifier.fillMaxSize(),
                    onClose = { dismiss() }
                )
            }
        }
    }
}
