package app.data.sync

/**
 * A single clear call that returns what is left.
 */
interface SuspendClear<T> {
    suspend fun clear(): T
}
