/*
 * Binds one stake card: whether the Stake is active sets the card's opacity and the visibility of
 * an indicator, and the theme's white tone tints the icon. setStake registers the stake in
 * observable slot 0 and marks 0x1. Changes to the stake as a whole, or to its field 3, arrive
 * through onFieldChange as 0x1 and 0x2. invalidateAll sets 0x4. executeBindings takes and clears
 * these bits and updates only the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.google.android.material.card.MaterialCardView;

public class StakeItemBinding6 extends MarketSingleBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sInclude = null;

    /**
     * Views found by id go to slots 3 to 6; slots 0 to 2 hold the tagged card, icon and indicator.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.marketContainer, 3);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.marketName, 4);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.marketOdd, 5);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.marketOddAnime, 6);
    }

    @Nullable
    private final View activeIndicator;
    @NonNull
    private final MaterialCardView cardView;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public StakeItemBinding6(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sInclude, sViewsWithIds));
    }

    private StakeItemBinding6(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 1 gives the base class a single observable slot, which holds the Stake.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
        );
        this.iconView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.activeIndicator = (View) bindings[2];
        this.activeIndicator.setTag(null);
        setRootTag(root);
        // Marks the first pass as a full bind, so the tint and the active state are applied at
        // least once.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks in executeBindings, so a full invalidation refreshes the
            // alpha, the indicator and the tint.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStake((Stake) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStake(Stake Stake, int fieldId) {
        // Field id 0 is a whole-object change and 3 is one tracked field. Mask 0x7 covers both
        // bits, so either one recomputes the active state.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 231 is the id that setStake notifies with. Other ids return false, so the caller knows
        // they were not taken.
        if (231 == variableId) {
            setStake((Stake) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStake(@Nullable Stake Stake) {
        // Registering before storing moves the observer from any earlier stake to this one; a null
        // stake only removes it.
        updateRegistration(0, Stake);
        this.stake = Stake;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets bits set during this pass trigger another
            // pass.
            mDirtyFlags = 0;
        }
        Stake stake = this.stake;
        float cardAlpha = 0;
        int iconTint = 0;
        boolean active = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a null stake gives active false, an alpha of 0.5 and a hidden indicator.
            active = (stake == null) ? false : stake.isActive();
            if((dirtyFlags & 0x7L) != 0) {
                if(active) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Inactive stakes are shown half transparent
            cardAlpha = ((active) ? (1f) : (0.5f));
        }
        // The tint color is read only on a full rebind. If no theme is available, iconTint stays 0
        // and the icon is tinted with 0.
        if ((dirtyFlags & 0x4L) != 0) {
            ColorTheme colors = ThemeWrapper.getSportColors();

            if (colors != null) {
                iconTint = colors.getWhiteTone10();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setAlpha needs API level 11, so the call is skipped below that level.
            if(getBuildSdkInt() >= 11) {

                this.cardView.setAlpha(cardAlpha);
            }
            ViewBindings.setVisibleFlag(this.activeIndicator, (active));
        }
        // The tint is applied under the same bit that read the color, so the color is always fresh
        // when it is used.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setImageTint(this.iconView, iconTint);
        }
    }
}
