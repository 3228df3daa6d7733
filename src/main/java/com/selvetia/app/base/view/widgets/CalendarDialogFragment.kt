/*
 * Shows a single-date picker as a dialog and hands the chosen date back through callbacks. The
 * companion's show creates a new fragment, copies the caller's callbacks and date bounds into its
 * private fields, and shows it. RenderContent later reads those fields to configure
 * ComposeDatePicker. The fallback date lives in the companion, so all instances share it and the
 * most recent show call sets it.
 */
package com.selvetia.app.base.view.widgets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.dialog.ui.ComposeDialogFragment
import app.util4.today
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import ui.datepicker.ComposeDatePicker

class CalendarDialogFragment : ComposeDialogFragment() {

    companion object {

        /**
         * Computed once when the companion is first initialised, then overwritten by every show
         * call. It is read only when selectedDate is null.
         */
        private var defaultDateMillis = today().timeInMillis

        /**
         * By default maxDate is the current time at the moment of the call, and minDate stays null
         * and is passed through as null.
         */
        fun show(
            fragmentManager: FragmentManager,
            defaultDateMillis: Long = this.defaultDateMillis,
            onDismiss: () -> Unit = {},
            onDateSelected: (Long) -> Unit = {},
            onReset: ((Long) -> Unit)? = null,
            selectedDate: Long? = null,
            minDate: Long? = null,
            maxDate: Long = today().timeInMillis
        ) {
            // Written before the fragment is created, so RenderContent reads this call's
            // value.
            this.defaultDateMillis = defaultDateMillis
            CalendarDialogFragment().apply {
                this@apply.onDismissed = onDismiss
                this@apply.onDatePicked = onDateSelected
                this@apply.onReset = onReset
                this@apply.selectedDate = selectedDate
                this@apply.minDate = minDate
                this@apply.maxDate = maxDate

                // A back press or outside tap dismisses the dialog, and that path reaches the
                // onDismiss override below.
                this@apply.isCancelable = true
            }.show(fragmentManager, CalendarDialogFragment::class.simpleName)
        }
    }

    private var onReset: ((Long) -> Unit)? = null

    private var selectedDate: Long? = null

    private var onDismissed: () -> Unit = {}

    private var onDatePicked: (Long) -> Unit = {}

    private var minDate: Long? = null

    private var maxDate: Long = today().timeInMillis

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setStyle(STYLE_NO_FRAME, R.style.LightBottomSheetStyle)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal. That includes the dismiss() calls in RenderContent, so
        // confirming a date fires onDatePicked and then onDismissed.
        onDismissed()
    }

    @androidx.compose.runtime.Composable
    override fun RenderContent() {
        // The button labels come from the translation preferences each time the content composes.
        val confirm = TranslationsPrefService.general.confirmButton
        val cancel = TranslationsPrefService.general.cancelButton

        // The initial highlight prefers the caller's selectedDate and otherwise uses the companion
        // default.
        ComposeDatePicker(
            initialSelectedDateMillis = selectedDate ?: defaultDateMillis,
            maxDateMillis = maxDate,
            minDateMillis = minDate,
            confirmText = confirm,
            cancelText = cancel,
            onDismiss = {
                onDismissed()
                dismiss()
            },
            onConfirm = {
                onDatePicked(it)
                dismiss()
            }
        )


    }
}
