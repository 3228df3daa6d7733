package com.selvetia.app.application.betslipnew.managers

/**
 * Tracking ids of the mega bet requests that the bet slip has sent.
 */
object MegaBetRequestTracker {
    private val trackedIds = LinkedHashSet<Long>()

    @Synchronized
    fun track(trackingId: Long) {
        trackedIds.add(trackingId)
    }
}
