/*
 * Colours a boost card from the current ThemeWrapper sport colours. The binding maps eleven views,
 * one of which is an included promotion badge layout with its own nested binding. invalidateAll
 * sets bit 2 and invalidates the badge binding. executeBindings reads and applies the colours only
 * when bit 2 is set, then runs the badge binding on every pass. A change reported by the badge
 * sets bit 1, which causes a pass but no colour re-read.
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

import com.google.android.material.card.MaterialCardView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import app.binding.views.ViewBindings;

public class SingleBoostBinding2 extends TortaTraSingleBoostBinding  {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes the badge layout, which is bound into slot 3 of the 11-slot
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"view_promotion_badge"},
            new int[] {3},
            new int[] {com.selvetia.melbetgh.R.layout.view_promotion_badge});
        // The remaining views with ids go into slots 4 to 10; the private constructor casts them
        // by these positions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.single_boost_icon, 4);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.dot, 5);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.single_boost_stake_type, 6);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.single_boost_btn, 7);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.single_boost_odd_boost_icon, 8);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.single_boost_old_odd, 9);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.single_boost_odd, 10);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public SingleBoostBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    private SingleBoostBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the badge binding, observed as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (MaterialCardView) bindings[1]
                , (View) bindings[5]
                , (LottieOverlayBinding) bindings[3]
                , (CardView) bindings[7]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[10]
                , (AppCompatImageView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        this.cardRoot.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the badge binding as contained in this one.
        setContainedBinding(this.includedMatch);
        this.textSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask with bit 2 only, so the next pass re-reads the colours; the
            // badge binding is invalidated on its own and still runs in that pass.
            mDirtyFlags = 0x2L;
        }
        includedMatch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this mask is non-zero or the badge binding still has pending
        // bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedMatch.hasPendingBindings()) {
            return true;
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
        // Id 0 is the badge binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePromotion((LottieOverlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePromotion(LottieOverlayBinding IncludePromotion, int fieldId) {
        // Only fieldId 0 sets bit 1; other ids return false and leave the mask as it was.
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
        // The mask is copied and cleared under the lock, so a change arriving during the pass sets
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorTextTitle = 0;
        int colorContent = 0;

        // Colours are read only when bit 2 is set. If getSportColors returns null, both colours
        // stay 0 and the card and text receive 0.
        if ((dirtyFlags & 0x2L) != 0) {

                // read ThemeWrapper.getSportColors()
                ColorTheme ThemeWrapperGetSportColors = ThemeWrapper.getSportColors();


                if (ThemeWrapperGetSportColors != null) {

                    // read ThemeWrapper.getSportColors().getPrimaryTextColor()
                    colorTextTitle = ThemeWrapperGetSportColors.getPrimaryTextColor();

                }


                if (ThemeWrapperGetSportColors != null) {

                    // read ThemeWrapper.getSportColors().getPrimaryTone()
                    colorContent = ThemeWrapperGetSportColors.getPrimaryTone();

                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // cardRoot gets the primary tone and textSecond the primary text colour.
            this.cardRoot.setCardBackgroundColor(colorContent);
            ViewBindings.setTextColorRes(this.textSecond, colorTextTitle, false);
        }
        // Runs on every pass, so badge changes signalled by bit 1 are applied even without a
        // colour refresh.
        ViewDataBinding.executeBindingsOn(this.includedMatch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
