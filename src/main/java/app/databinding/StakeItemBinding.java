/*
 * Concrete binding for a three-view row. The public constructor maps the icon, divider and title
 * views by id. The private one hands them to the parent binding, tags the root and schedules a
 * binding pass. executeBindings only resets the dirty flag, because no variable or observed field
 * drives the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of item_bet_builder_stake_name: the icon, divider and stake name, found by their ids. No variables are bound.
 */
public class StakeItemBinding extends IconTextItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the bindings array is the root, so the three ids take slots 1 to 3 and mapBindings
     * is asked for 4 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.icon_view, 1);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.divider_view, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.title_text, 3);
    }

    private final View mboundView0;

    // Every bit set until the first executeBindings.
    private long mDirtyFlags = -1L;

    public StakeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StakeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as _localFieldCount means no observable field is watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (View) bindings[2]
            , (MaterialTextView) bindings[3]
        );
        this.mboundView0 = (View) bindings[0];
        // Clears the plain tag left on the root by layout processing before setRootTag attaches
        // this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Dirty flags go from -1 to 1 here, so hasPendingBindings stays true until the first
        // executeBindings sets them to 0.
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
