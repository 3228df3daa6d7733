/*
 * Colours a free bet bottom sheet's drag handle, title, container and card from the sport colour
 * theme. The constructor maps five views, clears their tags, then calls invalidateAll, which sets
 * dirty bit 1 and requests a rebind. executeBindings later reads and clears the bits under the
 * lock and applies the theme colours only when bit 1 is set. There are no variables or observed
 * fields, so invalidateAll is the only thing that sets that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class FreeBetsAvailableBinding extends FreebetsAvailableSheetBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the untagged recycler id to slot 4 of the five-slot array filled by mapBindings; slots
     * 0 to 3 come from the layout's binding tags.
     */
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;
    private final LinearLayout freeBetContainer;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(com.selvetia.melbetgh.R.id.free_bet_available_rv, 4);
    }

    public FreeBetsAvailableBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        int buttonBase;
        int mainStrong18;
        int blueFallback;
        ColorTheme sportColors;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // If the theme is null, all three colours stay 0 and are applied as they are.
        if ((flags & 1) == 0 || (sportColors = ThemeWrapper.getSportColors()) == null) {
            buttonBase = 0;
            mainStrong18 = 0;
            blueFallback = 0;
        } else {
            buttonBase = sportColors.getButtonBase();
            mainStrong18 = sportColors.getMainStrong18();
            blueFallback = sportColors.getBlueFallback();
        }
        if ((flags & 1) != 0) {
            ViewBindings.setImageTint(this.dragHandle, mainStrong18);
            ViewBindings.setTextColorRes(this.titleView, buttonBase, false);
            ViewBindings.setBackgroundColorValue(this.freeBetContainer, blueFallback);
            this.cardView.setCardBackgroundColor(blueFallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    private FreeBetsAvailableBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Slot 0 is the root card, 1 the container, 2 the drag handle, 3 the title and 4 the list;
        // the local field count is 0, matching an onFieldChange that never reacts.
        super(bindingComponent, view, 0, (BottomSheetDragHandleView) boundViews[2], (RecyclerView) boundViews[4], (TextView) boundViews[3], (MaterialCardView) boundViews[0]);
        // All bits are set until invalidateAll at the end of the constructor narrows the value to
        // 1.
        this.dirtyFlags = -1L;
        this.dragHandle.setTag(null);
        this.titleView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) boundViews[1];
        this.freeBetContainer = linearLayout;
        linearLayout.setTag(null);
        this.cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
