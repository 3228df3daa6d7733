/*
 * Ties a layout with a LinearLayout root and one RecyclerView, found by its view id, to the
 * superclass field. It runs the dirty-flag cycle with no expressions, so a pass only clears
 * pending state, and this class sets no list content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;

public class LeaderboardBinding extends GroupStageLeaderboardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The static block fills this map before any instance exists. The RecyclerView's id maps to
     * slot 1, and slot 0, the root, is kept here as rootLayout.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.leaderboard_rv, 1);
    }
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public LeaderboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private LeaderboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the binding stays pending until the first pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does here, which makes hasPendingBindings return false
        // until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
