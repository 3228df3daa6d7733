/*
 * Fills a CardPairBinding from the share promotion group layout. mapBindings gathers four slots:
 * the root at 0 and first_card, second_card and row_container at 1 to 3. The private constructor
 * passes slots 1 to 3 to the base in that order. The constructor's invalidateAll requests one
 * rebind, and executeBindings then only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_share_promotion_group, the share group that the bet cards include: two cards and a row, found by their ids. No variables are bound.
 */
public class ItemSharePromotionGroupBindingImpl extends CardPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot order 1, 2, 3 is the argument order of the CardPairBinding constructor.
        // Swapping the two card ids would silently swap the fields, because both are
        // MaterialCardView.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.first_card, 1);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.second_card, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.row_container, 3);
    }

    private final View mboundView0;

    // Every bit set until the first executeBindings.
    private long mDirtyFlags = -1L;

    public ItemSharePromotionGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are collected: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSharePromotionGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (MaterialCardView) bindings[2]
            , (LinearLayout) bindings[3]
        );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's tag so setRootTag can put this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a pending rebind, so hasPendingBindings reports true until
            // executeBindings resets the mask.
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
        // Any id is accepted and ignored, so the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a change never asks for a rebind.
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
