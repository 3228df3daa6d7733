/*
 * Reports a screen as fully drawn at most once: a report runs only while no readiness holds remain
 * and none has been made, then pending callbacks run and are dropped, with one lock guarding all
 * state.
 */
package app.ui.edgetoedge

import java.util.concurrent.Executor

class FullyDrawnReporter(
    private val executor: Executor,
    private val reportFullyDrawn: () -> Unit
) {

    private val lock = Any()
    private var readyCount = 0
    private var scheduled = false
    private var reported = false
    private val callbacks = ArrayList<() -> Unit>()

    private val reportRunnable = Runnable { runReportIfReady(this) }

    private fun runReportIfReady(reporter: FullyDrawnReporter) {
        synchronized(reporter.lock) {
            reporter.scheduled = false
            if (reporter.readyCount == 0 && !reporter.reported) {
                // The lock is reentrant, so notifyFullyDrawn can take it again here.
                reporter.reportFullyDrawn()
                reporter.notifyFullyDrawn()
            }
        }
    }

    fun notifyFullyDrawn() {
        synchronized(lock) {
            reported = true
            // Callbacks run while the lock is still held.
            callbacks.forEach { it() }
            callbacks.clear()
        }
    }

    fun isReported(): Boolean {
        synchronized(lock) {
            return reported
        }
    }
}
