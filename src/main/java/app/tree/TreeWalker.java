package app.tree;

import org.jsoup.helper.Validate;
import org.jsoup.nodes.Node;

/** A class with a single method used to walk a tree non-recursively */
public abstract class TreeWalker {

    /**
     * Walks a tree non-recursively calling the appropriate visitor onEnter / onExit methods
     * underneath root
     */
    public static void walk(TreeVisitor visitor, Node root) {
        Validate.notNull(visitor);
        Validate.notNull(root);

        Node node = root;
        int depth = 0;

        while (node != null) {
            // These are read before onEnter because the visitor may change the tree around this
            // node.
            Node parent = node.parentNode();
            int childrenCount = parent != null ? parent.childNodeSize() : 0;
            Node sibling = node.nextSibling();
            visitor.onEnter(node, depth);

            // The visitor may have changed the tree around this node.
            if (parent != null && !node.hasParent()) {
                // A changed child count means resuming at the saved sibling, or at the parent one
                // level up if none was saved.
                if (childrenCount != parent.childNodeSize()) {
                    if (sibling == null) {
                        depth -= 1;
                        node = parent;
                        continue;
                    }
                    node = sibling;
                    continue;
                }
                node = parent.childNode(node.siblingIndex());
            }

            if (node.childNodeSize() > 0) {
                node = node.childNode(0);
                depth += 1;
                continue;
            }

            // The depth check stops the climb at the root's level.
            while (node.nextSibling() == null && depth > 0) {
                visitor.onExit(node, depth);
                node = node.parentNode();
                depth -= 1;
            }
            visitor.onExit(node, depth);

            // Stopping at root keeps the walk inside the subtree under root.
            if (node == root) {
                break;
            }

            node = node.nextSibling();
        }
    }
}
