/*
 * Shows a confirmation dialog for an ObroVikData value that show() sets before the fragment is
 * displayed. The cancel text passes that value to the view model's confirmObroVik, and the confirm
 * text passes it to restoreJalveDor. Each of those dismisses only from the callback it hands over.
 * Tapping the title dismisses at once, with no view-model call.
 */
package app.obrovik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.databinding.BookBetConfirmDialogBinding
import com.selvetia.app.application.obrovik.ObroVikConfirmViewModel
import com.selvetia.melbetgh.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ObroVikConfirmDialog : HiltFragment() {

    /**
     * Set in onCreateView; onViewCreated reaches the views through a null-safe run on it.
     */
    private var binding: BookBetConfirmDialogBinding? = null

    private val viewModel: ObroVikConfirmViewModel by viewModels()

    /**
     * A plain field filled by setObroVikData and passed as is, possibly null, to both view-model
     * calls.
     */
    private var obroVikData: ObroVikData? = null

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            obroVikData: ObroVikData,
        ) {
            ObroVikConfirmDialog().also {
                // The data is set before show so it is in place by the time any button can be
                // tapped.
                it.setObroVikData(obroVikData)
                it.show(fragmentManager, "ObroVikConfirmDialogFragment")
            }
        }
    }

    fun setObroVikData(obroVikData: ObroVikData?) {
        this.obroVikData = obroVikData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog; only the three click handlers
        // below call dismiss.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BookBetConfirmDialogBinding.inflate(inflater, container, false)
        MaterialAlertDialogBuilder(requireContext(), R.style.RoundedDialogTheme)
            .setView(binding?.root)
            .create()

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog window exists: it makes the window full width, with
        // height fitted to the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background lets the layout's own background show through.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            cancelText.setOnClickListener { onCancelClick(it) }
            confirmText.setOnClickListener { onConfirmClick(it) }
            titleText.setOnClickListener { onCloseClick(it) }
        }
    }

    private fun onCancelClick(view: View) {
        // Dismissal waits for the view model to invoke this callback; until it does, the dialog
        // stays open.
        viewModel.confirmObroVik(obroVikData) {
            dismissAfterCancel()
        }
    }

    private fun dismissAfterCancel() {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        viewModel.restoreJalveDor(obroVikData) {
            dismissAfterConfirm()
        }
    }

    private fun dismissAfterConfirm() {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
