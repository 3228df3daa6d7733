/*
 * Binds a framed filter card whose label colour comes from the sport colour theme. The constructor
 * maps three slots and passes the card and label to the superclass. A single dirty bit, set by
 * invalidateAll, drives one recolouring of the label in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class CardFrameBinding extends BetTypeFilterBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The card has no binding tag, so its id is mapped to slot 2 here.
     */
    private static final SparseIntArray includedViewIds = new SparseIntArray();
    private final FrameLayout rootFrame;
    /**
     * Set to -1 so everything is dirty until the constructor's invalidateAll narrows it to bit 1.
     */
    private long dirtyFlags = -1L;

    static {
        includedViewIds.put(R.id.card, 2);
    }

    public CardFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, includedViewIds));
    }

    private CardFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the id-mapped card and slot 1 is the tagged label.
        super(bindingComponent, root, 0, (MaterialCardView)bindings[2], (MaterialTextView)bindings[1]);
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag((Object)null);
        this.filterLabel.setTag((Object)null);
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
        // No observable fields, so no outside change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled without storing it.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 1 is the only bit, and only invalidateAll sets it.
        long dirtyFlagsLocal = dirtyFlags & 1L;
        int textColor = 0;
        if (dirtyFlagsLocal != 0L) {
            ColorTheme colors = ThemeWrapper.getSportColors();
            if (colors != null) {
                // Stays 0 when the theme lookup returns null.
                textColor = colors.getTextColor();
            }
        }

        if (dirtyFlagsLocal != 0L) {
            ViewBindings.setTextColorRes(this.filterLabel, textColor, false);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            return this.dirtyFlags != 0L;
        }
    }

}
