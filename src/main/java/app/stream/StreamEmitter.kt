/*
 * Wraps a MutableSharedFlow of Int so callers emit values and collect them through a read-only
 * view.
 */
package app.stream

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class StreamEmitter : IntEmitter {
    private val emitter = MutableSharedFlow<Int>()
    override suspend fun emit(value: Int) = emitter.emit(value)
    override fun asFlow() = emitter.asSharedFlow()
}
