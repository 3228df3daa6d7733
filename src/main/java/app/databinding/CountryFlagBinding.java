/*
 * Binds a country-flag card whose only dynamic content is theme color. Each rebind pass copies the
 * text color from ThemeWrapper.getSportColors() onto the logo tint and the name text. The only
 * dirty bit is the one invalidateAll sets, so colors are reapplied only after invalidation and no
 * model value triggers a redraw.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class CountryFlagBinding extends TeamAvatarItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the ivFlag id to slot 3 of the array that mapBindings fills, so that view is found by
     * id rather than by a binding tag. The size 4 passed below covers slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFlag, 3);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call narrows it to 0x1 before
     * the first pass.
     */
    private long dirtyFlags = -1L;

    public CountryFlagBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
    }

    private CountryFlagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (ImageView) bindings[2]
                , (ShapeableImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.cardRoot.setTag(null);
        this.logoImage.setTag(null);
        this.nameText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because 0x1 is the only bit this class
            // ever sets or tests.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId
            ,  Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The mask is read and cleared under the lock, so a change marked by another thread
            // during this pass stays pending for the next one.
            this.dirtyFlags = 0;
        }
        long themeDirty = dirtyFlags & 0x1L;
        ColorTheme theme;
        int textColor;
        // If getSportColors returns null, textColor stays 0 and that 0 is still passed to both
        // views below.
        if (themeDirty != 0 && (theme = ThemeWrapper.getSportColors()) != null) {
            textColor = theme.getTextColor();
        } else {
            textColor = 0;
        }
        if (themeDirty != 0) {
            ViewBindings.setImageTint(logoImage, textColor);
            ViewBindings.setTextColorRes(nameText, textColor, false);
        }
    }
}
