/*
 * Queues nodes passed to the attach, update and detach hooks, each with a FunctionHolder key. Once
 * the owner finishes applying a batch of changes, it searches the tree below each queued node for
 * consumers that read that key and asks each one to refresh. Each hook appends a node/key pair to
 * parallel vectors and calls scheduleUpdate, which registers one end-of-apply listener per batch.
 * applyUpdates drains detach entries before attach entries and passes each to visitSubtreeIf. All
 * entries share one result set, which is refreshed at the end.
 */
package app.compose.nodes

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutNode
import java.util.HashSet

internal class NodeChangeTracker(private val owner: Owner) {

    /**
     * True from the first hook call of a batch until applyUpdates runs, so the batch registers
     * only one listener.
     */
    private var scheduled: Boolean = false
    /**
     * Parallel vectors: index i of attachNodes pairs with index i of attachCallbacks, so the two
     * are always appended together and cleared together.
     */
    private val attachNodes = mutableVectorOf<BackwardsCompatNode>()
    private val attachCallbacks = mutableVectorOf<FunctionHolder>()
    /**
     * Stores the layout node rather than the modifier node, so a detach entry is searched from the
     * head of its layout node's chain.
     */
    private val detachNodes = mutableVectorOf<LayoutNode>()
    private val detachCallbacks = mutableVectorOf<FunctionHolder>()

    fun onNodeAttached(node: BackwardsCompatNode, callback: FunctionHolder) {
        attachNodes.add(node)
        attachCallbacks.add(callback)
        scheduleUpdate()
    }

    /**
     * Queues exactly as onNodeAttached does; an update is handled like a fresh attach.
     */
    fun onNodeUpdated(node: BackwardsCompatNode, callback: FunctionHolder) {
        attachNodes.add(node)
        attachCallbacks.add(callback)
        scheduleUpdate()
    }

    fun onNodeDetached(node: BackwardsCompatNode, callback: FunctionHolder) {
        detachNodes.add(node.requireLayoutNode())
        detachCallbacks.add(callback)
        scheduleUpdate()
    }

    /**
     * Example: three hook calls before the owner finishes applying changes register one listener,
     * and a single applyUpdates run then handles all three entries.
     */
    fun scheduleUpdate() {
        if (!scheduled) {
            scheduled = true
            owner.registerOnEndApplyChangesListener {
                applyUpdates()
            }
        }
    }

    fun applyUpdates() {
        // Reset first, so any hook call made from here on registers a new listener for a later
        // pass.
        scheduled = false
        // One set for every entry, so a consumer reached from several entries is refreshed only
        // once.
        val traversed = HashSet<BackwardsCompatNode>()
        detachNodes.forEachIndexed { index, layoutNode ->
            val callback = detachCallbacks[index]
            // Entries whose layout node is no longer attached are skipped, since visitSubtreeIf
            // throws on unattached nodes.
            if (layoutNode.nodes.head.isAttached) {
                visitSubtreeIf(
                        widget = layoutNode.nodes.head,
                        target = callback,
                        traversed = traversed
                )
            }
        }
        detachNodes.clear()
        detachCallbacks.clear()

        // Attach and update entries run after detach entries and add to the same set.
        attachNodes.forEachIndexed { index, node ->
            val callback = attachCallbacks[index]
            if (node.isAttached) {
                visitSubtreeIf(
                        widget = node,
                        target = callback,
                        traversed = traversed
                )
            }
        }
        attachNodes.clear()
        attachCallbacks.clear()

        // Refreshes run only after every search has finished, in HashSet order rather than queue
        // order.
        traversed.forEach { node -> node.updateModifierLocalConsumer() }
    }

    /**
     * Depth-first search below widget for consumers that read target. Branches are popped from the
     * end of a vector. A branch's modifier chain is scanned only when its aggregate kind set
     * includes the provider kind. Its layout children are queued afterwards. A provider that also
     * provides target ends the scan of that branch and keeps its layout children out of the
     * search.
     */
    private fun visitSubtreeIf(
            widget: Modifier.Node,
            target: FunctionHolder,
            traversed: MutableSet<BackwardsCompatNode>
    ) {
        // kind mask of nodes that provide local values
        val mask = NodeKind<ValueProviderNode>(32).mask

        if (!widget.node.isAttached) {
            throwIllegalStateException("visitSubtreeIf called on an unattached node")
        }

        // Starts at the chain node after widget, or at its layout node's children when widget is
        // last in its chain.
        val branches = mutableVectorOf<Modifier.Node>()
        val firstChild = widget.node.child
        if (firstChild == null) {
            branches.addLayoutNodeChildren(widget.node)
        } else {
            branches.add(firstChild)
        }
        outer@ while (branches.isNotEmpty()) {
            val branch = branches.removeAt(branches.size - 1)
            // The aggregate set covers this node and every node after it in the chain, so a miss
            // skips the whole chain in one check.
            if ((branch.aggregateChildKindSet and mask) != 0) {
                var current: Modifier.Node? = branch
                while (current != null) {
                    if ((current.kindSet and mask) != 0) {
                        // node and stack walk one chain node and its delegates; stack is created
                        // only when a delegating node has two or more matching delegates.
                        var node: Modifier.Node? = current
                        var stack: MutableVector<Modifier.Node>? = null
                        while (node != null) {
                            if (node is ValueProviderNode) {
                                val provider = node
                                // Only a BackwardsCompatNode wrapping a ValueConsumer that reads
                                // target is collected, while the providedValues check below runs
                                // for every ValueProviderNode.
                                if (provider is BackwardsCompatNode) {
                                    if (provider.element is ValueConsumer && provider.readValues.contains(target)) {
                                        traversed.add(provider)
                                    }
                                }
                                // a provider of the same key hides the subtree below it
                                if (provider.providedValues.contains(target)) {
                                    // Skips addLayoutNodeChildren for this branch, so nothing
                                    // beneath it is searched.
                                    continue@outer
                                }
                            } else if ((node.kindSet and mask) != 0 && node is DelegatingNode) {
                                var next = node.delegate
                                var count = 0
                                // Example: if delegates A and B both match, A is first held in
                                // node; on B, A and B both go onto the stack and node becomes
                                // null, so popping yields B before A.
                                while (next != null) {
                                    if ((next.kindSet and mask) != 0) {
                                        count++
                                        if (count == 1) {
                                            node = next
                                        } else {
                                            if (stack == null) {
                                                stack = mutableVectorOf()
                                            }
                                            if (node != null) {
                                                stack.add(node)
                                                node = null
                                            }
                                            stack.add(next)
                                        }
                                    }
                                    next = next.child
                                }
                                // A single matching delegate is processed directly without
                                // touching the stack.
                                if (count == 1) {
                                    continue
                                }
                            }
                            node = stack.pop()
                        }
                    }
                    current = current.child
                }
            }
            // Queued last and popped first, so the search goes deep before it goes wide.
            branches.addLayoutNodeChildren(branch)
        }
    }

}
