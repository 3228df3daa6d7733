package app.stream

import kotlinx.coroutines.flow.Flow

/**
 * A stream of counts: what emit sends, the collectors of asFlow receive.
 */
interface IntEmitter {
    suspend fun emit(value: Int)

    fun asFlow(): Flow<Int>
}
