/*
 * Binds a shared-bet stake row: an icon, a divider and a text view showing the stake type of the
 * bound ShareBetStakeItem. setItem, reached directly or through setVariable, stores the item, sets
 * bit 0x1 and requests a rebind; invalidateAll, called once by the constructor, sets bit 0x2.
 * executeBindings snapshots and clears the flags, rewrites the text when either bit is set, and
 * recolours all three views from the sport colour theme only for 0x2.
 */
package app.databinding;

import android.text.SpannedString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.app.application.betslipnew.datamodels.ShareBetStakeItem;
import com.google.android.material.textview.MaterialTextView;

public class ShareBetStakeBinding extends ShareBetStakeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ShareBetStakeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, icon 1, divider 2, text 3; no view needs an id lookup, so viewIdMap
        // is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private ShareBetStakeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (View) bindings[2]
                , (MaterialTextView) bindings[3]
        );
        this.icon.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet the text block also runs because its mask 0x3 covers this
                // bit, so a full rebind redraws both text and colours.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 231 matches the id that setItem passes to notifyPropertyChanged; any other id changes
        // nothing and returns false.
        if (231 == variableId) {
            setItem((ShareBetStakeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ShareBetStakeItem itemStake) {
        this.item = itemStake;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a setItem right after construction still gets the
            // colour pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareBetStakeItem itemStake = this.item;
        boolean itemStakeNotNull = false;
        SpannedString stakeType = null;
        app.theme.ColorTheme colorTheme = null;
        int appColor2 = 0;
        int appColor = 0;

        long dirtyFlagsAndFACTORY = dirtyFlags & 0x3L;
        if (dirtyFlagsAndFACTORY != 0) {


            itemStakeNotNull = (itemStake) != (null);

            if((dirtyFlagsAndFACTORY) != 0) {
                if(itemStakeNotNull) {
                    // 0x8 and 0x4 live only in the local copy, where they choose whether the stake
                    // type is read; they never reach mDirtyFlags.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        long dirtyFlagsAndFACTORY_3 = dirtyFlags & 0x2L;
        if (dirtyFlagsAndFACTORY_3 != 0) {
                        // Reached only on 0x2; without a theme both colours stay 0 and are applied
                        // as 0.
                        colorTheme = ThemeWrapper.getSportColors();
            if (colorTheme != null) {
                appColor2 = colorTheme.getSportTone3();
                appColor = colorTheme.getButtonBase();
            }
        }

        // stake type is read only when the item is present
        if ((dirtyFlags & 0x8L) != 0) {
                    stakeType = (itemStake != null) ? itemStake.getStakeType() : null;
        }

        if ((dirtyFlagsAndFACTORY) != 0) {
            // Example: setItem(null) gives dirty 0x1 and itemStakeNotNull false, so the text is
            // set to null and the colours are left as they were.
            if(itemStakeNotNull)
            {
                TextViewBindingAdapter.setText(this.amountText, stakeType);
            }else{
                TextViewBindingAdapter.setText(this.amountText, (java.lang.CharSequence) null);
            }
        }
        if ((dirtyFlagsAndFACTORY_3) != 0) {
                        // One colour tints the icon and fills the divider; the text takes the
                        // button base colour.
                        app.binding.views.ViewBindings.setImageTint(this.icon, appColor2);
            app.binding.views.ViewBindings.setBackgroundColorValue(this.divider, appColor2);
            app.binding.views.ViewBindings.setTextColorRes(this.amountText, appColor, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemStake
        flag 1 (0x2L): null
        flag 2 (0x4L): itemStake == null
        flag 3 (0x8L): itemStake != null
    flag mapping end*/
}
