/*
 * Binds a two-view layout, a root constraint layout and a recycler list, and gives both the
 * theme's main base color on each bind. There are no variables, includes or observed fields.
 * invalidateAll sets the single dirty bit 0x1, which executeBindings copies and clears under the
 * lock before it fetches the theme.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class RecyclerBinding extends FragmentSolriRiaOutrightBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no includes and no ID map, mapBindings finds both views by binding tag: slot 0 is
        // the root layout and slot 1 is the list.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means an invalidateAll during this pass sets 0x1 again for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int colorsMainBase = 0;
        ColorTheme colors = null;

        if ((dirtyFlags & 0x1L) != 0) {
            // If the theme lookup returns null, the color stays 0, which as an ARGB int is fully
            // transparent.
            colors = ThemeWrapper.getSportColors();
            if (colors != null) {
                colorsMainBase = colors.getMainBase();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setBackgroundColorValue(this.rootLayout, colorsMainBase);
            ViewBindings.setBackgroundColorValue(this.recyclerView, colorsMainBase);
        }
    }
}
