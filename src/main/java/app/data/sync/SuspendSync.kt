package app.data.sync

/**
 * A single sync call; showUnauthorised is passed through to the implementation.
 */
interface SuspendSync<T> {
    suspend fun sync(showUnauthorised: Boolean): T
}
