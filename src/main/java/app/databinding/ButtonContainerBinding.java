/*
 * Binds a FrameLayout root that holds one MaterialButton. The button, found by its id at slot 1 of
 * the mapped view array, is handed to the base class, and the root at slot 0 is kept here. The
 * only dirty bit is the full-invalidate bit 0x1, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ButtonContainerBinding extends MivoLiaJoinButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // The id maps the button to slot 1. Slot 0 is the root, so mapBindings is asked for 2
        // slots.
        viewIdMap.put(com.selvetia.melbetgh.R.id.button, 1);
    }
    // views
    @NonNull
    private final FrameLayout buttonContainer;

    /**
     * Starting at -1 marks every bit until the constructor's invalidateAll narrows the flags to
     * 0x1.
     */
    private long dirtyFlags = -1L;
    public ButtonContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private ButtonContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            );
        this.buttonContainer = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root, which frees the tag for
        // other use.
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
