package dialogs

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A two-button confirmation; onDismiss runs however the dialog closes, a button included. */
fun Context.showConfirmDialog(
    title: String,
    message: String,
    positiveText: String,
    negativeText: String,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
    onDismiss: () -> Unit,
) {
    MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> onPositive() }
        .setNegativeButton(negativeText) { _, _ -> onNegative() }
        .setOnDismissListener { onDismiss() }
        .show()
}

/** A message with a confirming button, and a second one when negativeText isn't empty. */
fun Context.showMessageDialog(
    title: String,
    message: String?,
    positiveText: String,
    negativeText: String,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
    onDismiss: (DialogInterface) -> Unit,
) {
    val builder = MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> onPositive() }
        .setOnDismissListener(onDismiss)
    if (negativeText.isNotEmpty()) builder.setNegativeButton(negativeText) { _, _ -> onNegative() }
    builder.show()
}
