/*
 * Shows or hides the right-hand icon of an image layout from a single expanded flag. setExpanded
 * stores the flag in selected, sets dirty bit 2, notifies the property and requests a rebind.
 * executeBindings then sets the icon to GONE when the flag is false and leaves it VISIBLE when it
 * is true. rightIcon is the only view that the binding pass touches; the other image is only
 * looked up by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

public class FullScreenImageBinding extends ImageToggleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The full-screen image is found by id in slot 2, and slot 1 comes from a bound view.
        sViewsWithIds.put(R.id.full_screen_iv, 2);
    }

    private final ConstraintLayout mRootView;
    /**
     * Bit 2 tracks the expanded flag and bit 4 marks a full invalidation.
     */
    private long mDirtyFlags = -1;

    public FullScreenImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FullScreenImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((ImageView) bindings[2]), ((ImageView) bindings[1]));
        this.mRootView = ((ConstraintLayout) bindings[0]);
        this.mRootView.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside mask 6, so the first pass already applies a visibility based on
            // the current selected value.
            this.mDirtyFlags = 4L;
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
        boolean handled = true;
        // A null Boolean for either id fails on unboxing, because both setters take a primitive
        // boolean.
        if (213 == variableId) {
            setFullScreen((Boolean) variable);
        } else if (249 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setFullScreen(boolean fullScreen) {
        this.enabled = fullScreen;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.selected = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter running during the pass
            // schedules another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int rightIconVisibility = 0;
        boolean ifSelected = this.selected;

        // Mask 6 combines the expanded bit and the full-invalidation bit.
        long reqBooleanExpression = dirtyFlags & 6L;
        if (reqBooleanExpression != 0L) {
            if (reqBooleanExpression != 0L) {
                if ((ifSelected)) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // The visibility starts at 0, which is View.VISIBLE, and becomes GONE only when the
            // flag is false. For example, setExpanded(false) leads to
            // rightIcon.setVisibility(GONE).
            if (!ifSelected) {
                rightIconVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.rightIcon.setVisibility(rightIconVisibility);
        }
    }

}
