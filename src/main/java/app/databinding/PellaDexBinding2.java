/*
 * Binds a bet builder panel inside a FrameLayout root. The panel has an empty-state card with a
 * text, a builder button and icon, old and current odds texts, a stake-name list, and an included
 * promotion badge that runs as a child binding. Each full rebind reads the sport theme and colors
 * the empty text and the empty card. The included binding is invalidated, checked and executed
 * together with this one. Bit 0x2 is the full rebind, and 0x1 is raised when the badge binding
 * reports a change on property 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class PellaDexBinding2 extends TortaTraPellaDexBinding  {

    private static final ViewDataBinding.IncludedLayouts sparseIncludes =
            new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sparseViewIds;
    static {
        // The badge include sits directly under the root at slot 0, and its binding takes slot 3,
        // so bindings[3] is a child binding. Slots 4 to 9 are found by id, giving 10 slots in all.
        sparseIncludes.setIncludes(0
            , new String[]{"view_promotion_badge"}
            , new int[]{3}
            , new int[]{R.layout.view_promotion_badge});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.bet_builder_icon, 4);
        sparseViewIds.put(R.id.bet_builder_stake_name_recycle, 5);
        sparseViewIds.put(R.id.bet_builder_btn, 6);
        sparseViewIds.put(R.id.bet_builder_boost_odd_boost_icon, 7);
        sparseViewIds.put(R.id.bet_builder_old_odd, 8);
        sparseViewIds.put(R.id.bet_builder_odd, 9);
    }
    @NonNull
    private final FrameLayout containerFrame;

    public PellaDexBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sparseIncludes, sparseViewIds));
    }
    private PellaDexBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets field 0 observe the badge binding for onChangePromotion.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[7]
            , (CardView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (MaterialCardView) bindings[1]
            , (LottieOverlayBinding) bindings[3]
            );
        this.emptyText.setTag(null);
        this.emptyCard.setTag(null);
        this.containerFrame = (FrameLayout) bindings[0];
        this.containerFrame.setTag(null);
        // Ties the badge binding to this one so its bindings run within this binding's passes.
        setContainedBinding(this.builderBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The badge is invalidated along with this binding, so a full rebind also refreshes its
        // views.
        builderBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the badge counts as pending here, because the badge runs inside this
        // binding's executeBindings.
        if (builderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as handled and none is stored; the views depend only on the theme
        // read in executeBindings.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePromotion((LottieOverlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePromotion(LottieOverlayBinding Promotion, int fieldId) {
        // Only property 0 of the badge raises 0x1. Returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps bits set by a concurrent change for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorTheme viewModelSportColors = null;
        int viewModelSportColorsGetButtonBase = 0;
        int viewModelSportColorsGetGreyTone = 0;

        if ((dirtyFlags & 0x2L) != 0) {
            viewModelSportColors = ThemeWrapper.getSportColors();


            // If there is no theme, both colors stay 0 and are still applied below.
            if (viewModelSportColors != null) {
                viewModelSportColorsGetButtonBase = viewModelSportColors.getButtonBase();
                viewModelSportColorsGetGreyTone = viewModelSportColors.getGreyTone();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setTextColorRes(this.emptyText, viewModelSportColorsGetButtonBase, false);
            this.emptyCard.setCardBackgroundColor(viewModelSportColorsGetGreyTone);
        }
        // The badge's bindings run on every pass, even when only bit 0x1 was set and no color
        // changed.
        executeBindingsOn(builderBinding);
    }
    // Dirty bits: 0x1 promotion, 0x2 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
