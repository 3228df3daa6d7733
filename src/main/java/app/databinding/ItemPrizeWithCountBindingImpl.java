/*
 * Binds the prize-with-count layout to the typed views of its OutcomeCardBinding base. mapBindings
 * collects nine slots: the root at index 0 and the eight listed ids at 1 to 8. The private
 * constructor casts slots 1 to 8 and passes them in the order the base constructor expects. No
 * variable reaches the views, so executeBindings only clears the dirty flag that invalidateAll set
 * in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of item_prize_with_count, the prize header that the prize views include: its views are found by their ids, and the including binding hands it the selected position.
 */
public class ItemPrizeWithCountBindingImpl extends OutcomeCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor. For example, slot 4
        // is cast to FrameLayout and slot 8 to ConstraintLayout, so giving one of these ids to
        // another view type fails at construction with a ClassCastException.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.first_card, 1);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.title_text, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.subtitle_text, 3);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.content_frame, 4);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.second_card, 5);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.left_icon, 6);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.right_icon, 7);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.root_layout, 8);
    }

    private final View mboundView0;

    // Every bit set until the first executeBindings.
    private long mDirtyFlags = -1L;

    public ItemPrizeWithCountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots are collected: 0 for the root view plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemPrizeWithCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (FrameLayout) bindings[4]
            , (MaterialCardView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (ConstraintLayout) bindings[8]
        );
        this.mboundView0 = (View) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is enough because nothing is bound. It is set here and reset to 0 by
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero mask means a rebind is pending. Once executeBindings resets it to 0, this
            // returns false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored, so the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The position is only stored: this layout shows none.
     */
    @Override
    public void setPosition(int position) {
        this.selectedIndex = position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never triggers a
        // rebind.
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
