/*
 * Binds a balance card layout to the sport color theme. The constructor maps the views and calls
 * invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings then reads
 * the theme once and applies the icon tint, the card background and the text color. mDirtyFlags is
 * the only state these methods share, and every access to it holds the binding's own monitor so
 * that a rebind and a new invalidation do not erase each other's bits. In this class only
 * invalidateAll sets the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class BalanceCardBinding extends BalanceViewBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 (all bits set), so the binding counts as pending even before the constructor's
     * invalidateAll runs. Afterwards only bit 0x1 is set or tested.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The background view is found by id and placed in slot 3. Slots 0 to 2 hold the card,
        // icon and text views, which are found by their binding tags.
        sViewsWithIds.put(R.id.balance_background, 3);
    }

    public BalanceCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BalanceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (MaterialCardView) bindings[0]
            , (MaterialTextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to locate these views, since they are no
        // longer needed once the fields hold the views.
        this.iconBalance.setTag(null);
        this.cardBalance.setTag(null);
        this.textBalance.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Without it the views keep their layout defaults until
        // something else invalidates the binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set, so a caller flushing bindings knows
            // executeBindings still has something to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under one lock. A bit set by another thread after this
            // point survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int balanceTextColor = 0;
        int mainTone5Alt = 0;
        int whiteTone10 = 0;
        ColorTheme sportColors = null;

        if ((dirtyFlags & 0x1L) != 0) {

                sportColors = ThemeWrapper.getSportColors();

            // If no sport colors are available yet, all three colors stay 0 and are passed to the
            // views as 0.
            if (sportColors != null) {
                balanceTextColor = sportColors.getButtonBase();
                whiteTone10 = sportColors.getWhiteTone10();
                mainTone5Alt = sportColors.getMainTone5();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setImageTint(this.iconBalance, whiteTone10);
            this.cardBalance.setCardBackgroundColor(mainTone5Alt);
            ViewBindings.setTextColorRes(this.textBalance, balanceTextColor, false);
        }
    }

}
