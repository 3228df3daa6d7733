/*
 * Hides the bottom sheet as soon as a drag starts, so it never rests at a position the user
 * dragged it to; slide offsets are ignored.
 */
package app.dormant

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback(private val behavior: BottomSheetBehavior<*>) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Do nothing
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

}
