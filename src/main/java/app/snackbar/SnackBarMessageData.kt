/*
 * A data class that serves as Material 3 SnackbarData. It lets a snackbar host show a custom
 * message with its own action label, duration and dismiss option, and routes action and dismiss to
 * the given lambdas.
 */
package app.snackbar

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

data class SnackBarMessageData(val snackBarMessage: String,
                               val messageType: MessageBarState = MessageBarState.Info,
                               val actionText: String? = null,
                               val snackBarDuration: SnackbarDuration = SnackbarDuration.Short,
                               val showDismiss: Boolean = true,
                               private val onDismiss: () -> Unit = {},
                               private val onAction: () -> Unit = {}) : SnackbarData {

    // Each read builds a new SnackbarVisuals object whose properties read the current fields.
    override val visuals: SnackbarVisuals
        get() = object : SnackbarVisuals {
            override val actionLabel: String? get() = this@SnackBarMessageData.actionText
            override val message: String get() = this@SnackBarMessageData.snackBarMessage
            override val duration: SnackbarDuration get() = snackBarDuration
            override val withDismissAction: Boolean get() = this@SnackBarMessageData.showDismiss
        }

    // Both callbacks default to no-ops, so performAction and dismiss do nothing unless lambdas are
    // supplied.
    override fun performAction() {
        onAction()
    }

    override fun dismiss() {
        this.onDismiss()
    }
}
