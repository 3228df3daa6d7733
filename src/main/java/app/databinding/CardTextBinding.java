/*
 * Colours the title of a card whose root view is the card itself, using the sport theme's button
 * base colour. Two tagged slots are mapped, and there are no variables or observed fields.
 * invalidateAll sets the single bit that executeBindings consumes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.google.android.material.card.MaterialCardView;

public class CardTextBinding extends BasicViewBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Both views carry binding tags, so no id mapping is needed.
     */
    private static final SparseIntArray includedViewIds = null;
    private final TextView titleText;
    private final MaterialCardView card;
    private long dirtyFlags = -1L;

    public CardTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, includedViewIds));
    }

    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so only invalidateAll schedules work.
        super(bindingComponent, root, 0);
        // Slot 0 is the root card and slot 1 is the title text.
        this.card = (MaterialCardView)bindings[0];
        this.card.setTag((Object)null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id but stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and reset under the lock, so an invalidateAll during binding leaves its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        long dirtyFlagsLocal = dirtyFlags & 1L;
        int buttonBase = 0;
        if (dirtyFlagsLocal != 0L) {
            ColorTheme colors = ThemeWrapper.getSportColors();
            if (colors != null) {
                // A null theme leaves the colour at 0.
                buttonBase = colors.getButtonBase();
            }
        }

        if (dirtyFlagsLocal != 0L) {
            ViewBindings.setTextColorRes(this.titleText, buttonBase, false);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

}
