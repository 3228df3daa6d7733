/*
 * Lets the user choose a minimum and a maximum odd from two lists of odds steps for a bet type.
 * show fills the fields, and onViewCreated builds both lists once the binding exists. A tap in
 * either list only updates its field, and the confirm button hands both values to the callback. A
 * downward fling on the root layout also closes the sheet.
 */
package app.elrevia

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.base.fragment.BaseBottomSheetDialogFragment
import app.jalvedor.ui2.AutoBetOddsAdapter
import app.databinding.BottomSheetAutoBetOddsBinding
import app.util4.dpToPx
import app.util4.indexOfClosest
import app.util4.isNullOrZero
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.managers.getOddsSteps
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs

class OddsSelectionSheet : BaseBottomSheetDialogFragment<BottomSheetAutoBetOddsBinding>() {

    companion object {
        /**
         * The arguments are stored in the new instance's fields, not in a Bundle, before the
         * dialog is shown.
         */
        fun show(
            fragmentManager: FragmentManager,
            initialOdd: Double,
            minOdd: Double,
            maxOdd: Double,
            currentSelectedJalveDorBetType: JalveDorBetType,
            onOddClickListener: (minOdd: Double, maxOdd: Double) -> Unit
        ) {
            val sheet = OddsSelectionSheet().apply {
                this.initialOdd = initialOdd
                this.minOdd = minOdd
                this.maxOdd = maxOdd
                this.betType = currentSelectedJalveDorBetType
                this.onOddClickListener = onOddClickListener
            }
            sheet.showDialog(fragmentManager)
        }
    }

    private var initialOdd: Double = 0.0
    private var betType: JalveDorBetType? = null
    /**
     * maxOdd and minOdd start from show's arguments and are replaced by each tap in the matching
     * list; onConfirmClick reads them.
     */
    private var maxOdd: Double = 0.0
    private var minOdd: Double = 0.0
    private var onOddClickListener: ((minOdd: Double, maxOdd: Double) -> Unit)? = null


    private fun setupMinOddsPicker(betType: JalveDorBetType) {
        val minOdds = getOddsSteps(betType)
        // indexOf needs an exact match in the steps; a result of -1, and also 0, makes the
        // position come from indexOfClosest instead.
        var position = minOdds.indexOf(minOdd)
        if (position.isNullOrZero() || position == -1) {
            position = minOdds.indexOfClosest(minOdd)
        }

        // The same position marks the adapter's selected item and the scroll target, and taps on
        // the list call updateMinOdd.
        val oddsAdapter = AutoBetOddsAdapter(
            onOddClickListener = ::updateMinOdd,
            selectedIndex = position
        )

        binding?.oddsList?.adapter = oddsAdapter
        oddsAdapter.submitList(minOdds)
        binding?.oddsList?.scrollToPosition(position)
    }

    private fun updateMinOdd(odd: Double) {
        minOdd = odd
    }

    private fun setupMaxOddsPicker(betType: JalveDorBetType) {
        val maxOdds = getOddsSteps(betType).toMutableList()
        // Same lookup as the minimum list, matched against maxOdd and tied to updateMaxOdd and
        // selectionList.
        var position = maxOdds.indexOf(maxOdd)
        if (position.isNullOrZero() || position == -1) {
            position = maxOdds.indexOfClosest(maxOdd)
        }

        val oddsAdapter = AutoBetOddsAdapter(
            onOddClickListener = ::updateMaxOdd,
            selectedIndex = position
        )

        binding?.selectionList?.adapter = oddsAdapter
        oddsAdapter.submitList(maxOdds)
        binding?.selectionList?.scrollToPosition(position)
    }

    private fun updateMaxOdd(odd: Double) {
        maxOdd = odd
    }

    private fun onConfirmClick(view: View) {
        // The callback fires on every click, but the sheet only closes when the minimum is below
        // the maximum: min 3.0 and max 2.0 are reported while the sheet stays open.
        onOddClickListener?.invoke(minOdd, maxOdd)
        if (minOdd < maxOdd) {
            dismiss()
        }
    }

    private fun setupSwipeToDismiss() {
        val gestureDetector = GestureDetector(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                private val MIN_SWIPE_DISTANCE = 100
                private val MIN_SWIPE_VELOCITY = 100

                override fun onDown(e: MotionEvent): Boolean {
                    // Always return true here to indicate that we're interested in the event
                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // Without the starting event no distance can be measured, so the fling is left
                    // unhandled.
                    e1 ?: return false

                    val diffY = e2.y - e1.y
                    val diffX = e2.x - e1.x

                    // Only handle vertical swipes
                    if (abs(diffY) > abs(diffX)) {
                        // Distances are in pixels and velocity in pixels per second: a fling with
                        // diffY 150, diffX 40 and velocityY 800 closes the sheet, while the same
                        // fling upward (diffY -150) returns false.
                        if (abs(diffY) > MIN_SWIPE_DISTANCE && abs(velocityY) > MIN_SWIPE_VELOCITY) {
                            if (diffY > 0) {
                                // Swipe down - dismiss the dialog
                                dismiss()
                                return true
                            }
                        }
                    }
                    return false
                }
            })

        // Set touch listener only on the root layout
        binding?.rootLayout?.setOnTouchListener { _: android.view.View, event: MotionEvent ->
            gestureDetector.onTouchEvent(event)
            // Returning true consumes every touch on the root, whatever the detector decided.
            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetAutoBetOddsBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog?.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            // Peek height and layout height are both 380 dp in pixels, and with isHideable false a
            // drag cannot hide the sheet, which leaves the fling detector as the way to swipe it
            // closed.
            behavior.peekHeight = 380.dpToPx()
            behavior.isFitToContents = true
            behavior.isHideable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            sheet.layoutParams.height = 380.dpToPx()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lists are built only when show set a bet type.
        betType?.let { betTypes ->
            setupMinOddsPicker(betTypes)
            setupMaxOddsPicker(betTypes)
        }
        setupSwipeToDismiss()

        binding?.confirmButton?.setOnClickListener {
            onConfirmClick(it)
        }
    }

}
