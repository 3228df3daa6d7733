package app.tree;

import wg0.m_2;

/** A class with a single method used to walk a tree non-recursively */
public abstract class TreeWalker {

    /**
     * Walks a tree non-recursively calling the appropriate visitor onEnter / onExit methods
     * underneath root
     */
    public static void walk(TreeVisitor visitor, m_2 root) {
        ug0.c_2.h(visitor);
        ug0.c_2.h(root);

        m_2 node = root;
        int depth = 0;

        while (node != null) {
            // These are read before onEnter because the visitor may change the tree around this
            // node.
            m_2 parent = node.K();
            int childrenCount = parent != null ? parent.k() : 0;
            m_2 sibling = node.z();
            visitor.onEnter(node, depth);

            // The visitor may have changed the tree around this node.
            if (parent != null && !node.v()) {
                // A changed child count means resuming at the saved sibling, or at the parent one
                // level up if none was saved.
                if (childrenCount != parent.k()) {
                    if (sibling == null) {
                        depth -= 1;
                        node = parent;
                        continue;
                    }
                    node = sibling;
                    continue;
                }
                node = parent.j(node.X());
            }

            if (node.k() > 0) {
                node = node.j(0);
                depth += 1;
                continue;
            }

            // The depth check stops the climb at the root's level.
            while (node.z() == null && depth > 0) {
                visitor.onExit(node, depth);
                node = node.K();
                depth -= 1;
            }
            visitor.onExit(node, depth);

            // Stopping at root keeps the walk inside the subtree under root.
            if (node == root) {
                break;
            }

            node = node.z();
        }
    }
}
