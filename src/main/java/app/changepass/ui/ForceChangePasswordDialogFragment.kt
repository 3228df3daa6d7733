package app.changepass.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import app.resources.StyleIds
import com.selvetia.casino.feature.changepass.ChangePasswordFragmentBase

/**
 * A dialog fragment that forces the user to change their password.
 * This fragment is not cancelable and dismisses itself once the password is successfully changed.
 * Use [showDialog] to display it with an onDismiss callback.
 */
class ForceChangePasswordDialogFragment : ChangePasswordFragmentBase() {

    /**
     * Not saved in the bundle. If the system recreates this fragment, the callback is null and
     * dismissing it calls nothing.
     */
    private var onDismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Make the dialog non-dismissible
        isCancelable = false
        // Must run before the dialog is created, which is why it is set in onCreate.
        setStyle(STYLE_NO_FRAME, StyleIds.FullScreenDialog)
    }

    // Clear the dismiss callback
    override fun onDestroy() {
        // Drops the caller's lambda so it is not kept past destruction.
        onDismissCallback = null
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Call the custom onDismiss callback if it's set
        onDismissCallback?.invoke()
    }

    @Composable
    override fun RenderContent() {
        // With cancel disabled and the back button hidden, a successful change is the only path
        // that dismisses this dialog.
        ChangePasswordScreen(
            modifier = Modifier.fillMaxSize(),
            showBackButton = false,
            onSuccess = {
                // Dismiss the dialog when password is changed successfully
                dismiss()
            }
        )
    }

    companion object {
        fun showDialog(fragmentManager: FragmentManager, onDismiss: () -> Unit) {
            val dialog = ForceChangePasswordDialogFragment()
            dialog.onDismissCallback = onDismiss
            // The tag lets the manager find this dialog later. The show call commits its
            // transaction asynchronously.
            dialog.show(fragmentManager, "ForceChangePasswordDialogFragment")
        }
    }
}
