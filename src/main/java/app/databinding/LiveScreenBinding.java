/*
 * Binds a screen layout that includes a toolbar layout and a stub for a no-results view, and
 * paints four containers with one theme color. The constructor hands the typed views, a
 * ViewStubProxy around the stub and the included toolbar binding to the base class, then registers
 * itself as the parent of both. The toolbar is observed as local field 0, and a change to it sets
 * bit 0x1, while the theme uses bit 0x4. executeBindings therefore repaints only after a full
 * invalidation, but it always flushes the toolbar and, once the stub is inflated, the stub's
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.selvetia.app.application.toolbar.MainAppBar;
import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class LiveScreenBinding extends ESportChampionshipsFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in total. The toolbar_live include goes into slot 5, inside the view at slot
        // 1.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"toolbar_live"}, new int[] {5}, new int[] {R.layout.toolbar_live});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarNew, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.noResultFound, 8);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public LiveScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LiveScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class reserves one observable field, index 0, which onFieldChange maps to the
        // toolbar binding.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (AppBarLayout) bindings[3]
            , (CollapsingToolbarLayout) bindings[7]
            , (CoordinatorLayout) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[8])
            , (VeilRecyclerFrameView) bindings[4]
            , (ToolbarFilterBinding4) bindings[5]
            , (MainAppBar) bindings[6]
        );
        this.frameContainer.setTag(null);
        this.appBarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The stub proxy needs its containing binding so that the binding created when the stub
        // inflates is linked back to this one.
        this.includedContent.setContainingBinding(this);
        this.veilList.setTag(null);
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation sets only the theme bit 0x4. The toolbar-change bit 0x1 is not
                // needed here because the toolbar is invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 227 is accepted, as a String title. Any other id returns false to signal that
        // the variable is not bound here.
        if (227 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarFilterBinding4) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (a change to every property) sets bit 0x1 and returns true so the base class
     * requests a rebind. Other field ids are ignored and return false.
     */
    private boolean onToolbarChanged(ToolbarFilterBinding4 Toolbar, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appBarLayoutMainBase = 0;
        ColorTheme sportColors = null;

        // One sportColors lookup feeds all four backgrounds below.
        if ((dirtyFlags & 0x4L) != 0) {

            sportColors = ThemeWrapper.getSportColors();

            if (sportColors != null) {
                appBarLayoutMainBase = sportColors.getMainBase();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setBackgroundColorValue(this.appBarLayout, appBarLayoutMainBase);
            ViewBindings.setBackgroundColorValue(this.coordinatorLayout, appBarLayoutMainBase);
            ViewBindings.setBackgroundColorValue(this.rootLayout, appBarLayoutMainBase);
            ViewBindings.setBackgroundColorValue(this.veilList, appBarLayoutMainBase);
        }
        // Runs on every pass regardless of this binding's flags, so the toolbar's own pending
        // changes are applied.
        ViewDataBinding.executeBindingsOn(includedToolbar);
        // The stub's binding exists only after the stub has been inflated. Before that it is null
        // and the call is skipped.
        if (includedContent.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(includedContent.getBinding());
        }
    }

}
