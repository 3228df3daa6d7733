/*
 * Context helpers: one resolves the hosting activity as an ActionListener, and the other shows a
 * translated yes/cancel language-change dialog. Each button of that dialog dismisses it and then
 * passes this Context to the caller's callback.
 */
package app.extensions

import android.content.Context
import app.navigation3.ActionListener
import app.util4.activity
import app.util4.showToast
import com.selvetia.data.prefs.TranslationsPrefService
import ui.datepicker.showContextDialog

/**
 * The safe cast yields null when the activity does not implement ActionListener.
 */
fun Context.getHostActivity(): ActionListener? {
    return this.activity as? ActionListener
}

fun Context.showLanguageChangeDialog(
    onPositiveAction: (Context) -> Unit,
    onNegativeAction: (Context) -> Unit
) {
    // On yes, the toast shows before the dismiss and the callback. The dismiss listener given here
    // does nothing.
    this.showContextDialog(
        TranslationsPrefService.general.language,
        TranslationsPrefService.general.languageChangeHint,
        TranslationsPrefService.general.yesButton,
        TranslationsPrefService.general.cancelButton,
        positiveButtonAction = {
            this.showToast(TranslationsPrefService.account.loginModeChangeMessage)
            it.dismiss()
            onPositiveAction(this)
        },
        negativeButtonAction = {
            it.dismiss()
            onNegativeAction(this)
        },
        dismissListener = {
        },
    )
}
