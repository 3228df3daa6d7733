/*
 * Colors a card layout (title, icon and stroked card) from the sport theme. The layout declares no
 * variables and observes nothing, so the only dirty bit is the one invalidateAll sets.
 * executeBindings then reads ThemeWrapper.getSportColors() once, giving the title the theme's main
 * base color and the card stroke its accent color. mapBindings finds the views, and the private
 * constructor passes them to the superclass by array index.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class IconCardBinding extends LayoutJackpotViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final MaterialCardView iconCard;
    private long mDirtyFlags;

    static {
        // The layout has no include tags, so mapBindings gets no included-layout table.
        includedLayouts = null;
        // Maps views that have an id but no binding expression to their slots, so index 3 becomes
        // the icon image and index 4 the main layout passed to the superclass.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.appsflyer.R.id.icon, 3);
        sparseIntArray.put(com.selvetia.melbetgh.R.id.main_layout, 4);
    }

    public IconCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root FrameLayout, 1 the card, 2 the title, and 3 and 4 the
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private IconCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (FrameLayout) bindings[0]);
        // Every bit is set until invalidateAll, at the end of this constructor, narrows the flags
        // to bit 1.
        this.mDirtyFlags = -1L;
        // Clears the binding tag that mapBindings used to locate this view.
        this.titleText.setTag(null);
        MaterialCardView materialCardView = (MaterialCardView) bindings[1];
        this.iconCard = materialCardView;
        materialCardView.setTag(null);
        this.jackpotContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and it stands for a full rebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int color;
        int safeCardConstantRgb;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            ColorTheme colorTheme = ThemeWrapper.getSportColors();
            // With no theme both colors stay 0, which is fully transparent, so the title text and
            // the stroke become invisible rather than the call failing.
            if (colorTheme != null) {
                int color2 = colorTheme.getMainBase();
                safeCardConstantRgb = colorTheme.getAccentColor();
                color = color2;
            } else {
                safeCardConstantRgb = 0;
                color = 0;
            }
        } else {
            safeCardConstantRgb = 0;
            color = 0;
        }
        // There is nothing to apply when bit 1 was clear, for example on a second pass with no
        // invalidateAll in between.
        if ((dirtyFlags & 1) == 0) {
            return;
        }
        this.titleText.setTextColor(color);
        ViewBindings.setCardStrokeColor(this.iconCard, safeCardConstantRgb);
    }
}
