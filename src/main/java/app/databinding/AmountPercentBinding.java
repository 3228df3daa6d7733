/*
 * Binds a list item with amount, percent, divider and prize text views to the current sport color
 * theme. The constructor finds the views with mapBindings, passes them to the parent binding, and
 * calls invalidateAll. invalidateAll sets the single dirty bit and schedules executeBindings,
 * which reads the theme once and sets the divider and root backgrounds and the prize text color.
 * The layout declares no variables and observes no fields, so only invalidateAll brings about a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.melbetgh.R;

public class AmountPercentBinding extends ItemMivoLiaManyWinnersSingleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 are filled by view id. Slots 0 to 2 are found through the binding tags in
        // the inflated layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount, 3);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.percent, 4);
    }

    @NonNull
    private final ConstraintLayout root;

    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 1, the only bit
     * executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public AmountPercentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 prize text, 2 divider, 3 amount, 4 percent. These match the casts
        // in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AmountPercentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (android.view.View) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        // Clears the binding tags that mapBindings used to find the tagged views.
        this.divider.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.prizeText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set, although nothing is stored, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting under the lock means an invalidateAll from another thread is
            // not lost. If it lands after this point, it sets the bit again and schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        @ColorInt int dividerColor = 0;
        @ColorInt int bgColor = 0;
        @ColorRes int txtColor = 0;

        if ((dirtyFlags & 0x1L) != 0L) {
            ColorTheme theme = ThemeWrapper.getSportColors();

            // With no theme, all three colors stay 0, and those zeros are still applied below.
            if (theme != null) {
                dividerColor = theme.getSportTone3();
                bgColor = theme.getGreyTone();
                txtColor = theme.getWhiteTone10();
            }
        }

        if ((dirtyFlags & 0x1L) != 0L) {
            ViewBindings.setBackgroundColorValue(divider, dividerColor);
            ViewBindings.setBackgroundColorValue(root, bgColor);
            ViewBindings.setTextColorRes(prizeText, txtColor, false);
        }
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
}
