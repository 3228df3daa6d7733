/*
 * Runs a block so that each new run cancels and waits for the one before it, through a shared
 * holder: replaceAndRun swaps in its own job and value, and getCurrentValue reads that value.
 */
package app.coroutine

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

fun newHolder(): AtomicReference<Any?> = AtomicReference<Any?>(null)

fun getCurrentValue(holder: AtomicReference<Any?>): Any? {
return (holder.get() as RunningJob?)?.value
}

suspend fun replaceAndRun(holder: AtomicReference<Any?>, param: (scope: CoroutineScope) -> Any?, block: suspend (value: Any?) -> Any?): Any? {
return coroutineScope {
val current = RunningJob(this.coroutineContext.job, param.invoke(this))
val previous = holder.getAndSet(current) as RunningJob?
// Cancel the job that owned the previous value and wait until it has finished
if (previous != null) {
previous.job?.cancelAndJoin()
}
val result: Any?
try {
result = block.invoke(current.value)
} finally {
// Clears the holder only if it still holds this run's entry, so a newer run that replaced it keeps
// its own.
holder.compareAndSet(current, null)
}
result
}
}

private class RunningJob(val job: Job?, val value: Any?)
