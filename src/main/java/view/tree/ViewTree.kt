/*
 * Adds sequence views over a ViewGroup's direct children and over its whole subtree, with a child
 * iterator that reads the live child list by index.
 */
package view.tree

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants as coreDescendants

val ViewGroup.children: Sequence<View>
    get() =
        object : Sequence<View> {
            override fun iterator(): Iterator<View> = childIterator()
        }

val ViewGroup.descendants: Sequence<View>
    get() =
        object : Sequence<View> {
            // Walks the whole hierarchy, descending into every child that is itself a ViewGroup
            override fun iterator(): Iterator<View> = coreDescendants.iterator()
        }

fun ViewGroup.childIterator(): MutableIterator<View> {
    return ViewChildIterator(this)
}

private class ViewChildIterator(private val viewGroup: ViewGroup) : MutableIterator<View> {

    private var index: Int = 0

    override fun next(): View {
        return viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun hasNext(): Boolean {
        return index < viewGroup.childCount
    }

    override fun remove() {
        // Removes the child last returned and steps back, so the child that shifts into its slot
        // comes next.
        viewGroup.removeViewAt(--index)
    }

}
