/*
 * Concrete binding for a tooltip card layout with a drag handle and four text views, all colored
 * from the sport color theme. It has no variables. A single dirty bit, set by invalidateAll, makes
 * executeBindings read the theme colors and apply them. The constructor sets that bit, so the
 * first pending rebind paints the whole card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class JalveDorCardBindingImpl extends TooltipBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the one bit
     * this class uses.
     */
    private long mDirtyFlags = -1L;

    public JalveDorCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects six views from the root into an array. There are no included layouts or id-only
        // views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private JalveDorCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.bottomsheet.BottomSheetDragHandleView) bindings[1], (com.google.android.material.textview.MaterialTextView) bindings[3], (com.google.android.material.textview.MaterialTextView) bindings[2], (com.google.android.material.textview.MaterialTextView) bindings[5], (com.google.android.material.textview.MaterialTextView) bindings[4], (com.google.android.material.card.MaterialCardView) bindings[0]);
        this.dragHandle.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        this.footerView.setTag(null);
        this.tooltipCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists here, and it means that theme colors need applying.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared inside the lock, so a rebind requested while the views
        // are being updated sets a fresh bit instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dragHandleTint = 0;
        int titleTextColor = 0;
        int cardBackgroundColor = 0;
        app.theme.ColorTheme colorTheme = null;
        int footerTextColor = 0;
        int subtitleTextColor = 0;
        int bodyTextColor = 0;

        // If getSportColors returns null, every color stays 0 and the block below still applies
        // those zeros.
        if ((dirtyFlags & 0x1L) != 0) {
            colorTheme = app.theme.ThemeWrapper.getSportColors();
            if (colorTheme != null) {
                subtitleTextColor = colorTheme.getButtonBase();
                dragHandleTint = colorTheme.getMainStrong18();
                cardBackgroundColor = colorTheme.getMainBase();
                titleTextColor = colorTheme.getWhiteTone10();
                // The body reuses the title color and the footer reuses the subtitle color, so
                // changing one theme getter recolors two views.
                bodyTextColor = titleTextColor;
                footerTextColor = subtitleTextColor;
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            app.binding.views.ViewBindings.setImageTint(this.dragHandle, dragHandleTint);
            app.binding.views.ViewBindings.setTextColorRes(this.titleView, titleTextColor, false);
            app.binding.views.ViewBindings.setTextColorRes(this.subtitleView, subtitleTextColor, false);
            app.binding.views.ViewBindings.setTextColorRes(this.bodyView, bodyTextColor, false);
            app.binding.views.ViewBindings.setTextColorRes(this.footerView, footerTextColor, false);
            this.tooltipCard.setCardBackgroundColor(cardBackgroundColor);
        }
    }
}
