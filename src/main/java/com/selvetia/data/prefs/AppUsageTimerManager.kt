/*
 * Tracks daily app usage as two millisecond totals held in SharedPrefs, and zeroes both when the
 * stored day of year differs from today. resumeTracking opens a session by stamping the start
 * time. getSpentTime, getWholeDayTimeSpent and pauseTracking add the time elapsed since that stamp
 * to both totals and then restamp, so each interval is counted once. Session state lives only in
 * memory, while the totals and the reset day persist.
 */
package com.selvetia.data.prefs

import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppUsageTimerManager(
    private val sharedPrefs: SharedPrefs,
    coroutineScope: CoroutineScope
) {

    /**
     * Failures in the startup day check are printed rather than passed on to the scope.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        println("$TAG AppUsageTimerManager Caught an exception: $exception")
    }

    init {
        // The check runs asynchronously on the given scope, so early reads may still see
        // yesterday's totals; resumeTracking repeats it synchronously.
        coroutineScope.launch(exceptionHandler) {
            checkAndResetIfNewDay()
        }
    }

    private var sessionStartTime: Long = 0
    private var isTracking = false

    private var lastResetDay: Int
        get() = sharedPrefs.lastResetDay
        set(value) {
            sharedPrefs.lastResetDay = value
        }

    private val alraDorTimeSpent: Long
        get() = sharedPrefs.alraDorTimeSpent

    private val wholeAlraDorTimeSpent: Long
        get() = sharedPrefs.wholeAlraDorTimeSpent


    private fun checkAndResetIfNewDay() {
        // Day of year in the default time zone, so a stored 45 and a today of 46 triggers a reset.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        if (lastResetDay != today) {
            resetTrackingForNewDay()
            lastResetDay = today
        }
    }

    private fun resetTrackingForNewDay() {
        sharedPrefs.alraDorTimeSpent = 0L
        sharedPrefs.wholeAlraDorTimeSpent = 0L
        // Restamping keeps time from before the reset out of the new day's totals.
        sessionStartTime = System.currentTimeMillis()
        println("$TAG resetTrackingForNewDay")
    }

    fun resetTracking() {
        sessionStartTime = System.currentTimeMillis()
        sharedPrefs.alraDorTimeSpent = 0L
    }

    fun resumeTracking() {
        println("$TAG resumeTracking")
        checkAndResetIfNewDay()
        // Calling this again in an open session leaves the stamp alone, so time already elapsed is
        // kept.
        if (!isTracking) {
            sessionStartTime = System.currentTimeMillis()
            isTracking = true
        }
    }

    private fun updateAlraDorTimeSpent() {
        println("$TAG updateAlraDorTimeSpent")
        val additionalTime = if (isTracking) {
            // A stamp of 10 000 and a now of 70 000 add 60 000 ms to both totals.
            System.currentTimeMillis() - sessionStartTime
        } else {
            0L
        }
        val newAlraDorTimeSpent = alraDorTimeSpent + additionalTime
        val newWholeAlraDorTimeSpent = wholeAlraDorTimeSpent + additionalTime
        // The next update then counts only the time after this one.
        sessionStartTime = System.currentTimeMillis()
        sharedPrefs.alraDorTimeSpent = newAlraDorTimeSpent
        sharedPrefs.wholeAlraDorTimeSpent = newWholeAlraDorTimeSpent
    }

    fun getSpentTime(): Long {
        println("$TAG getSpentTime")
        updateAlraDorTimeSpent()
        return alraDorTimeSpent
    }

    fun getWholeDayTimeSpent(): Long {
        println("$TAG getWholeDayTimeSpent")
        updateAlraDorTimeSpent()
        return wholeAlraDorTimeSpent
    }

    fun pauseTracking() {
        if (isTracking) {
            println("$TAG pauseTracking")
            // The time is flushed before the flag is cleared, because the update adds elapsed time
            // only while isTracking is true.
            updateAlraDorTimeSpent()
            isTracking = false
        }
    }

    fun isTracking() = isTracking

    private companion object {
        val TAG = "TAG_${AppUsageTimerManager::class.java.simpleName}"
    }
}
