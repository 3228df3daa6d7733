/*
 * Binds a live matches screen that embeds a toolbar layout through an include, and colors the root
 * background and the title text from the sport theme. The included ToolbarLayoutBinding is the one
 * observed field: its changes set bit 0x1 through onFieldChange. invalidateAll sets 0x4 and also
 * invalidates the included binding. executeBindings applies colors only when 0x4 is set and then
 * always runs the included binding. hasPendingBindings reports true if either this binding's flags
 * or the included one are pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.home.view.AuthButtons;
import com.selvetia.app.application.toolbar.MainAppBar;
import com.selvetia.melbetgh.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class HomeBinding2 extends LiveMatchesBinding {

    /**
     * Sized to the 8 binding slots. The include declared below places the toolbar binding in slot
     * 3, inside the container in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray viewIds;

    static {
        includes.setIncludes(1, new String[]{"toolbar_live_championship"}, new int[]{3}, new int[]{
                R.layout.toolbar_live_championship
        });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar_new, 4);
        viewIds.put(R.id.sportTypesRecycle, 5);
        viewIds.put(R.id.recycler_view, 6);
        viewIds.put(R.id.auth_buttons, 7);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public HomeBinding2(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private HomeBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // The local field count of 1 reserves field 0 for the included toolbar binding, which
        // matches case 0 in onFieldChange.
        super(bindingComponent, root, 1, (FrameLayout) bindings[1], (AuthButtons) bindings[7], (VeilRecyclerFrameView) bindings[6], (VeilRecyclerFrameView) bindings[5], (ToolbarLayoutBinding) bindings[3], (MainAppBar) bindings[4], (TextView) bindings[2]);
        this.container.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.emptyStateBinding);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onToolbarChanged(ToolbarLayoutBinding contactItem, int fieldId) {
        // Only fieldId 0 marks the toolbar dirty. Any other field id returns false, so no rebind
        // is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which drops any pending 0x1. The include is invalidated separately
            // because it keeps its own flags.
            mDirtyFlags = 0x4L;
        }
        this.emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, final Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            // Variable id 7 is the only one accepted. A value of another type throws
            // ClassCastException at this cast.
            setSearchText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchText(final String EventProfileClassEventViewMoreHeaderAddView) {
        this.searchText = EventProfileClassEventViewMoreHeaderAddView;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int mainBase = 0;
        int accentTone70 = 0;
        // A bare 0x1 from the toolbar skips both color blocks, so the colors refresh only on
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            final ColorTheme sportColorTheme = ThemeWrapper.getSportColors();
            if (sportColorTheme != null) {
                accentTone70 = sportColorTheme.getAccentTone70();
                mainBase = sportColorTheme.getMainBase();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setBackgroundColorValue(this.mboundView0, mainBase);
            ViewBindings.setTextColorRes(this.titleText, accentTone70, false);
        }
        // Runs on every pass regardless of the flags, so the toolbar's pending changes are applied
        // after this screen's colors.
        ViewDataBinding.executeBindingsOn(this.emptyStateBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include alone is enough to report true.
        if (this.emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
