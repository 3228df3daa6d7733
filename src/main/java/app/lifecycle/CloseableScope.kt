package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineScope] that cancels its context when it is closed.
 */
internal class CloseableScope(
    override val coroutineContext: CoroutineContext,
) : AutoCloseable, CoroutineScope {

    /**
     * Cancels the whole context, including its Job, so every coroutine launched in this scope
     * stops when the owner closes it.
     */
    override fun close() {
        coroutineContext.cancel()
    }
}
