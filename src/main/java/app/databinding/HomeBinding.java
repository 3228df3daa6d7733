/*
 * Binds the home screen. It maps the inflated view tree into an indexed array, hands the views and
 * an included toolbar binding to the parent class, and paints the root and the placeholder list
 * with the theme's main base color. Dirty bits decide what executeBindings redoes: invalidateAll
 * sets 0x4 and also invalidates the toolbar binding, and a change reported by the toolbar sets
 * 0x1. Each pass copies and clears the bits under the object lock, applies colors only when 0x4 is
 * set, then runs the toolbar binding's own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetia.melbetgh.R;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class HomeBinding extends FragmentHomeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 10 slots, matching the count passed to mapBindings. The view in slot 1
        // holds an include of the toolbar_home layout, and that include's binding fills slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"toolbar_home"}, new int[] {3}, new int[] {R.layout.toolbar_home});
        // Views listed here are found by resource ID rather than by binding tag, and they land in
        // slots 4 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_new, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.home_view_container, 6);
        sViewsWithIds.put(R.id.home_page_nav_bar, 7);
        sViewsWithIds.put(R.id.compose_view, 8);
        sViewsWithIds.put(R.id.auth_buttons, 9);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the included toolbar binding,
        // and its changes come back through onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
                , (com.selvetia.app.application.home.view.AuthButtons) bindings[9]
                , (androidx.compose.ui.platform.ComposeView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (com.skydoves.androidveil.VeilRecyclerFrameView) bindings[2]
                , (UserToolbarBinding) bindings[3]
                , (com.selvetia.app.application.toolbar.MainAppBar) bindings[4]);
        dirtyFlags = -1;
        this.frameLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.veilRecyclerView.setTag(null);
        setContainedBinding(sectionState);
        setRootTag(root);
        // Replaces the -1 set above with the single 0x4 bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        sectionState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included toolbar has unbound
        // changes.
        if (sectionState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 282 is accepted. Any other id returns false, so the caller learns
            // it was not handled here.
            if (282 == variableId) {
                setAuthCallback((com.selvetia.app.utils.AppSettings) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onToolbarChanged((UserToolbarBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onToolbarChanged(UserToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copy and reset happen under one lock, so a change arriving mid-bind sets fresh bits
            // for the next pass. For example, 0x5 is copied and the field becomes 0; 0x5 & 0x4 is
            // nonzero, so colors are applied. A copied value of 0x1 alone would skip them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int colorsMainBase = 0;
        ColorTheme colors = null;

        if ((dirtyFlags & 0x4L) != 0) {
            colors = ThemeWrapper.getSportColors();
            // With no theme the color stays 0, which as an ARGB int is fully transparent.
            if (colors != null) {
                colorsMainBase = colors.getMainBase();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setBackgroundColorValue(this.rootLayout, colorsMainBase);
            ViewBindings.setBackgroundColorValue(this.veilRecyclerView, colorsMainBase);
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.sectionState);
    }
    public void setAuthCallback(com.selvetia.app.utils.AppSettings AuthCallback) {
    }
}
