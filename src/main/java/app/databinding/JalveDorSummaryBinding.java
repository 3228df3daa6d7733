/*
 * Applies sport theme colors to a three-text summary card. The first two texts get the primary
 * color, the third the text tint, the card stroke the accent color and the content layout the
 * tone-10 surface. It binds no variables and observes no fields, so its single dirty bit 0x1 comes
 * only from invalidateAll, which the constructor calls once. Each later invalidateAll re-reads the
 * colors from ThemeWrapper, and a null theme leaves all four at 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class JalveDorSummaryBinding extends ThreeValueBinding {

    /**
     * Both are null, so mapBindings resolves the five indexed views with no includes and no
     * id-only lookups.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public JalveDorSummaryBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        5,
                        sIncludes,
                        sViewsWithIds));
    }

    private JalveDorSummaryBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero observed local fields. Bindings 3, 4 and 2 become the first, second and third
        // texts; 0 is the card and 1 the content layout.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2]);
        super.firstText.setTag(null);
        super.secondText.setTag(null);
        super.thirdText.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is registered for observation, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bit under the lock; the read and write blocks test the same bit, so
        // colors are fetched and applied together only after invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textColorPrimary = 0;
        int secondaryColor = 0;
        int backgroundColorSurfaceTone10 = 0;
        int textColorSurfaceToneAlpha50 = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            ColorTheme sportColorThis = ThemeWrapper.getSportColors();

            if (sportColorThis != null) {
                textColorPrimary = sportColorThis.getPrimary();
                backgroundColorSurfaceTone10 = sportColorThis.getSurfaceTone10();
                secondaryColor = sportColorThis.getAccentColor();
                textColorSurfaceToneAlpha50 = sportColorThis.getTextTint();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setTextColorRes(super.firstText, textColorPrimary, false);
            ViewBindings.setTextColorRes(super.secondText, textColorPrimary, false);
            ViewBindings.setTextColorRes(super.thirdText, textColorSurfaceToneAlpha50, false);
            ViewBindings.setCardStrokeColor(cardView, secondaryColor);
            ViewBindings.setBackgroundColorValue(contentLayout, backgroundColorSurfaceTone10);
        }
    }
}
