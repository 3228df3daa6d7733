/*
 * Hosts a loading container made of a root FrameLayout, a ComposeView and a ViewStub wrapped in a
 * ViewStubProxy, with no bound values of its own. executeBindings only clears the dirty flag and,
 * once the stub has produced a binding, runs that binding's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

public class LoadingScreenBinding extends ComposeContainerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selvetia.melbetgh.R.id.loading_screen, 1);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.animation, 2);
    }

    /**
     * Starts all-ones; the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    public LoadingScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private LoadingScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The stub in slot 1 is wrapped in a ViewStubProxy, and setContainingBinding below links
        // the proxy to this binding, so a binding produced when the stub inflates is tied to this
        // one.
        super(bindingComponent, root, 0, (ComposeView) bindings[2], new androidx.databinding.ViewStubProxy((ViewStub) bindings[1]), (FrameLayout) bindings[0]);
        this.helperView.setContainingBinding(this);
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No values are read, so the pass just resets the flag; nothing here depends on which bits
        // were set.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // the stub's layout is only bound once it has been inflated
        if (this.helperView.getBinding() != null) {

            androidx.databinding.ViewDataBinding.executeBindingsOn(this.helperView.getBinding());
        }
    }
}
