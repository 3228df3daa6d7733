/*
 * Shows an image chosen by the inherited selectedIndex value in a single ImageView that is the
 * layout root. setSelectedIndex, or setVariable with id 107, stores the index and sets dirty bit
 * 0x1; invalidateAll sets bit 0x2; both then request a rebind. executeBindings takes and clears
 * the bits under the lock and, if either was set, passes the index to
 * ViewBindings.setImageResourceId.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;

public class IconTintBinding extends SelectableBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final SparseIntArray sViewsWithIds =
            null;

    private final ImageView mboundView0;
    /**
     * Starts at -1 so every bit reads as set until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public IconTintBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        1,
                        sIncludes,
                        sViewsWithIds));
    }

    private IconTintBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0);
        this.mboundView0 =
                (ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x2 on its own already forces the image to be set.
            this.mDirtyFlags = 0x2L;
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
        switch (variableId) {
            case 107:
                // The cast unboxes to int, so a null variable throws NullPointerException here.
                setSelectedIndex(
                        (Integer) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setSelectedIndex(int SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        // Nothing is observed, so field changes never lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags =
                    this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int iconsSelectedIndex =
                this.selectedIndex;
        // Example: after setSelectedIndex(2) the flags are 0x1, 0x1 & 0x3 is nonzero, and the
        // image is set from index 2.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setImageResourceId(
                    this.mboundView0,
                    iconsSelectedIndex);
        }
    }
}
