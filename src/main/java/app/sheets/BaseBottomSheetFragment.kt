/*
 * Base for fragments whose Compose content sits in a Material bottom sheet dialog that opens fully
 * expanded. onCreateView wraps the subclass's ComposeFragmentView in the app theme. onCreateDialog
 * expands the sheet on show and attaches a callback that reads the protected draggable flag on
 * every state change, so subclasses may toggle it at any time to allow or block drag-to-hide.
 */
package app.sheets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.promo.AppTheme
import app.util4.createComposeView
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheetFragment : HiltFragment() {

    protected var draggable: Boolean = false

    /**
     * The sheet's content; onCreateView shows it in the app theme.
     */
    @Composable
    abstract fun ComposeFragmentView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        requireContext().createComposeView { AppTheme { ComposeFragmentView() } }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet) as View
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(BottomSheetStateCallback(this, behavior))
        }
        return dialog
    }

    /**
     * Moves the sheet's behavior to hidden before the base dismissal runs; a dialog that is not a
     * BottomSheetDialog, or one with no sheet view, skips that step.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (dialog as? BottomSheetDialog)?.findViewById<View?>(R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_HIDDEN }
        super.onDismiss(dialog)
    }

    // Keeps the sheet expanded; a drag hides it unless dragging is allowed.
    private class BottomSheetStateCallback(
        private val fragment: BaseBottomSheetFragment,
        private val behavior: BottomSheetBehavior<*>,
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when {
                // With dragging blocked, a drag start hides the sheet; every other state except
                // settling, including dragging when it is allowed, is set back to expanded.
                !fragment.draggable && newState == BottomSheetBehavior.STATE_DRAGGING ->
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN

                newState != BottomSheetBehavior.STATE_SETTLING ->
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }
}
