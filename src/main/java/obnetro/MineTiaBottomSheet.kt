/*
 * Shows a bet's details in a full-height bottom sheet that hosts a MineTiaFragment as a child. The
 * companion show() creates the sheet, stores the DraveNorEntity and the callback in plain fields,
 * and shows it. onViewCreated later hands both fields to MineTiaFragment.newInstance, so they must
 * be set before the view is created.
 */
package obnetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.databinding.BottomSheetBetDetailBinding
import com.selvetia.app.application.minetia.MineTiaFragment
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.melbetgh.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.base.fragment.BaseBottomSheetDialogFragment

class MineTiaBottomSheet : BaseBottomSheetDialogFragment<BottomSheetBetDetailBinding>() {

    var draveNorEntity: DraveNorEntity = DraveNorEntity()
    var callback: ((Any) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The new binding is stored in binding before its root is returned.
        return BottomSheetBetDetailBinding.inflate(layoutInflater, container, false).also { binding = it }.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog and its design_bottom_sheet view exist by then.
        // STATE_EXPANDED together with skipCollapsed keeps the sheet from resting at a peek
        // height, and MATCH_PARENT makes it fill its parent's height.
        dialog?.let {
            val bottomSheet =
                it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true

                val layoutParams = sheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                sheet.layoutParams = layoutParams
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child is added only on first creation. After recreation, the fragment manager
        // restores the child itself instead of a new one being built.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.bet_detail_bottom_sheet_container,
                    MineTiaFragment.newInstance(
                        fromHistory = true,
                        readOnly = false,
                        draveNorEntity = draveNorEntity,
                        onPageSelected = callback
                    )
                )
                .commit()
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            bet: DraveNorEntity,
            result: ((Any) -> Unit)?
        ) {
            val bottomSheet = MineTiaBottomSheet()
            bottomSheet.draveNorEntity = bet
            // show() receives a transaction that first removes this new, not-yet-added instance
            // and then adds it under the class name as its tag.
            bottomSheet.show(
                fragmentManager.beginTransaction()
                    .remove(bottomSheet),
                MineTiaBottomSheet::class.java.name
            )
            // The callback is assigned after show(), but show() only commits the transaction and
            // does not run it at once, so the callback is in place before onViewCreated reads it.
            bottomSheet.callback = result
        }
    }
}
