/*
 * Shows or hides a warning row whose root ConstraintLayout holds an icon and a text. Its only rule
 * is that the container's visibility follows the isToto boolean resource. One dirty bit, 0x1,
 * covers everything: construction and invalidateAll set it, and executeBindings clears it and
 * reapplies the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

import app.binding.views.ViewBindings;

public class WarningBinding extends ImageTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sparseIncludes = null;
    private static final SparseIntArray sparseViewIds;
    static {
        // The icon and text are found by id at slots 1 and 2 and the root is slot 0, so
        // mapBindings gets 3 slots.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.warning_icon, 1);
        sparseViewIds.put(R.id.warning_text, 2);
    }
    @NonNull
    private final ConstraintLayout warningContainer;

    public WarningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sparseIncludes, sparseViewIds));
    }
    private WarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange returns false for
        // every field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.warningContainer = (ConstraintLayout) bindings[0];
        this.warningContainer.setTag(null);
        setRootTag(root);
        // The initial full rebind applies the visibility before the row is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as handled and none is stored; the content depends only on a
        // resource value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // Visibility is read from resources on each full pass, not from any bound variable.
            ViewBindings.setVisibleFlag(this.warningContainer, this.warningContainer.getResources().getBoolean(R.bool.isToto));
        }
    }
    // Dirty bits: 0x1 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
