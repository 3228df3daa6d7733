/*
 * Shows up to four lines of tooltip text in a bottom sheet. show() creates the fragment, stores
 * the texts in fields and then displays it. onCreateView inflates the binding, and onViewCreated
 * calls init to fill the views. The texts live only in instance fields, not in arguments, so an
 * instance the system recreates has all four null and shows every view hidden.
 */
package ui.tooltip2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.TooltipBottomSheetBinding
import com.selvetia.melbetgh.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ToolTipBottomSheet : BottomSheetDialogFragment() {

    private var binding: TooltipBottomSheetBinding? = null
    private var firstTitle: String? = null
    private var firstDescription: String? = null
    private var secondTitle: String? = null
    private var secondDescription: String? = null

    /**
     * Throws if read before onCreateView has set binding, so only lifecycle code after inflation
     * may use it.
     */
    private val viewBinding: TooltipBottomSheetBinding
        get() = binding!!

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    /**
     * Must run after onCreateView. Each view is hidden only for null, so an empty string still
     * leaves a visible, blank view.
     */
    fun init() {
        viewBinding.let {
            it.titleView.visibility = if (firstTitle == null) View.GONE else View.VISIBLE
            it.subtitleView.visibility = if (firstDescription == null) View.GONE else View.VISIBLE
            it.bodyView.visibility = if (secondTitle == null) View.GONE else View.VISIBLE
            it.footerView.visibility = if (secondDescription == null) View.GONE else View.VISIBLE

            it.titleView.text = firstTitle
            it.subtitleView.text = firstDescription
            it.bodyView.text = secondTitle
            it.footerView.text = secondDescription
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TooltipBottomSheetBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }


    companion object {
        /**
         * Used as the fragment-manager tag for each sheet shown.
         */
        private const val TAG = "ToolTipBottomSheet"

        fun show(
            supportFragmentManager: FragmentManager,
            title: String?,
            description: String?,
            secondTitle: String? = null,
            secondDescription: String? = null
        ) {
            // The fields are assigned before show(), so they are already in place when
            // onViewCreated calls init.
            ToolTipBottomSheet().apply {
                this.firstTitle = title
                this.firstDescription = description
                this.secondTitle = secondTitle
                this.secondDescription = secondDescription
            }.show(supportFragmentManager, TAG)
        }
    }

}
