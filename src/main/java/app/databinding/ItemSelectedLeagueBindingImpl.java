/*
 * Builds the selected league binding from an inflated item. mapBindings fills four slots, and slot
 * 0, the root view itself, is passed to the base as the MaterialCardView cardRoot. Slots 1 to 3
 * come from the id table. setRootTag stores the binding on the root. The dirty-flag methods keep
 * the lifecycle going but bind nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_selected_league: the card, its flag, name and delete icon, which the adapter colours and wires. No variables are bound.
 */
public class ItemSelectedLeagueBindingImpl extends ItemSelectedLeagueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 3 must line up with the casts in the private constructor: two image
        // views, then the text view.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.iv_delete, 1);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.iv_flag, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.name_text, 3);
    }

    // Every bit set until the first executeBindings.
    private long mDirtyFlags = -1L;

    public ItemSelectedLeagueBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are collected: the root at 0 and the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSelectedLeagueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to MaterialCardView, so the layout's root must be that card or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
        );
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit marks a pending rebind. executeBindings resets it to 0.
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
        // Every variable id is accepted and ignored, so this always returns true.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
