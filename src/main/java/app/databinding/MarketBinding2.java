/*
 * Paints an outright market card with the sport theme's boost tone. The constructor maps the card
 * and the market view, clears the card's tag and invalidates. executeBindings then reads
 * getBoostTone8 and sets it as the card background. Only bit 1 is used, and only invalidateAll
 * sets it; no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.witgets.newest.MarketView;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class MarketBinding2 extends OutrightMarketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Holds -1 until the constructor narrows it to 1 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public MarketBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root card and 1 is the market view, found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, MarketBinding2.includedLayouts, MarketBinding2.viewsWithIds));
    }

    private MarketBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The market view is found by id and has no binding tag to clear, so only the card's tag
        // is reset.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (MarketView) bindings[1]);
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting inside the lock keeps a concurrent invalidateAll from being lost.
            this.dirtyFlags = 0L;
        }
        int colorToneBoostTone8 = 0;
        if ((dirtyFlags & 1L) != 0L) {
            final ColorTheme sportColorTheme = ThemeWrapper.getSportColors();
            // Without a theme, the background is set to 0.
            if (sportColorTheme != null) {
                colorToneBoostTone8 = sportColorTheme.getBoostTone8();
            }
        }
        if ((dirtyFlags & 1L) != 0L) {
            this.cardView.setCardBackgroundColor(colorToneBoostTone8);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        // Maps the market view's id to slot 1 so that mapBindings can find this untagged view.
        includedLayouts = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.market_view, 1);
    }
}
