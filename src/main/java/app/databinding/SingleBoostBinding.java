/*
 * Concrete binding for a bottom sheet layout: it maps views by id, hands them to the parent
 * binding and schedules a binding pass that only clears the dirty flag. The public constructor
 * walks the inflated tree with mapBindings using sViewsWithIds. The private constructor casts each
 * slot into the parent's fields, tags the root and calls invalidateAll. Because no observable
 * field or variable feeds any view, a model given to setModel is kept without touching the layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.betting.NewTalsaVoOfTheDay;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of bottom_sheet_talsavo_show_more: its views are found by their ids and the sheet fills them. No variables are bound.
 */
public class SingleBoostBinding extends BottomSheetTalsavoShowMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids start at
     * 1, and eight ids plus the root give the 9 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.drag_handle, 1);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.recycler_view, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.card_view, 3);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.title_text, 4);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.icon_view, 5);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.subtitle_text, 6);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.description_text, 7);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.card_container, 8);
    }

    private final View mboundView0;

    // Every bit set until the first executeBindings.
    private long mDirtyFlags = -1L;

    public SingleBoostBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 9: bindings[0] is the root, bindings[1] the drag handle,
        // and so on up to bindings[8], the card container, following sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SingleBoostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view under that id in the layout, or construction
        // fails with a ClassCastException; 0 observable fields are declared.
        super(bindingComponent, root, 0
            , (BottomSheetDragHandleView) bindings[1]
            , (RecyclerView) bindings[2]
            , (CardView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (TextView) bindings[7]
            , (MaterialCardView) bindings[8]
        );
        this.mboundView0 = (View) bindings[0];
        // Clears the plain tag that layout processing left on the root; setRootTag then attaches
        // this binding to the root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1; invalidateAll narrows it to 1 and requests a rebind, so
        // hasPendingBindings reports true until executeBindings runs and sets it to 0.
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
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The model is only stored: the sheet fills the views itself.
     */
    @Override
    public void setModel(@Nullable NewTalsaVoOfTheDay model) {
        // No notifyPropertyChanged or requestRebind follows, so listeners are not notified and no
        // binding pass is scheduled.
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a field change to react to.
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
