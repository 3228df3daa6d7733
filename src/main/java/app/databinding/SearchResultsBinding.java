/*
 * Binds a search results layout: a root ConstraintLayout, a LinearLayout container, a compose
 * view, a recycler view, and a ViewStub wrapped in a ViewStubProxy. The only bound value is the
 * root background, taken from the theme's main base color whenever invalidateAll has set bit 0x2.
 * After that, executeBindings also runs the pending bindings of whatever layout the toolbarInclude
 * stub proxy has inflated, if it has inflated one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class SearchResultsBinding extends SportMatchesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // All four child views are found by id only, in slots 1 to 4, with the root in slot 0.
        sViewsWithIds.put(
                R.id.recycler_view_container,
                1);
        sViewsWithIds.put(
                R.id.compose_view,
                2);
        sViewsWithIds.put(
                R.id.recycler_view,
                3);
        sViewsWithIds.put(
                R.id.noResultFound,
                4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SearchResultsBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        5,
                        sIncludes,
                        sViewsWithIds));
    }

    private SearchResultsBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                ((ComposeView) bindings[2]),
                new ViewStubProxy(
                        ((ViewStub) bindings[4])),
                ((RecyclerView) bindings[3]),
                (LinearLayout) bindings[1]);
        this.mboundView0 =
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking the proxy to this binding lets a layout inflated from the stub get its binding
        // with this binding's component, so executeBindings below can drive it.
        this.toolbarInclude.setContainingBinding(
                this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding tests.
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
        // Variable id 34 is routed to setSearchQuery; any other id is refused.
        switch (variableId) {
            case 34:
                setSearchQuery(
                        (String) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setSearchQuery(String SearchQuery) {
        this.searchQuery = SearchQuery;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags =
                    this.mDirtyFlags;
            // Flags are copied and zeroed under the lock before any view work, so a concurrent
            // invalidateAll sets the bit again for a later pass.
            this.mDirtyFlags = 0;
        }
        int mainBaseColAndroidColor = 0;
        if ((dirtyFlags & 0x2L) != 0) {
            // A null theme gives 0 as the background color.
            ColorTheme colorTheme =
                    ThemeWrapper.getSportColors();
            // read MainBaseCol
            mainBaseColAndroidColor =
                    (((colorTheme != null) ? colorTheme.getMainBase() : 0));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setBackgroundColorValue(
                    this.mboundView0,
                    mainBaseColAndroidColor);
        }
        // getBinding stays null until the stub is inflated, so nothing runs here before then.
        if (this.toolbarInclude.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(
                    this.toolbarInclude.getBinding());
        }
    }
}
