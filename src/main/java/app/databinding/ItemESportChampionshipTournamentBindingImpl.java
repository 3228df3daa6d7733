/*
 * Turns an inflated tournament row into a binding. mapBindings walks the row once and drops its
 * five views that have ids into an array, and the constructor casts them and passes them to the
 * base class. Nothing is observed or bound, so the only state is a one-bit dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of item_e_sport_championship_tournament: its views are found by their ids and the adapter fills them. No variables are bound.
 */
public class ItemESportChampionshipTournamentBindingImpl extends ItemChampionshipTournamentBinding {

    /**
     * There are no included layouts, so mapBindings consults only the id map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root. title_text goes to slot 1, icon to 2, divider to 3, action_icon to 4
        // and subtitle_text to 5, which makes six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.title_text, 1);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.icon, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.divider, 3);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.action_icon, 4);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.subtitle_text, 5);
    }

    private final View mboundView0;

    // Every bit set until the first executeBindings.
    private long mDirtyFlags = -1L;

    public ItemESportChampionshipTournamentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemESportChampionshipTournamentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is only cast to View, so any view type fits there. Slots 2 and 4 must be
        // AppCompatImageView, or this line throws ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (View) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (MaterialTextView) bindings[5]
        );
        this.mboundView0 = (View) bindings[0];
        // mapBindings has already located the root, so its binding tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last: it sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one bit means something is pending. executeBindings sets it back to 0.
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
        // There are no variables, so every id gets true and nothing is kept.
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
            // Clears the flag only; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
