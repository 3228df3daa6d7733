/*
 * Reference-counts overlapping requests for one progress overlay. Each show with a non-null parent
 * raises the count, but only the first one shows the view. scheduleDecrement lowers the count half
 * a second later and hides the overlay at zero. hide resets everything, whatever the count.
 */
package com.selvetia.app.managers

import android.os.CountDownTimer
import android.view.ViewGroup
import android.os.Handler
import android.os.Looper
import com.selvetia.app.base.view.widgets.ProgressView

class ProgressManager {
    private var active = false
    private var refCount = 0

    private var progressView: ProgressView? = null
    private var timer: CountDownTimer? = null

    fun show(parentView: ViewGroup?) {
        parentView?.let {
            refCount++
            if (!active) {
                active = true
                if (progressView == null) {
                    progressView = ProgressView(parentView.context, parentView)
                }
                progressView?.show()
            }
        }
    }

    private fun decrementCounter() {
        // Decrements that arrive after hide has reset the state are ignored.
        if (!active || refCount == ZERO_COUNT) return
        refCount--
        if (refCount <= 0) {
            hide()
        }
    }

    fun scheduleDecrement() {
        Handler(Looper.getMainLooper()).postDelayed({
            decrementCounter()
        }, 500)
    }

    fun hide() {
        timer?.cancel()
        timer = null

        active = false
        refCount = 0

        progressView?.hide()
        // Dropping the view means the next show builds a fresh one on its own parent.
        progressView = null
    }

    companion object {
        private const val ZERO_COUNT = 0
    }
}
