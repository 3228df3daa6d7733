/*
 * Binds a screen with a container holding an included filter toolbar, an app bar and a placeholder
 * list, and paints the root with the theme's main base color. It accepts one variable, a title
 * string under id 7, which is stored in the inherited mTitle field. invalidateAll sets dirty bit
 * 0x4 and invalidates the toolbar, and a toolbar change sets 0x1. executeBindings clears the bits
 * under the lock, repaints the root only when 0x4 is set, and then runs the toolbar binding's
 * pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetia.melbetgh.R;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class ToolbarRecyclerBinding extends FragmentESportGamePageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The container in slot 1 holds the include, and its binding fills slot 2. The app bar and
        // the list are found by ID in slots 3 and 4.
        sIncludes.setIncludes(1, new String[] {"toolbar_sport_championship"}, new int[] {2}, new int[] {R.layout.toolbar_sport_championship});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarNew, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // There is one observed local field: the included toolbar, reported to onFieldChange as
        // field 0.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
                , (com.skydoves.androidveil.VeilRecyclerFrameView) bindings[4]
                , (FilterToolbarBinding) bindings[2]
                , (com.selvetia.app.application.toolbar.SimpleAppBar) bindings[3]);
        dirtyFlags = -1;
        this.container.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(contentTabs);
        setRootTag(root);
        // Replaces the initial -1 with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        contentTabs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // An unbound change in the toolbar keeps this binding reported as pending.
        if (contentTabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any other id returns false, so the caller learns it was not handled here.
            if (7 == variableId) {
                setTitle((java.lang.String) variable);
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
                return onToolbarChanged((FilterToolbarBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onToolbarChanged(FilterToolbarBinding Toolbar, int fieldId) {
        // Field id 0 means the whole toolbar binding changed. Other ids return false without
        // touching dirtyFlags.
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
            dirtyFlags = this.dirtyFlags;
            // For example, a toolbar change alone leaves 0x1, and 0x1 & 0x4 is 0, so the root is
            // not repainted and only the toolbar binding reruns. After invalidateAll, 0x4 is set
            // and the theme is read again.
            this.dirtyFlags = 0;
        }
        ColorTheme colors = null;
        int colorsMainBase = 0;

        if ((dirtyFlags & 0x4L) != 0) {
            colors = ThemeWrapper.getSportColors();
            if (colors != null) {
                // A null theme leaves the color at 0, which as an ARGB int is fully transparent.
                colorsMainBase = colors.getMainBase();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setBackgroundColorValue(this.rootLayout, colorsMainBase);
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.contentTabs);
    }
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
    }
}
