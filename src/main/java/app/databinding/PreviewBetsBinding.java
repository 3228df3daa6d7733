/*
 * Concrete binding for a ConstraintLayout root that holds one RecyclerView, mapped by the
 * preview_bets_rv id into slot 1 and passed to the parent class. It has no observed fields.
 * invalidateAll and executeBindings only set and clear the one-bit dirty mask, so a binding pass
 * writes nothing to the views, and filling the list is up to code that holds the RecyclerView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PreviewBetsBinding extends RecyclerListBinding  {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only the recycler view is mapped by id, into slot 1,
        // while the root takes slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.preview_bets_rv, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PreviewBetsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the recycler view at 1.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private PreviewBetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag; it only marks that a pass is due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock; there are no bound expressions to apply
        // after that.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
