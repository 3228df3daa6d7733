/*
 * Binds a layout whose root FrameLayout holds one TextView found by the odd1 id, passing both to a
 * wider base constructor whose other slots are null. Observed-field changes and invalidateAll only
 * set dirty bits and request a rebind, and executeBindings clears those bits without writing to
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MarketSlotBinding extends MatchDetailsBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Maps the odd1 view to slot 1 of the 2 slots that mapBindings returns; slot 0 is the
        // root.
        viewsWithIds.put(com.selvetia.melbetgh.R.id.odd1, 1);
    }

    private long dirtyFlags;

    public MarketSlotBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private MarketSlotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the two HighlightTextBinding2 cases in onFieldChange.
        super(bindingComponent, root, 2
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , (TextView) bindings[1]
                , (FrameLayout) bindings[0]
                , null
                , null
                , null
        );
        // The -1 is replaced right away by invalidateAll with 0x4, a bit neither field handler
        // sets.
        dirtyFlags = -1L;
        detailsFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstBinding((HighlightTextBinding2) object, index);
            case 1:
                return onChangeSecondBinding((HighlightTextBinding2) object, index);
        }
        return false;
    }

    /**
     * An index-0 change of the second observed binding sets 0x2 and returns true so a rebind is
     * requested; any other index returns false.
     */
    private boolean onChangeSecondBinding(HighlightTextBinding2 secondBinding, int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as onChangeSecondBinding, with bit 0x1 for the first binding.
     */
    private boolean onChangeFirstBinding(HighlightTextBinding2 firstBinding, int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clearing the flags is all this pass does, after which hasPendingBindings returns false until
     * the next change or invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
