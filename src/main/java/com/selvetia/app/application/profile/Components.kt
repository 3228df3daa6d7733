/*
 * Shows a cancelable single-choice dialog that lists phone numbers, with the OK label taken from
 * TranslationsPrefService. Picking an entry dials that number through callPhoneNumber on the
 * current Context. Dismissal is passed to the caller's onDismissRequest.
 */
package com.selvetia.app.application.profile

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.callPhoneNumber
import ui.datepicker.showSingleChooseDialog

@Composable
fun ShowCallUsDialog(
    numbersList: List<String>,
    onDismissRequest: () -> Unit
) {
    // The Context is read during composition so that the item callback, which runs later on a tap,
    // still has a receiver for dialAction.
    val context = LocalContext.current
    val cancelLabel = TranslationsPrefService.general.cancelButton
    val okLabel = TranslationsPrefService.general.okButton
    showSingleChooseDialog(
        title = "",
        itemList = numbersList,
        confirmText = okLabel,
        cancelable = true,
        onCancelClick = { onCallUsDismiss() },
        onChooseClick = { onCallUsConfirm() },
        onItemChoose = { index, item -> context.dialAction(index, item) },
        onDismissRequest = onDismissRequest
    )
}

private fun onCallUsDismiss() {}

private fun onCallUsConfirm() {}

/**
 * Only the chosen item string is passed to callPhoneNumber, with this Context as receiver.
 */
private fun Context.dialAction(index: Int, item: String) {
    callPhoneNumber(item)
}
