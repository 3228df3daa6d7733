/*
 * Binds a layout whose root is a LinearLayout and accepts two integer variables, stored through
 * setOrientation and setSpacing into fields inherited from ResultFilterViewBinding. setVariable
 * routes variable id 250 to setOrientation and 128 to setSpacing, and returns false for any other
 * id. executeBindings only clears the dirty flags and applies nothing to the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearLayoutBinding extends ResultFilterViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // With no views listed by id, mapBindings fills its single slot with the root.
        sViewsWithIds = null;
    }

    public LinearLayoutBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LinearLayoutBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[0]);
        this.mDirtyFlags = -1L;
        this.filterLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The setters below neither set dirty bits nor request a rebind, so they only update
            // the stored numbers.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (250 == variableId) {
            // The Integer cast and unboxing throw ClassCastException for a non-Integer value and
            // NullPointerException for null.
            this.setOrientation((Integer)variable);
            return true;
        }
        if (128 == variableId) {
            this.setSpacing((Integer)variable);
            return true;
        }
        return false;
    }

    /**
     * The value is stored in rowIndex as given, with no range check.
     */
    public void setSpacing(final int rowIndex) {
        this.rowIndex = rowIndex;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public void setOrientation(final int columnIndex) {
        this.columnIndex = columnIndex;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
