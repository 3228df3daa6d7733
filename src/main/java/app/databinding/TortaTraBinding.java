/*
 * Connects a layout with a ConstraintLayout root to the superclass's two RecyclerView fields,
 * which are found by view id. It runs the dirty-flag cycle with no expressions to apply, so a pass
 * only clears pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;

public class TortaTraBinding extends GarneBexBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers from this map fix the casts below. The super_promotion_cards view goes to slot
     * 2 and is passed first; the super_promotion_sport_tab view goes to slot 1 and is passed
     * second, matching the superclass constructor's order.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.super_promotion_sport_tab, 1);
        viewsWithIds.put(R.id.super_promotion_cards, 2);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public TortaTraBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private TortaTraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the binding reports pending work until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
