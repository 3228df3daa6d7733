/*
 * Holds two fixed int constants used as view identifiers, referenced by name.
 */
package app.ui.edgetoedge;

public abstract class ViewTreeIds {
    public static final int report_drawn = 2131297756;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131298366;
}
