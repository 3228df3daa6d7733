/*
 * Holds a root layout with a single list view for the leaderboard layout of its parent class, and
 * binds no data. The constructor maps 2 slots: the list in slot 1, found by id, goes to the
 * parent, and the root in slot 0 stays here. invalidateAll marks the binding as pending, and
 * executeBindings only resets that mark, so the views are never written to by this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleListBinding extends MivoLiaLeaderboardBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list is the only view located by id; it goes to slot 1.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.recycle, 1);
    }

    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public RecycleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are enough, because the highest index used is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecycleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clearing the root's tag after capture follows the same pattern as the other bound views.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requests a pass even though that pass has no view work to do.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is all a pass does, because nothing is bound.
            mDirtyFlags = 0;
        }
    }

}
