/*
 * Colours the backgrounds of a layout holding two recycler views, using the sport theme. Three
 * tagged slots are mapped, and invalidateAll sets the single bit 1. Under that bit,
 * executeBindings reads the theme once. It applies the main base colour to the root and the
 * selections list, and the third surface tone to the markets list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class MatchListBinding extends OutrightBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray includedViewIds;

    private final ConstraintLayout constraintLayout;
    private long dirtyFlags = -1L;

    public MatchListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout in slot 0 and a recycler view in each of slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, includedViewIds));
    }

    private MatchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so nothing is observed and only invalidateAll schedules a bind.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (RecyclerView) bindings[1]);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag((Object)null);
        this.marketsList.setTag((Object)null);
        this.selectionsList.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset happen under one lock, so bits set during the pass survive to the
            // next pass.
            this.dirtyFlags = 0L;
        }

        long dirtyFlagsLocal = dirtyFlags & 1L;
        int colorCache = 0;
        int cacheColor1 = 0;
        if (dirtyFlagsLocal != 0L) {
            ColorTheme colors = ThemeWrapper.getSportColors();
            if (colors != null) {
                // Both colours stay 0 if the theme is null, and the views then receive a zero
                // colour value.
                colorCache = colors.getMainBase();
                cacheColor1 = colors.getSurfaceTone3();
            }
        }

        if (dirtyFlagsLocal != 0L) {
            ViewBindings.setBackgroundColorValue(this.constraintLayout, colorCache);
            ViewBindings.setBackgroundColorValue(this.marketsList, cacheColor1);
            ViewBindings.setBackgroundColorValue(this.selectionsList, colorCache);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        includedLayouts = null;
        includedViewIds = null;
    }
}
