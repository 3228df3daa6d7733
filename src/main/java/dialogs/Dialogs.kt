package dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.CountDownTimer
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

/**
 * A notice with one button that closes by itself after autoDismissSeconds; with showTimer the
 * button counts the seconds down, as "OK (15 sec)".
 */
fun Context.showNoticeDialog(
    title: String,
    message: String,
    okButtonText: String,
    autoDismissSeconds: Int,
    showTimer: Boolean,
    secText: String,
    okAction: (DialogInterface) -> Unit,
) {
    val dialog = MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(okButtonText) { d, _ -> okAction(d) }
        .show()
    val timer = object : CountDownTimer(autoDismissSeconds * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            if (showTimer) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.text =
                    "$okButtonText (${millisUntilFinished / 1000 + 1} $secText)"
            }
        }

        override fun onFinish() {
            if (dialog.isShowing) dialog.dismiss()
        }
    }
    dialog.setOnDismissListener { timer.cancel() }
    timer.start()
}
