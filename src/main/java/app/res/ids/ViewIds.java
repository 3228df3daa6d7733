/*
 * Holds one integer view ID constant, view_tree_view_model_store_owner.
 */
package app.res.ids;

public abstract class ViewIds {
    public static final int view_tree_view_model_store_owner = 2131298368;
}
