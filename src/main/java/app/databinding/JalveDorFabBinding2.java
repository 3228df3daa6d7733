/*
 * Holds a binding for a layout whose single mapped view is the root floating action button,
 * exposed to the superclass as fab. The dirty flag follows the usual cycle: invalidateAll sets it
 * to 0x1 and executeBindings clears it. No text or color is applied, so the button keeps whatever
 * its layout and its own class give it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class JalveDorFabBinding2 extends JalveDorFabBinding{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public JalveDorFabBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one slot, and the root view at index 0 is the button itself.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private JalveDorFabBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selvetia.app.application.megabet.JalveDorFloatingActionButton) bindings[0]
            );
        this.fab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps hasPendingBindings true until the next executeBindings run clears the
                // flag.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables, so any id is reported as set and is then ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; only the pending flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
