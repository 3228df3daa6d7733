/*
 * Binds a results screen made of a container, two RecyclerViews, an included toolbar and a
 * ViewStub to the sport main-base color. The included toolbar binding is registered as observable
 * field 0 and as a contained binding. So invalidateAll, hasPendingBindings and executeBindings
 * each pass through to it, and the stub's binding, once the stub has produced one, is executed
 * with this one. Two dirty bits are used: 0x1 is set when the toolbar reports a change, and 0x2 is
 * set by invalidateAll and is the only bit that starts the color pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.selvetia.melbetgh.R;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class NoResultsBinding extends ResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsSparse;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Seven slots. The include declared inside the slot 1 container places the
        // toolbar_with_back binding in slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(
                1
                , new String[] {"toolbar_with_back"}
                , new int[] {4}
                , new int[] {R.layout.toolbar_with_back}
        );
        // The toolbar_new bar and the no-results stub have no tags and are found by id into slots
        // 5 and 6.
        viewIdsSparse = new SparseIntArray();
        viewIdsSparse.put(R.id.toolbar_new, 5);
        viewIdsSparse.put(R.id.noResultsStub, 6);
    }

    private long dirtyFlags = -1;

    public NoResultsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 7
                , includedLayouts, viewIdsSparse));
    }

    private NoResultsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root
            , @NonNull final Object[] bindings
    ) {
        // 1 means one observed field, the toolbar at local id 0. The stub is wrapped in a
        // ViewStubProxy so a binding for its layout can exist once it inflates.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
                , new ViewStubProxy((android.view.ViewStub) bindings[6])
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (FilterToolbarBinding2) bindings[4]
                , (com.selvetia.app.application.toolbar.SimpleAppBar) bindings[5]
        );
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the proxy to this binding so the layout inflated from the stub can be bound as a
        // child.
        this.stubView.setContainingBinding(this);
        this.resultsList.setTag(null);
        this.filterList.setTag(null);

        // Registers the toolbar as a child binding, so its work is scheduled together with this
        // binding's.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, and assigning it drops any pending 0x1 because a full
            // pass covers it.
            dirtyFlags = 0x2;
        }
        // The toolbar is invalidated as well, so one invalidateAll here refreshes both layouts.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending also counts when only the toolbar has work, even if this binding's own flags are
        // 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object , final int fieldId) {
        // Local field 0 is the only registration; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((FilterToolbarBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(FilterToolbarBinding2 Toolbar, int fieldId) {
        // Field id 0 is the catch-all id and sets 0x1. executeBindings never tests 0x1 alone, so
        // the toolbar's own bindings do the refresh.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ColorTheme colors = null;
        int androidXdkTypesColorsMainBase = 0;

        // Example: after only a toolbar change the flags are 0x1, and 0x1 & 0x2 is 0, so the
        // colors are not reapplied. After invalidateAll the flags are 0x2 and this block runs.
        if ((dirtyFlags & 0x2L) != 0) {
            // read ThemeWrapper.getSportColors()
            colors = ThemeWrapper.getSportColors();
            if (colors != null) {
                // read Colors.getMainBase()
                androidXdkTypesColorsMainBase = colors.getMainBase();
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The root and both lists receive the same main-base color, which is 0 when the theme
            // is missing.
            ViewBindings.setBackgroundColorValue(this.rootLayout, androidXdkTypesColorsMainBase);
            ViewBindings.setBackgroundColorValue(this.resultsList, androidXdkTypesColorsMainBase);
            ViewBindings.setBackgroundColorValue(this.filterList, androidXdkTypesColorsMainBase);
        }
        // Runs on every pass, whichever flags were set.
        executeBindingsOn(toolbar);
        // getBinding stays null until the stub has been inflated, so the stub's layout is bound
        // only after that.
        if (stubView.getBinding() != null) {
           executeBindingsOn(stubView.getBinding());
        }
    }
}
