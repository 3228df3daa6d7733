/*
 * Calls onTick with the remaining time every interval until the deadline passes, then calls
 * onTimeout. Cancellation throws at ensureActive, so onTimeout is skipped.
 */
package app.timing

import android.os.SystemClock
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

suspend inline fun pollUntilTimeout(
    interval: Long,
    timeout: Long,
    unit: TimeUnit = TimeUnit.SECONDS,
    onTick: (left: Long) -> Unit = {},
    onTimeout: () -> Unit = {},
) {
    // elapsedRealtime is monotonic, so wall-clock changes don't shift the deadline.
    val end = SystemClock.elapsedRealtime() + unit.toMillis(timeout)
    val intervalInMillis = unit.toMillis(interval)
    while (true) {
        currentCoroutineContext().ensureActive()
        val delta = end - SystemClock.elapsedRealtime()
        if (delta < 0) break
        // The remaining time is truncated, so 2500 ms in SECONDS gives 2.
        onTick(unit.convert(delta, TimeUnit.MILLISECONDS))
        delay(intervalInMillis)
    }
    onTimeout()
}
