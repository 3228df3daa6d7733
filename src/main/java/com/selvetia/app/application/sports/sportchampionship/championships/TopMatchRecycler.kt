/*
 * Stops this list from taking over gestures that start inside an item's market list. On each down
 * event it hit-tests the market view of every visible child on screen, and that result decides
 * whether interception stays off for the rest of the gesture.
 */
package com.selvetia.app.application.sports.sportchampionship.championships

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.selvetia.app.base.view.witgets.newest.MarketRecyclerView
import com.selvetia.melbetgh.R

class TopMatchRecycler(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {
    /**
     * Set on a down event that lands in a market list. While it is true, interception is refused.
     */
    private var marketTouched = false
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e?.action == MotionEvent.ACTION_DOWN) {
            for (i in 0 until childCount) {
                val child = getChildAt(i).findViewById<MarketRecyclerView>(R.id.default_markets)
                if (child != null) {
                    val location = IntArray(2)
                    child.getLocationOnScreen(location)
                    // Built in screen coordinates so it can be compared with rawX and rawY, not
                    // with list-local coordinates.
                    val childRect = Rect(
                        location[0],
                        location[1],
                        location[0] + child.width,
                        location[1] + child.height
                    )
                    if (childRect.contains(e.rawX.toInt(), e.rawY.toInt())) {
                        marketTouched = true
                        return false
                    }
                }
            }
            // Reset on every down event that misses all market lists, so a flag left over from an
            // earlier gesture does not carry into a new one.
            marketTouched = false
        }

        if (marketTouched) {
            return false
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e?.action == MotionEvent.ACTION_UP) {
            // Also cleared on up, but only when the event reaches this list's own touch handling.
            marketTouched = false
        }
        return super.onTouchEvent(e)
    }
}
