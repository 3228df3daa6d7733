/*
 * Colors a four-view score card from the sport theme. The title and value texts share the primary
 * tone, the amount text gets getMainTone3, and the card background gets getGreyTone. The
 * constructor clears the tags of all four views and calls invalidateAll, which sets bit 1.
 * executeBindings then copies and clears the flags under the lock and applies the colors in one
 * pass. No variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class ScoreCardBinding extends SelectedFreeBetBonusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Holds -1 until invalidateAll in the constructor sets it to 1.
     */
    private long dirtyFlags = -1L;

    public ScoreCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged slots: 0 is the root card, and 1 to 3 are the text views. viewsWithIds is
        // null, so no view is found by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ScoreCardBinding.includedLayouts, ScoreCardBinding.viewsWithIds));
    }

    private ScoreCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Array indices follow the layout's tag order, not the parent's parameter order. The title
        // is slot 2, the card is slot 0, and the next two text views are slots 1 and 3.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[2], (MaterialCardView) bindings[0], (MaterialTextView) bindings[1], (MaterialTextView) bindings[3]);
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        this.amountText.setTag(null);
        this.valueText.setTag(null);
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
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying then zeroing under the lock means an invalidateAll during this pass triggers
            // a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int colorTextGreyTone = 0;
        int colorTextPrimaryTone = 0;
        int colorTextMainTone3 = 0;
        if ((dirtyFlags & 1L) != 0L) {
            final ColorTheme sportColorTheme = ThemeWrapper.getSportColors();
            // With no theme, all three colors remain 0 and are still applied.
            if (sportColorTheme != null) {
                colorTextGreyTone = sportColorTheme.getGreyTone();
                colorTextPrimaryTone = sportColorTheme.getPrimaryTone();
                colorTextMainTone3 = sportColorTheme.getMainTone3();
            }
        }
        if ((dirtyFlags & 1L) != 0L) {
            ViewBindings.setTextColorRes(this.titleText, colorTextPrimaryTone, false);
            this.cardView.setCardBackgroundColor(colorTextGreyTone);
            ViewBindings.setTextColorRes(this.amountText, colorTextMainTone3, false);
            // The value text reuses the title's primary tone, so changing one color changes both
            // views.
            ViewBindings.setTextColorRes(this.valueText, colorTextPrimaryTone, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
}
