/*
 * Wraps a tooltip layout whose three views are found by id and carry no bound values. The
 * constructor maps four slots, clears the root tag and calls invalidateAll. executeBindings only
 * clears the dirty flag, so hasPendingBindings turns false after the first pass and nothing is
 * ever written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

public class TooltipBinding extends InfoRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are filled by id and handed to the superclass in the order 3, 1, 2.
        sViewsWithIds.put(R.id.tooltip_nav_up, 1);
        sViewsWithIds.put(R.id.tooltip_text, 2);
        sViewsWithIds.put(R.id.tooltip_message, 3);
    }

    private final LinearLayout mRootView;
    private long mDirtyFlags = -1;

    public TooltipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TooltipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((TextView) bindings[3]), ((ImageView) bindings[1]), ((TextView) bindings[2]));
        this.mRootView = ((LinearLayout) bindings[0]);
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks that a pass is pending; executeBindings checks no bits at all.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so the pass only resets the flag that invalidateAll set.
            this.mDirtyFlags = 0L;
        }
    }

}
