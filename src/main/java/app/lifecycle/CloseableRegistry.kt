package app.lifecycle

internal class CloseableRegistry {

    private val lock = Any()

    /**
     * Volatile so the early checks outside the lock see a close made on another thread.
     */
    @Volatile
    private var closed = false

    /**
     * Holds all of the keyed closeables for this [CloseableRegistry]. See [putCloseable] and
     * [getCloseable].
     */
    private val keyedCloseables: MutableMap<String, AutoCloseable> = mutableMapOf()

    /**
     * Holds all of the unkeyed closeables for this [CloseableRegistry]. See [addCloseable].
     */
    private val closeables: MutableSet<AutoCloseable> = mutableSetOf()

    /**
     * Adds a closeable. If the registry has already closed, it closes the specified closeable.
     *
     * @param closeable The autocloseable being added/associated with this registry.
     */
    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }

        // Unkeyed closeables sit in a set, so adding the same instance twice keeps one entry and
        // closes it once.
        synchronized(lock) {
            closeables += closeable
        }
    }

    /**
     * Adds a closeable with a key. If the registry has already closed, it closes
     * the specified closeable. A closeable previously put with the same key is
     * replaced and closed.
     *
     * @param key The key associated with the [closeable].
     * @param closeable The autocloseable being added/associated with this registry.
     */
    fun putCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }

        // Only the map update holds the lock. The replaced closeable is closed after the lock is
        // released, and the key then maps to the new one.
        val oldCloseable = synchronized(lock) {
            keyedCloseables.put(key, closeable)
        }

        closeQuietly(oldCloseable)
    }

    /**
     * Marks the registry as closed and closes all keyed and unkeyed closeables.
     */
    fun closeAll() {
        if (closed) return

        // The flag is set before the loops, so adds that arrive during or after closing close
        // their argument at once instead of registering it.
        closed = true
        synchronized(lock) {
            // A failure from any close propagates out of the loop, so closeables after it are not
            // reached in this call.
            for (autoCloseable in keyedCloseables.values) {
                closeQuietly(autoCloseable)
            }
            for (autoCloseable in closeables) {
                closeQuietly(autoCloseable)
            }

            closeables.clear()
        }
    }

    /**
     * Closes the given closeable, rethrowing any failure as a [RuntimeException].
     */
    private fun closeQuietly(closeable: AutoCloseable?) {
        // Null is accepted so the previous value from a map put can be passed directly when no key
        // existed.
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: Exception) {
                // Checked failures are wrapped so callers need not handle Exception from close.
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Retrieves a closeable with a key.
     *
     * @param key The key the closeable was put with.
     * @return The closeable, or null if the key has not been associated with a closeable.
     */
    fun getCloseable(key: String): AutoCloseable? {
        return synchronized(lock) {
            keyedCloseables[key]
        }
    }
}
