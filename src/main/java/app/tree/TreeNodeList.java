/*
 * Keeps h_2 nodes in an ArrayList and calls back into a node when it leaves or is replaced.
 * remove(Object) and removeAll go through remove(int), which calls N() on the node taken out; set
 * and replaceAll go through replaceNode, which calls R(replacement) on the old node. Additions
 * pass to ArrayList unchanged.
 */
package app.tree;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import wg0.h_2;

/**
 * A list of {@link h_2} nodes that calls back into a node when it is removed or replaced.
 */
public class TreeNodeList extends ArrayList<h_2> {

    public TreeNodeList() {
        super();
    }

    public TreeNodeList(int capacity) {
        super(capacity);
    }

    @Override
    public boolean remove(@Nullable Object item) {
        // Only the first equal entry is found; a missing item returns false without any callback.
        var index = super.indexOf(item);
        if (index == -1) return false;

        remove(index);
        return true;
    }

    @Override
    public h_2 remove(int index) {
        // The node is out of the list before N() runs on it; an out-of-range index throws from
        // super.remove before any callback.
        h_2 detached = super.remove(index);
        detached.N();

        return detached;
    }

    @Override
    public void clear() {
        // N() runs while the nodes are still in the list; only then is the list emptied.
        detachAll();
        super.clear();
    }

    /**
     * Calls {@code N()} on every node; the entries stay in this list.
     *
     * @return this list
     */
    public TreeNodeList detachAll() {
        forEach(h_2::N);
        return this;
    }

    /**
     * Puts replacement at index and calls {@code R(replacement)} on the node that was there.
     *
     * @return the node being replaced
     */
    public h_2 replaceNode(int index, h_2 replacement) {
        // Runs ug0.c_2.h on the replacement before the list changes, so if it throws, the list
        // stays as it was.
        ug0.c_2.h(replacement);

        h_2 current = super.set(index, replacement);

        current.R(replacement);
        return current;
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> collection) {
        var changed = false;
        for (var item : collection) {
            // Each element of collection takes out at most one matching entry, so a node held
            // twice here needs the element repeated in collection.
            changed |= remove(item);
        }
        return changed;
    }

    @Override
    public boolean removeIf(@NonNull Predicate<? super h_2> removeIf) {
        boolean result = false;
        Iterator<h_2> iterator = iterator();

        while (iterator.hasNext()) {
            if (removeIf.test(iterator.next())) {
                iterator.remove();
                result = true;
            }
        }

        return result;
    }

    @Override
    public void replaceAll(@NonNull UnaryOperator<h_2> operator) {
        // Each slot goes through replaceNode, so every old node gets its R() call.
        for (int i = 0; i < size(); i++) {
            replaceNode(i, operator.apply(get(i)));
        }
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> collection) {
        var changed = false;
        Iterator<h_2> iterator = iterator();

        while (iterator.hasNext()) {
            if (!collection.contains(iterator.next())) {
                iterator.remove();
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public h_2 set(int index, h_2 element) {
        var current = replaceNode(index, element);
        return current;
    }

    @Override
    public TreeNodeList clone() {
        var result = new TreeNodeList(size());

        for (var node : this) {
            result.add(node.clone());
        }

        return result;
    }

    public String toDisplayString() {
        var result = vg0.c_2.b();
        for (var item : this) {
            // A newline goes in only once the builder already holds text, so items that append
            // nothing at the start add no blank lines.
            if (result.length() != 0) result.append("\n");
            result.append(item.D());
        }
        return vg0.c_2.j(result);
    }

    @Override
    public String toString() {
        return toDisplayString();
    }
}
