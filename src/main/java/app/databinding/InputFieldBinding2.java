/*
 * Maps an input row layout and hands its text field, error text and input layout to
 * InputLayoutBinding, keeping the root LinearLayout here. The layout has no variables and no
 * expressions, so executeBindings only clears the dirty flags and never writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.CustomTextInputEditText;
import com.selvetia.app.base.view.widgets.StateTextInputLayout;
import com.selvetia.melbetgh.R;

public class InputFieldBinding2 extends InputLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three views found by id. Their slots 1 to 3 are the indices cast in the constructor.
        sViewsWithIds.put(R.id.input_layout, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.error_text, 3);
    }
    // bits of the bound properties that still have to be pushed to the views
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public InputFieldBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots; slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InputFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (edit text, error text, input layout),
        // not slot order.
        super(bindingComponent, root, 0
            , (CustomTextInputEditText) bindings[2]
            , (TextView) bindings[3]
            , (StateTextInputLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root has its tag cleared; the other three views are found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps hasPendingBindings true until the first executeBindings pass clears the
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
