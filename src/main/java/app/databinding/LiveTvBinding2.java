/*
 * Binding for a layout made only of a custom player view in slot 0. Nothing is bound:
 * invalidateAll sets a bit and requests a rebind, and executeBindings merely clears it. As a
 * result, hasPendingBindings is true only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.details.sections.livetv.CustomPlayerView;

public class LiveTvBinding2 extends LiveTvPlayerBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray includedViewIds;

    private long dirtyFlags = -1L;

    public LiveTvBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root player view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, includedViewIds));
    }

    private LiveTvBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomPlayerView) bindings[0]);
        this.playerView.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without reading them, since no view depends on them.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        // There are no includes and no id-mapped views.
        includedLayouts = null;
        includedViewIds = null;
    }
}
