/*
 * Paints a summary block of two cards, a container and three text lines with sport theme colors
 * through data binding. Because no view-id table is given, mapBindings finds all six views by
 * their binding tags. The superclass receives the two cards and the three texts, and this class
 * keeps the ConstraintLayout from slot 1. invalidateAll sets the single dirty bit and requests a
 * rebind. executeBindings then reads the theme once and applies every color in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public class CouponSummaryBinding extends PellaDexJalveDorViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    @NonNull
    private final ConstraintLayout container;
    private long mDirtyFlags = -1L;

    public CouponSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private CouponSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[2]
                , (MaterialCardView) bindings[0]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[4]
        );
        this.cardFirst.setTag(null);
        this.cardSecond.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, and it stands for a full re-read of the
            // theme.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no local field ids exist and the method always reports no
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and reported as set, although nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Snapshotting and clearing the flags under the lock keeps a concurrent invalidateAll
            // from being lost; it sets the bit again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int colorMainBaseValue = 0;
        int colorMainTone10Value = 0;
        int colorAccentColorValue = 0;
        int colorWhiteTone10Value = 0;

        // A null theme leaves all four values at 0, and the apply block below still runs with
        // those zeros.
        if ((dirtyFlags & 0x1L) != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();

            if (sportColors != null) {
                colorMainBaseValue = sportColors.getMainBase();
                colorMainTone10Value = sportColors.getMainTone10();
                colorAccentColorValue = sportColors.getAccentColor();
                colorWhiteTone10Value = sportColors.getWhiteTone10();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // Card one takes the tone-10 shade, while card two and the container both get the base
            // color; the first text uses the accent color and the other two share white tone 10.
            this.cardFirst.setCardBackgroundColor(colorMainTone10Value);
            this.cardSecond.setCardBackgroundColor(colorMainBaseValue);
            ViewBindings.setBackgroundColorValue(this.container, colorMainBaseValue);
            ViewBindings.setTextColorRes(this.textFirst, colorAccentColorValue, false);
            ViewBindings.setTextColorRes(this.textSecond, colorWhiteTone10Value, false);
            ViewBindings.setTextColorRes(this.textThird, colorWhiteTone10Value, false);
        }
    }

}
