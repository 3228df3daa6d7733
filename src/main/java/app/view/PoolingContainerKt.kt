package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children
import com.selvetia.melbetgh.R

/**
 * Whether this view is marked as a pooling container. The flag is kept in the view's tags and
 * defaults to false.
 */
public val View.isPoolingContainer: Boolean
    @JvmName("isPoolingContainer")
    get() = (getTag(isPoolingContainerTagKey) as? Boolean) ?: false

/** @see [isPoolingContainer] */
public fun View.setPoolingContainer(isContainer: Boolean) {
    setTag(isPoolingContainerTagKey, isContainer)
}

/** Adds a listener that is called when this view is released. */
public fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    getOrCreateHolder().addListener(listener)
}

/** @see [addPoolingContainerListener] */
public fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    // A holder is created even when there is nothing to remove.
    getOrCreateHolder().removeListener(listener)
}

/** Whether any ancestor of this view is a pooling container. */
public val View.hasPoolingContainerListener: Boolean
    /**
     * Java callers see hasPoolingContainerListener() instead of getHasPoolingContainerListener().
     */
    @JvmName("hasPoolingContainerListener")
    get() {
        // Only ancestors are checked, not this view. Parents that are not Views, such as the
        // root's ViewParent, are skipped.
        for (ancestor in ancestors) {
            if (ancestor is View && ancestor.isPoolingContainer) return true
        }
        return false
    }

/** Notifies the listeners of this view and of all views below it. */
public fun View.notifyPoolingContainerRelease() {
    // allViews includes this view itself. A holder is created on every view, even one with no
    // listeners.
    for (view in allViews) {
        view.getOrCreateHolder().notifyRelease()
    }
}

/** Notifies the listeners of the direct children of this group. */
public fun ViewGroup.notifyChildrenRelease() =
    children.forEach { it.getOrCreateHolder().notifyRelease() }

/**
 * setTag keys must be resource ids, so these come from R.id.
 */
private val holderTagKey = R.id.pooling_container_listener_holder_tag

private val isPoolingContainerTagKey = R.id.is_pooling_container_tag

private fun View.getOrCreateHolder(): PoolingContainerListenerHolder {
    // The nullable cast lets a missing tag through, but a tag of another type under this key
    // throws.
    var holder = getTag(holderTagKey) as PoolingContainerListenerHolder?
    if (holder == null) {
        holder = PoolingContainerListenerHolder()
        setTag(holderTagKey, holder)
    }
    return holder
}
