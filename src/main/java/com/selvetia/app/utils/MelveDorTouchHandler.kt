/*
 * Turns touches on a bound view into taps and timed long presses using a GestureDetector. A tap
 * performs a normal click. A long press reports INIT with the bet items to AppDialogManager, then
 * starts a three-second job that reports PROCEED and performs a long click. Lifting the finger
 * while a job is active cancels it and reports NONE. The gesture callbacks and handleTouch share
 * activeJob and view, and bindView must run first.
 */
package com.selvetia.app.utils

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.consent2.AppDialogManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.melvedor.model.MelveDorResultState

class MelveDorTouchHandler(
    context: Context,
    private val dataProvider: () -> MelveDorData?
) {
    /**
     * Holds at most one pending job. Each gesture callback cancels the old one before replacing
     * it, and handleTouch checks whether it is active.
     */
    private var activeJob: Job? = null
    private val gestureDetector: GestureDetector
    /**
     * Stays null until bindView runs. While it is null, the safe calls skip clicks and leave
     * activeJob null.
     */
    private var view: View? = null

    init {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                Log.d("MelveDor", "onSingleTapUp -> Performing standard click")
                activeJob?.cancel()
                view?.performClick()
                return true
            }

            // Returning true makes onTouchEvent report ACTION_DOWN as consumed, so the view keeps
            // receiving the rest of the gesture.
            override fun onDown(e: MotionEvent): Boolean {
                activeJob?.cancel()
                Log.d("MelveDor", "onDown")
                return true
            }

            override fun onShowPress(e: MotionEvent) {
                Log.d("MelveDor", "onShowPress_init")
                val melveDorData = dataProvider.invoke()
                // Goes on only when data exists and allows it. Null data stops here, unlike in
                // onLongPress.
                if (melveDorData?.isMelveDorAllowed != true) return
                activeJob?.cancel()
                val scope = view?.let { v ->
                        v.findViewTreeLifecycleOwner()?.let { owner ->
                            owner.lifecycleScope
                        }
                }
                // This job only waits. Being active for that second is what lets handleTouch
                // swallow ACTION_CANCEL and treat ACTION_UP as a reset to NONE.
                activeJob = scope?.launch {
                    delay(1_000)
                }
                Log.d("MelveDor", "onShowPress")
            }

            override fun onLongPress(e: MotionEvent) {
                Log.d("MelveDor", "onLongPress_init")
                val melveDorData = dataProvider.invoke()
                // Only an explicit false stops here. Null data skips INIT but still schedules the
                // job below.
                if (melveDorData?.isMelveDorAllowed == false) return
                if (melveDorData != null) {
                    AppDialogManager.updateState(
                        MelveDorResultState.INIT,
                        betItems = melveDorData.betItems
                    )
                }

                Log.d("MelveDor", "onLongPress -> Triggering Quick Bet Action")
                activeJob?.cancel()
                activeJob = view?.let { v ->
                    v.findViewTreeLifecycleOwner()?.let { owner ->
                        owner.lifecycleScope
                    }?.launch {
                        val timeWhenDown = SystemClock.uptimeMillis()
                        // For example, with uptime 1500 and downTime 1000, this logs waited 500
                        // and left 2500, but the delay below still waits the full 3000.
                        val timeSinceDown = timeWhenDown - e.downTime
                        Log.d("MelveDor", "onLongPress -> waited-$timeSinceDown")
                        Log.d("MelveDor", "onLongPress -> left-${3_000 - timeSinceDown}")
                        // Cancelling from ACTION_UP or from a new gesture interrupts this
                        // suspension, so PROCEED is never reported.
                        delay(3_000)
                        // Fire only if the job was not cancelled while waiting
                        if (isActive) {
                            Log.i("MelveDor", "Quick Bet Action Triggered (from onLongPress)")
                            // Here you execute your quick bet action

                            AppDialogManager.updateState(
                                MelveDorResultState.PROCEED,
                            )
                            view?.performLongClick()
                        }
                    }
                }


            }


        })
    }

    /**
     * Read again through dataProvider on each gesture, so the current values apply.
     */
    data class MelveDorData(
        val isMelveDorAllowed: Boolean,
        val betItems: List<Any>
    )

    /**
     * Replaces any touch listener already on the view.
     */
    fun bindView(view: View) {
        this.view = view
        view.setOnTouchListener { v, event ->
            handleTouch(v, event)
        }
    }

    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        // The detector sees every event first, including UP and CANCEL, before the job checks run.
        val consumed = gestureDetector.onTouchEvent(event)

        // A cancel while a quick bet job is running is swallowed
        if (event.action == MotionEvent.ACTION_CANCEL && (activeJob?.isActive == true)) {
            Log.d("MelveDor", "job ACTION_CANCEL received and ignored")
            return true
        }

        // After cancelling, this falls through and still returns the detector's result.
        if (event.action == MotionEvent.ACTION_UP && (activeJob?.isActive == true)) {
            activeJob?.cancel()
            Log.d("MelveDor", "job cancelled by ACTION_UP")
            AppDialogManager.updateState(
                MelveDorResultState.NONE,
            )
        }

        return consumed
    }

}
