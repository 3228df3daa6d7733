/*
 * Keeps snapshot state for one group of entries that share a key: the running entry treated as
 * active, its current and target bounds, and a visibility flag. Visibility comes from how many
 * entries there are, whether any is running and transitionState.o(). After each add or update, and
 * after a removal that leaves entries, the tracker passes itself with the same onChange and
 * onDispose lambdas to q_2.g().o; removing the last entry calls q_2.g().k instead. setTargetBounds
 * must get a non-null value before a running entry reports bounds, because onBoundsChanged reads
 * the target with !!.
 */
package app.animation.transition

import androidx.compose.animation.n_2
import androidx.compose.animation.p_2
import androidx.compose.animation.q_2
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import geometry.BoundsValue
import geometry.BoundsValues

/**
 * Tracks the entries that share one key: the active entry, its current and target bounds and
 * whether the group is visible. Reads are observed through [q_2] so that visibility is updated
 * when the entries change.
 */
class AnimatedEntryTracker(
    private val key: Any,
    private val transitionState: p_2,
) {
    private val entries: SnapshotStateList<n_2> = mutableStateListOf()

    private val targetBounds = mutableStateOf<BoundsValue?>(null)

    /**
     * A plain var, not snapshot state, so assigning it does not by itself notify snapshot readers;
     * only the bounds and visibility changes it causes do.
     */
    private var activeEntry: n_2? = null

    private val currentBounds = mutableStateOf<BoundsValue?>(null)

    private val visibleState = mutableStateOf(false)

    /**
     * Both lambdas are created once, so every registration passes the same instances.
     */
    private val onChange: (AnimatedEntryTracker) -> Unit = { updateVisibility() }
    private val onDispose: () -> Unit = { hasRunningEntry() }

    fun addEntry(entry: n_2) {
        entries.add(entry)
        q_2.g().o(this, onChange, onDispose)
    }

    fun resetVisibility() {
        // True only with more than one entry and at least one running; a single running entry
        // gives false.
        setVisible(entries.size > 1 && hasRunningEntry())
        setCurrentBounds(null)
    }

    fun getKey(): Any = key

    fun getTransitionState(): p_2 = transitionState

    val isVisible: Boolean get() = visibleState.value

    fun getEntries(): SnapshotStateList<n_2> = entries

    fun getTargetBounds(): BoundsValue? = targetBounds.value

    fun getActiveEntry(): n_2? = activeEntry

    private fun getCurrentBounds(): BoundsValue? = currentBounds.value

    /**
     * Rebuilds the current bounds from the active entry's f() and j(), or clears them when there
     * is no active entry, and returns the value just stored.
     */
    fun refreshCurrentBounds(): BoundsValue? {
        val entry = activeEntry
        setCurrentBounds(
            if (entry != null) BoundsValues.of(entry.f(), entry.j()) else null,
        )
        return getCurrentBounds()
    }

    /**
     * True only when some entry is exiting and the group is visible; an exiting entry in a hidden
     * group gives false.
     */
    val isExiting: Boolean
        get() {
            var i = 0
            val size = entries.size
            while (i < size) {
                val entry = entries.get(i)
                if (entry.g().isExiting) {
                    return isVisible
                }
                i++
            }
            return false
        }

    fun removeEntry(entry: n_2) {
        entries.remove(entry)
        // Once the last entry is gone, visibility is recomputed one final time and the tracker is
        // passed to q_2.g().k instead of being registered again.
        if (entries.isEmpty()) {
            updateVisibility()
            q_2.g().k(this)
        } else {
            q_2.g().o(this, onChange, onDispose)
        }
    }

    fun onBoundsChanged(entry: n_2, boundsHash: Long, animatedBoundsHash: Long) {
        if (!entry.g().isRunning) return
        activeEntry = entry
        val currentBounds = getCurrentBounds()
        val currentWidth = currentBounds?.width()
        // The cache check compares width() with the first argument of BoundsValues.of and left()
        // with the second, matching the call below.
        if (currentWidth != null && currentWidth == animatedBoundsHash) {
            val current = getCurrentBounds()
            if (current != null && current.left() == boundsHash) {
                // matches cached current state; nothing to update
                return
            }
        }
        val newCurrentBounds = BoundsValues.of(animatedBoundsHash, boundsHash)
        setCurrentBounds(newCurrentBounds)
        var i = 0
        val size = entries.size
        while (i < size) {
            val entry2 = entries.get(i)
            // Every entry, running or not, receives the target and the new current bounds.
            entry2.g().onBoundsChanged(getTargetBounds()!!, newCurrentBounds)
            i++
        }
    }

    fun setTargetBounds(bounds: BoundsValue?) {
        targetBounds.value = bounds
    }

    /**
     * There are three cases. More than one entry with one running shows the group. Otherwise, when
     * transitionState.o() is true, the group is hidden only if nothing runs, so a single running
     * entry leaves the flag as it was. In every other case the group is hidden.
     */
    fun updateVisibility() {
        val isRunning = hasRunningEntry()
        if (entries.size > 1 && isRunning) {
            setVisible(true)
        } else if (transitionState.o()) {
            if (!isRunning) {
                setVisible(false)
            }
        } else {
            setVisible(false)
        }
        // Registers again only while entries remain.
        if (!entries.isEmpty()) {
            q_2.g().o(this, onChange, onDispose)
        }
    }

    private fun hasRunningEntry(): Boolean {
        var i = 0
        val size = entries.size
        while (i < size) {
            if (entries.get(i).g().isRunning) return true
            i++
        }
        return false
    }

    /**
     * Scanning backwards and overwriting picks the lowest-index running entry; with entries 1 and
     * 2 running, entry 1 wins.
     */
    fun updateActiveEntry() {
        var i = entries.size - 1
        var running: n_2? = null
        while (i >= 0) {
            val entry = entries.get(i)
            if (entry.g().isRunning) {
                running = entry
            }
            i--
        }
        // An unchanged choice keeps the cached bounds; a new choice, including null, clears them.
        if (running == activeEntry) return
        activeEntry = running
        setCurrentBounds(null)
    }

    private fun setVisible(visible: Boolean) {
        visibleState.value = visible
    }

    private fun setCurrentBounds(bounds: BoundsValue?) {
        currentBounds.value = bounds
    }
}
