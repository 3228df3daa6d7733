/*
 * Makes a filter row binding from an inflated item: the four id slots from mapBindings are cast
 * into the base class fields. The typed setters for the game item and the filter text only store
 * their argument. They raise no dirty bit and ask for no rebind, and executeBindings reads neither
 * field, so setting them changes nothing on screen. The one dirty bit exists so that the first
 * pass after construction runs and clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import esport.ESportGameItem;

/**
 * Binding of item_e_sport_filter: its views are found by their ids and the adapter fills them. No variables are bound.
 */
public class ItemESportFilterBindingImpl extends FilterItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root. root_layout goes to slot 1, title_text to 2, icon_view to 3 and
        // subtitle_text to 4, which is why mapBindings is told five.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.root_layout, 1);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.title_text, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.icon_view, 3);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.subtitle_text, 4);
    }

    private final View mboundView0;

    // Every bit set until the first executeBindings.
    private long mDirtyFlags = -1L;

    public ItemESportFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemESportFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (MaterialTextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (MaterialTextView) bindings[4]
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called once every field is stored: it sets the bit and schedules the first pass.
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
        // Returns true for any id and stores nothing. The fields below get values only through the
        // typed setters.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The item and the filter text are only stored: the adapter fills the views itself.
     */
    @Override
    public void setViewModel(ESportGameItem viewModel) {
        // Stores the item without notifying anyone or requesting a rebind; a later call simply
        // replaces it.
        this.viewModel = viewModel;
    }

    @Override
    public void setFilterText(String filterText) {
        // Stores the text the same way. The value is kept as given and shown nowhere by this
        // class.
        this.filterText = filterText;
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
        // Resets the flag; neither stored field is read.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
