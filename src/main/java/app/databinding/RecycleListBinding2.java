/*
 * Binds a layout made of a root ConstraintLayout and a recycler view, with no expressions,
 * variables or observed fields. Its work is to map the two views into slots and hand the recycler
 * to the parent class. invalidateAll sets bit 0x1 and executeBindings only clears it, so
 * hasPendingBindings turns false after the first rebind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;

public class RecycleListBinding2 extends LeaderboardMonthlyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // The recycler is found by id into slot 1; slot 0 is the root, two slots in all.
        sViewsWithIds.put(
                R.id.recycle,
                1);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RecycleListBinding2(
            DataBindingComponent bindingComponent,
            View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        2,
                        sIncludes,
                        sViewsWithIds));
    }

    private RecycleListBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Local field count 0, as nothing is observed.
        super(
                bindingComponent,
                root,
                0,
                ((RecyclerView) bindings[1]));
        this.mboundView0 =
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
    public boolean setVariable(
            int variableId,
            Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written; clearing the flag is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
