/*
 * Turns an inflated bet builder stakes item into a binding. mapBindings walks the item once and
 * places nine views that have ids in slots 1 to 9, and the constructor casts each slot and passes
 * the views to the base class in slot order. The binding has no variables and no observables. Its
 * only state is a dirty bit, which invalidateAll sets and executeBindings clears without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of item_match_detail_stakes_bet_builder: its views are found by their ids and the adapter fills them. No variables are bound.
 */
public class ItemMatchDetailStakesBetBuilderBindingImpl extends ItemMatchDetailStakesPellaDexBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // title takes slot 1, subtitle 2, amount 3, header_content 4, markets_count 5,
        // markets_recycler_view 6, selections_recycler_view 7, markets_container 8 and card_view
        // 9, with the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.title, 1);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.subtitle, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.amount, 3);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.header_content, 4);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.markets_count, 5);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.markets_recycler_view, 6);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.selections_recycler_view, 7);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.markets_container, 8);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.card_view, 9);
    }

    private final View mboundView0;

    // Every bit set until the first executeBindings.
    private long mDirtyFlags = -1L;

    public ItemMatchDetailStakesBetBuilderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 10 is the highest slot, 9, plus the root's slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemMatchDetailStakesBetBuilderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 and 5 are MaterialTextView, 4 is LinearLayout, 6 and 7 are RecyclerView, 8
        // is LinearLayoutCompat and 9 is MaterialCardView. A layout change to any of these types
        // throws ClassCastException here at inflation.
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (MaterialTextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[7]
            , (LinearLayoutCompat) bindings[8]
            , (MaterialCardView) bindings[9]
        );
        this.mboundView0 = (View) bindings[0];
        // The root's binding tag is cleared now that mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first pass is scheduled only after all nine fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit means pending; executeBindings sets it back to 0.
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
        // There are no variables, so true comes back for any id and nothing is kept.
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
        // Clears the flag only; the nine views keep whatever the holder of the binding put in
        // them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
