package app.view

/** Holds the [PoolingContainerListener]s of a single View. */
internal class PoolingContainerListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        // Duplicates are kept, so a listener added twice is called twice.
        listeners.add(listener)
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }

    /**
     * Listeners run newest first. A listener that removes itself does not cause others to be
     * skipped.
     */
    fun notifyRelease() {
        // iterate over listeners backwards
        for (i in listeners.lastIndex downTo 0) listeners[i].onRelease()
    }
}
