package app.tree;

import org.jsoup.nodes.Node;

/** Receives callbacks while {@link TreeWalker} walks a tree. */
public interface TreeVisitor {

    /**
     * Called when the walk reaches a node; depth counts the levels below the root.
     */
    void onEnter(Node element, int depth);

    /**
     * Called when the walk leaves a node; depth counts the levels below the root.
     */
    void onExit(Node element, int depth);
}
