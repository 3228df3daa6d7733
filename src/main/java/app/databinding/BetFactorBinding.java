/*
 * Binds a two-text card to the current sport theme colors. Both texts take the button-base color,
 * and the card stroke takes the sport tone 10 color. The constructor maps three slots, hands them
 * to the base class and calls invalidateAll, which sets bit 1. The next executeBindings pass reads
 * ThemeWrapper.getSportColors once, applies the colors and clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class BetFactorBinding extends TwoTextCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to bit 1, the only
     * bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public BetFactorBinding(DataBindingComponent component, View view) {
        this(
                component,
                view,
                ViewDataBinding.mapBindings(
                        component,
                        view,
                        3,
                        INCLUDES,
                        VIEW_IDS));
    }

    private BetFactorBinding(
            DataBindingComponent component,
            View view,
            Object[] bindings) {
        // Slot 0 is the card and slots 1 and 2 are the texts; the 0 declares no observed local
        // fields, which matches onFieldChange always returning false.
        super(
                component,
                view,
                0,
                (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[2],
                (MaterialCardView) bindings[0]);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        card.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags together under the lock keeps any invalidation that
        // arrives during this pass for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int colorAccent = 0;
        int primary = 0;
        // With no theme the colors stay 0 and are still applied, so the views are set to 0 rather
        // than left unchanged.
        if ((dirtyFlags & 1L) != 0L) {
            ColorTheme item = ThemeWrapper.getSportColors();
            if (item != null) {
                colorAccent = item.getButtonBase();
                primary = item.getSportTone10();
            }
        }
        if ((dirtyFlags & 1L) != 0L) {
            ViewBindings.setTextColorRes(this.primaryText, colorAccent, false);
            ViewBindings.setTextColorRes(this.secondaryText, colorAccent, false);
            ViewBindings.setCardStrokeColor(this.card, primary);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
