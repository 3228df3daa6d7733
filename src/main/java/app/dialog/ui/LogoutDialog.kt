/*
 * Shows a cancelable logout confirmation dialog whose texts come from TranslationsPrefService; the
 * title and the positive button use the same logout string. Each button first dismisses the dialog
 * and then runs its callback. Both callbacks default to doing nothing.
 */
package app.dialog.ui

import android.content.Context
import com.selvetia.data.prefs.TranslationsPrefService
import ui.datepicker.showDialog

fun showLogoutConfirmation(
    context: Context,
    onCancel: () -> Unit = {},
    onApprove: () -> Unit = {}
) {
    val message = TranslationsPrefService.account.logoutHint
    val title = TranslationsPrefService.general.logout
    val positiveButton = TranslationsPrefService.general.logout
    val negativeButton = TranslationsPrefService.general.cancelButton

    context.showDialog(
        title = title,
        message = message,
        positiveText = positiveButton,
        negativeText = negativeButton,
        cancelable = true,
        positiveButtonAction = {
            it.dismiss()
            onApprove.invoke()
        },
        negativeButtonAction = {
            it.dismiss()
            onCancel.invoke()
        }
    )
}
