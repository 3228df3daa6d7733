/*
 * Builds and shows app dialogs: an error dialog driven entirely by a DigiDefaultDialogData, plus
 * confirm and update dialogs handed to showContextDialog. For the error dialog, the message is
 * parsed from HTML, and each clickable span is swapped for one that reports clicks back to the
 * dialog data. Button and dismiss callbacks go through small private handlers. The confirm dialogs
 * take button labels from translation preferences and show nothing when the message is empty,
 * while the update dialog uses string resources and cannot be cancelled.
 */
package com.selvetia.app.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.android.material.R
import com.selvetia.data.prefs.TranslationsPrefService
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ui.datepicker.applyTextColors
import ui.datepicker.showContextDialog
import app.theme.ThemeWrapper

object AlertDialogs {

    private fun createErrorDialog(
        dialogData: DigiDefaultDialogData,
        context: Context
    ): Dialog {
        // A null message becomes an empty string, so the dialog still builds, just with no body
        // text.
        val spannableString = SpannableString.valueOf(dialogData.message?.let {
            HtmlCompat.fromHtml(
                it, HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } ?: "")
        // getSpans returns its own array, so spans can be removed and re-added while looping over
        // it.
        val spans = spannableString.getSpans(0, spannableString.length, ClickableSpan::class.java)

        for (oldSpan in spans) {
            // The wrapper keeps the original span so a URLSpan's url can still be read on click.
            // It takes the same start and end range once the original is removed, leaving one
            // clickable span per link.
            val newSpan = LinkClickSpan(oldSpan, dialogData)
            val start = spannableString.getSpanStart(oldSpan)
            val end = spannableString.getSpanEnd(oldSpan)
            spannableString.removeSpan(oldSpan)
            spannableString.setSpan(newSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // run makes the builder the receiver and returns its last expression, which is the created
        // and already shown dialog.
        return MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Material3).run {
            setTitle(dialogData.title)
            setMessage(spannableString)
            setCancelable(dialogData.isCancelable)
            // A null iconRes skips the icon; otherwise it is converted with toInt and used as a
            // drawable resource id.
            dialogData.iconRes?.let { setIcon(it.toInt()) }

            // The tint goes on the builder's background before create, so the created dialog uses
            // it.
            background?.setTint(ThemeWrapper.themeColors.background)

            // A positive click runs okClick and then dismisses, which also fires the dismiss
            // listener below, so onDismiss always follows okClick.
            setPositiveButton(dialogData.positiveButtonText) { dialog, _ ->
                onErrorPositiveClicked(dialogData, dialog)
            }

            // An empty label means the dialog gets no negative button at all.
            if (dialogData.negativeButtonText.isNotEmpty()) {
                setNegativeButton(dialogData.negativeButtonText) { dialog, _ ->
                    onErrorNegativeClicked(dialogData, dialog)
                }
            }

            create().apply {
                // This fires on every dismissal: after either button, and on back or an outside
                // touch when the dialog is cancellable.
                setOnDismissListener {
                    onErrorDismissed(dialogData, it)
                }
                show()
                // The message TextView only exists after show, so link handling has to be set
                // afterwards. Without LinkMovementMethod the spans would receive no clicks.
                findViewById<TextView>(android.R.id.message)?.movementMethod =
                    LinkMovementMethod.getInstance()
                applyTextColors()
            }
        }
    }

    private fun onErrorPositiveClicked(
        dialogData: DigiDefaultDialogData,
        dialog: DialogInterface
    ) {
        dialogData.okClick()
        dialog.dismiss()
    }

    private fun onErrorNegativeClicked(
        dialogData: DigiDefaultDialogData,
        dialog: DialogInterface
    ) {
        dialogData.cancelClick()
        dialog.dismiss()
    }

    private fun onErrorDismissed(
        dialogData: DigiDefaultDialogData,
        dialog: DialogInterface
    ) {
        dialogData.onDismiss()
    }

    /**
     * On click it calls onMessageClick with the url when the wrapped span is a URLSpan, and with
     * null otherwise. It never runs the wrapped span's own onClick, so links do not open by
     * themselves.
     */
    private class LinkClickSpan(
        private val span: ClickableSpan,
        private val dialogData: DigiDefaultDialogData
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (span is URLSpan) {
                dialogData.onMessageClick(span.url)
            } else {
                dialogData.onMessageClick(null)
            }
        }

        /**
         * The base method is not called, so links keep the plain text colour and get no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * This is a member extension of an object, so callers need AlertDialogs in scope, for example
     * through an import or with(AlertDialogs). The returned dialog is already showing.
     */
    fun Activity.showErrorDialog(
        errorMessageData: DigiDefaultDialogData
    ): Dialog {
        return createErrorDialog(dialogData = errorMessageData, context = this)
    }

    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveListener: DialogInterface.OnClickListener?
    ) {
        // When the message is null or empty nothing is shown and the listener never runs. A null
        // title becomes an empty string.
        if (!message.isNullOrEmpty()) {
            // The dialog is dismissed before positiveListener runs, and the listener gets 0 as its
            // which argument. The cancel button only dismisses.
            context.showContextDialog(
                title = title ?: "",
                message = message,
                positiveText = TranslationsPrefService.sportTranslations.draveNorSearchBtnOk,
                negativeText = TranslationsPrefService.sportTranslations.cashoutBtnCancle,
                positiveButtonAction = {
                    it.dismiss()
                    positiveListener?.onClick(it, 0)
                },
                negativeButtonAction = { it.dismiss() })
        }
    }

    @JvmStatic
    fun showConfirmDialogWithButton(
        context: Context,
        title: String?,
        message: String?,
        positiveBtn: String,
        positiveListener: DialogInterface.OnClickListener?
    ) {
        // This behaves like showConfirmDialog, except that the caller supplies the positive button
        // label.
        if (!message.isNullOrEmpty()) {
            context.showContextDialog(
                title = title ?: "",
                message = message,
                positiveText = positiveBtn,
                negativeText = TranslationsPrefService.sportTranslations.cashoutBtnCancle,
                positiveButtonAction = {
                    it.dismiss()
                    positiveListener?.onClick(it, 0)
                },
                negativeButtonAction = { it.dismiss() })
        }
    }

    fun showUpdateDialog(
        context: Context,
        forceUpdate: Boolean,
        listenerUpdate: DialogInterface.OnClickListener?,
        listenerLater: DialogInterface.OnClickListener?
    ) {
        val message = context.getString(com.selvetia.melbetgh.R.string.update_dialog_message)
        val title = context.getString(com.selvetia.melbetgh.R.string.update_dialog_title)
        val updateBtn = context.getString(com.selvetia.melbetgh.R.string.update_dialog_btn_update)
        // With forceUpdate, no "later" label is passed, so the dialog has no negative button.
        val laterBtn = if (forceUpdate) null else context.getString(com.selvetia.melbetgh.R.string.update_dialog_btn_later)
        // Because cancelable is false, only a button can close the dialog. With forceUpdate, the
        // update button is the only way out.
        context.showContextDialog(
            title = title,
            message = message,
            positiveText = updateBtn,
            negativeText = laterBtn,
            cancelable = false,
            positiveButtonAction = {
                it.dismiss()
                listenerUpdate?.onClick(it, 0)
            },
            negativeButtonAction = {
                it.dismiss()
                listenerLater?.onClick(it, 0)
            }
        )
    }
}
