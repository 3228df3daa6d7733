package app.tree;

import wg0.m_2;

/** Receives callbacks while {@link TreeWalker} walks a tree. */
public interface TreeVisitor {

    /**
     * Called when the walk reaches a node; depth counts the levels below the root.
     */
    void onEnter(m_2 element, int depth);

    /**
     * Called when the walk leaves a node; depth counts the levels below the root.
     */
    void onExit(m_2 element, int depth);
}
