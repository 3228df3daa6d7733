/*
 * Wraps an inflated match details factor item whose layout has no ids, includes or variables. The
 * class extends ViewDataBinding directly and holds no view fields. mapBindings gives back a
 * one-slot array with the root, and the dirty bit set by invalidateAll and cleared by
 * executeBindings is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_match_details_factor, a layout with no views to bind.
 */
public class ItemMatchDetailsFactorBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Kept empty, so the only filled slot is 0, the root.
        sViewsWithIds = new SparseIntArray();
    }

    private final View mboundView0;

    // Every bit set until the first executeBindings.
    private long mDirtyFlags = -1L;

    public ItemMatchDetailsFactorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemMatchDetailsFactorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange has no field to act on.
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        // Clears the root's binding tag once mapBindings has located the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last: it sets the bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        // No variables exist, so any id yields true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound from variables here.
     */
    @Override
    protected void executeBindings() {
        // Only the flag is reset; no view is bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
