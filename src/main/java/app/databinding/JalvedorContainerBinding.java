/*
 * Wraps a frame layout that holds a compose view, a compose overlay, a fragment container and an
 * included fab binding, and links the included binding's rebind cycle to this one.
 * setContainedBinding makes the fab binding send its rebind requests through this container.
 * invalidateAll invalidates both bindings before requesting a rebind. executeBindings clears the
 * local flags and then runs the included binding's pending work on every pass. hasPendingBindings
 * combines the local flags with the included binding's state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

/**
 * Has no expressions of its own. It hosts the included jalvedor fab binding and forwards its
 * rebinds.
 */
public class JalvedorContainerBinding extends FrameComposeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the five binding slots, so each slot index can carry include data.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside slot 0 (frame) and its binding lands in slot 1. Slots 2 to 4
        // are id-only views.
        sIncludes.setIncludes(0, new String[]{"view_jalvedor_fab"}, new int[]{1}, new int[]{R.layout.view_jalvedor_fab});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compose_view, 2);
        sViewsWithIds.put(R.id.compose_overlay, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }

    /**
     * invalidateAll overwrites the -1 start value with 2.
     */
    private long mDirtyFlags = -1L;

    public JalvedorContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private JalvedorContainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the local field count. Local field 0 is the one onFieldChange maps to the fab
        // binding.
        super(bindingComponent, view, 1
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.compose.ui.platform.ComposeView) bindings[3]
                , (androidx.compose.ui.platform.ComposeView) bindings[2]
                , (JalveDorFabBinding) bindings[1]
                , (android.widget.FrameLayout) bindings[4]
        );
        this.frame.setTag(null);
        // Must come after the super call, which assigns includedLayout from slot 1.
        setContainedBinding(this.includedLayout);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating the included binding as well means the first pass binds the fab layout too,
        // not only this container.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onJalvedorFabChanged((JalveDorFabBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bit is tested: every pass clears the flags and passes the work on to the included
        // binding.
        synchronized (this) {
            mDirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending fab binding counts as pending here, so anything that checks this binding also
        // waits for the include.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onJalvedorFabChanged(JalveDorFabBinding JalvedorFabBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 and returns true. Any other field id returns false and changes
            // nothing.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
