/*
 * Binds a search results layout made of a ViewStub for the no-results view and a
 * VeilRecyclerFrameView list, both found by view id. The stub is wrapped in a ViewStubProxy so
 * that a binding created when it is inflated later is linked to this one. executeBindings clears
 * this class's own flag and then flushes that inflated binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.selvetia.melbetgh.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public class SearchResultsBinding2 extends SearchEventsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.noResultsStub, 1);
        viewsWithIds.put(R.id.searched_items_recycle_view, 2);
    }
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public SearchResultsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private SearchResultsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , new ViewStubProxy((ViewStub) bindings[1])
                , (VeilRecyclerFrameView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the proxy set this binding as the container of the binding it creates on inflation.
        this.placeholderLayout.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Only bit 0x1 is used; it is set here and cleared by executeBindings.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // the stub's binding exists only once it has been inflated
        if (this.placeholderLayout.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.placeholderLayout.getBinding());
        }
    }
}
