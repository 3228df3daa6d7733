/*
 * Wraps a root layout that contains an included toolbar layout and a list, and binds no values of
 * its own. The included toolbar binding fills slot 1 and is registered as a child, so
 * invalidateAll, hasPendingBindings and executeBindings each pass through to it. Changes in the
 * include reach this class through local field 0, which sets bit 0x1; invalidateAll uses bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class LeagueGroupBinding2 extends LeagueGroupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 3 binding slots; the include inside the root (slot 0) is placed in slot 1
        // and inflated from toolbar_with_title.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_title"}, new int[]{1}, new int[]{com.selvetia.melbetgh.R.layout.toolbar_with_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.league_group_rv, 2);
    }

    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public LeagueGroupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the included toolbar and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LeagueGroupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (AppBarBinding) bindings[1]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Registers the include, so its changes arrive through onFieldChange as local field 0.
        setContainedBinding(this.leagueGroupView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is used here, separate from the 0x1 that onChangeToolbar sets.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so both layouts rebind on the next pass.
        this.leagueGroupView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (leagueGroupView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((AppBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(AppBarBinding toolbar, int fieldId) {
        // fieldId 0 is the data binding id for a change to all fields; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because no expression here depends on
            // them; the only work is running the include's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(leagueGroupView);
    }

}
