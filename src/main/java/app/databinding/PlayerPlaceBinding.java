/*
 * Maps a place row layout and passes five MaterialTextView references to
 * TournamentPlaceViewBinding, keeping the root ConstraintLayout here. The layout has no variables
 * and no expressions, so executeBindings only clears the dirty flags. Any text shown in the row is
 * set elsewhere through the superclass fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.selvetia.melbetgh.R;

public class PlayerPlaceBinding extends TournamentPlaceViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 5. The constructor passes them in the order 3, 1, 2, 4, 5 to
        // match the superclass parameter order.
        sViewsWithIds.put(R.id.place, 1);
        sViewsWithIds.put(R.id.place_name, 2);
        sViewsWithIds.put(R.id.id_line, 3);
        sViewsWithIds.put(R.id.player_id, 4);
        sViewsWithIds.put(R.id.point, 5);
    }
    // bits of the bound properties that still have to be pushed to the views
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PlayerPlaceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots; slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayerPlaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root is tag-cleared; the five text views are found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps hasPendingBindings true until the first executeBindings pass.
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

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        
        return variableSet;
    }

}
