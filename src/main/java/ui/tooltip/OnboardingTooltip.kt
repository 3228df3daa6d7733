/*
 * Shows a one-off popup tooltip with a title and message, placed relative to an anchor view, with
 * an arrow whose alignment depends on the requested position. showTooltip waits 300 ms on the main
 * thread, then lays out the arrow, sizes the popup and shows it at an offset taken from the
 * anchor's screen bounds. A main-looper handler can dismiss it 4 s later, and a lifecycle observer
 * dismisses it on pause.
 */
package ui.tooltip

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selvetia.melbetgh.R
import app.util4.dpToPx

class OnboardingTooltip(
    private val context: Context,
    lifecycle: Lifecycle?,
    private val mode: Int,
    data: OnboardingTooltipContent
) : LifecycleEventObserver {

    companion object

    // Message 100 hides the popup after the auto-hide delay
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                100 -> {
                    popupWindow?.let { if (it.isShowing) it.dismiss() }
                }
            }
        }
    }

    private val popupWindow: PopupWindow = PopupWindow(context)
    private val inflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * The layout is inflated once, at construction; each lookup uses !!, so a missing id throws
     * while the tooltip is being built.
     */
    private var tooltipView = inflater.inflate(R.layout.tooltip_bottom_layout, null)
    private var titleView = tooltipView.findViewById<TextView>(R.id.tooltip_text)!!
    private var messageView = tooltipView.findViewById<TextView>(R.id.tooltip_message)!!
    private var arrowView = tooltipView.findViewById<ImageView>(R.id.tooltip_nav_up)!!

    /**
     * Only the first title and message are copied into the views. The pause dismissal is
     * registered only when a lifecycle is passed.
     */
    init {
        titleView.text = data.title
        messageView.text = data.message
        if (lifecycle != null) {
            lifecycle.addObserver(this)
        }
    }

    private fun dismissPopup() {
        try {
            popupWindow.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getPopupWindow(): PopupWindow {
        return popupWindow
    }

    /**
     * px is 25 dp in pixels and is used for both the width and the height of the arrow; for
     * example, at density 2 it is 50.
     */
    private fun showAnchored(anchorView: View, position: Int, hideAutomatically: Boolean) {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            25f,
            context.resources.displayMetrics
        ).toInt()
        val layoutParam =
            LinearLayout.LayoutParams(px, px)
        arrowView.visibility = if (mode == 23) View.INVISIBLE else View.VISIBLE
        // Positions 1 and any unlisted value leave the arrow with its layout params from the XML.
        when (position) {
            1 -> {}
            // The arrow is aligned to the end with a right margin of half the anchor's measured
            // width; for example, a 200 px anchor gives 100 px.
            2 -> {
                layoutParam.gravity = Gravity.END
                layoutParam.setMargins(
                    0,
                    0,
                    anchorView.measuredWidth / 2,
                    0
                )
                arrowView.setLayoutParams(layoutParam)
            }

            // The right margin is the screen width minus the anchor's x (relative to its parent),
            // the anchor width, 10.dpToPx() and the arrow size; for example, 1080 - 800 - 100 - 20
            // - 50 gives 110.
            3 -> {
                val anchorX = anchorView.getX()
                val idealX = Resources.getSystem().getDisplayMetrics().widthPixels
                val distanceFromEnd = idealX - anchorX

                layoutParam.gravity = Gravity.RIGHT
                layoutParam.setMargins(
                    0,
                    0,
                    distanceFromEnd.toInt() - anchorView.width - 10.dpToPx().toInt() - px,
                    0
                )
                arrowView.setLayoutParams(layoutParam)
            }

            5 -> {
                layoutParam.gravity = Gravity.START
                layoutParam.setMargins(anchorView.measuredWidth / 2, 0, 0, 0)
                arrowView.setLayoutParams(layoutParam)
            }

            else -> {}
        }

        popupWindow.height = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow.width =
            if (mode == 23) LinearLayout.LayoutParams.MATCH_PARENT else LinearLayout.LayoutParams.WRAP_CONTENT

        // Because the popup takes neither touches nor focus, input is not delivered to it.
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = false
        popupWindow.isFocusable = false

        popupWindow.setBackgroundDrawable(BitmapDrawable())

        popupWindow.contentView = tooltipView

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        // The anchor's bounds are in screen coordinates, matching the coordinates that
        // showAtLocation uses below.
        val anchorRect = Rect(
            location[0],
            location[1],
            location[0] + anchorView.width,
            location[1] + anchorView.height
        )

        // The tooltip is measured before it is shown so that its width is known for the horizontal
        // offset.
        tooltipView.measure(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val measuredWidth = tooltipView.measuredWidth

        var offsetX = 0
        var offsetY = 0
        // Only modes 4 and 23 compute an offset; any other mode shows the popup at 0,0. For
        // positions 2 and 23, the left edge sits at the anchor's centre. Otherwise it moves left
        // by the rounded-up half width: a width of 301 and a centre of 500 give 349. For offsetY,
        // a bottom of 400 and a height of 100 give 360.
        if (mode == 4 || mode == 23) {
            offsetX = if (position == 2 || position == 23) {
                anchorRect.centerX()
            } else {
                anchorRect.centerX() - (measuredWidth - measuredWidth / 2)
            }

            offsetY = anchorRect.bottom - anchorRect.height() / 2 + 10
        }
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, offsetX, offsetY)
        // Message 100 is handled by the handler above, which dismisses the popup only if it is
        // still showing.
        if (hideAutomatically) {
            handler.sendEmptyMessageDelayed(100, 4000)
        }
    }

    /**
     * The try only covers posting the callback; showAnchored runs 300 ms later, outside it.
     */
    fun showTooltip(anchorView: View, position: Int, hideAutomatically: Boolean) {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                showAnchored(anchorView, position, hideAutomatically)
            }, 300)
        } catch (t: Throwable) {
            Log.e("safeShowTooltip", "EX = ${t.message}")
            t.printStackTrace()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> dismissPopup()
            else -> {}
        }
    }
}
