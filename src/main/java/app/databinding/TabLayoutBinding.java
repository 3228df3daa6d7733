/*
 * Colors a match-period tab card from the sport theme: the title text gets getButtonBase and the
 * card background gets getGreyTone. Three views are mapped; the tab layout is found by id and
 * keeps its tag, while the title and card have their tags cleared. invalidateAll sets bit 1 and
 * requests a rebind, and executeBindings copies and clears the flags under the lock before
 * applying both colors. No variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public class TabLayoutBinding extends MatchDetailPeriodPellaDexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Holds -1 until the constructor narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public TabLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root card, 1 is the title, and 2 is the tab layout, found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, TabLayoutBinding.includedLayouts, TabLayoutBinding.viewsWithIds));
    }

    private TabLayoutBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The parent receives the views in title, tab layout, card order, which differs from their
        // slot order.
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayoutCompat) bindings[2], (MaterialCardView) bindings[0]);
        this.titleText.setTag(null);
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
            // Resetting under the lock means a concurrent invalidateAll schedules another pass
            // instead of being lost.
            this.dirtyFlags = 0L;
        }
        int colorTextButtonBase = 0;
        int colorSurfaceGreyTone = 0;
        if ((dirtyFlags & 1L) != 0L) {
            final ColorTheme sportColorTheme = ThemeWrapper.getSportColors();
            // When the theme is null, both colors stay 0 and are applied anyway.
            if (sportColorTheme != null) {
                colorTextButtonBase = sportColorTheme.getButtonBase();
                colorSurfaceGreyTone = sportColorTheme.getGreyTone();
            }
        }
        if ((dirtyFlags & 1L) != 0L) {
            ViewBindings.setTextColorRes(this.titleText, colorTextButtonBase, false);
            this.cardView.setCardBackgroundColor(colorSurfaceGreyTone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        // The tab layout has no binding tag, so its id maps it to slot 2.
        includedLayouts = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.tab_layout, 2);
    }
}
