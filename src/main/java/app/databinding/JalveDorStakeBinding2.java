/*
 * Shows a market stake as a card whose opacity and overlay follow the stake's active state, with
 * the icon tinted from the sport palette. setStake registers the stake as an observable at local
 * field 0, so its property changes reach onChangeStake and set dirty bits, while invalidateAll
 * sets 0x4 for the palette pass. executeBindings reads active whenever bit 0x1, 0x2 or 0x4 is set,
 * but reads the palette only on 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.Converters;

import com.selvetia.app.model.websocket.data.response.Stake;
import com.google.android.material.card.MaterialCardView;

public class JalveDorStakeBinding2 extends MarketSingleDetailBinding {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 3 to 7 are id-only views handed to the superclass.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selvetia.melbetgh.R.id.marketContainer, 3);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.marketName, 4);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.barrier, 5);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.marketOdd, 6);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.marketOddAnime, 7);
    }

    /**
     * Root card at slot 0; its alpha dims inactive stakes.
     */
    @NonNull
    private final MaterialCardView containerCard;

    /**
     * View at slot 2, whose visibility flag follows the stake's active state.
     */
    @NonNull
    private final View overlayView;

    private long dirtyFlags = -1L;

    public JalveDorStakeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private JalveDorStakeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed stake.
        super(bindingComponent, root, 1, (Barrier) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        this.icon.setTag(null);
        this.containerCard = (MaterialCardView) bindings[0];
        this.containerCard.setTag(null);
        this.overlayView = (View) bindings[2];
        this.overlayView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 231 is accepted; others return false.
        if (231 == variableId) {
            setStake((Stake) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStake(@Nullable Stake Stake) {
        // Registration comes first, moving the watch from any previous stake to this one; a null
        // stake leaves slot 0 unwatched.
        updateRegistration(0, Stake);
        this.stake = Stake;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeStake((Stake) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeStake(Stake Stake, int fieldId) {
        // Field id 0 (whole object) sets 0x1 and property id 3 sets 0x2; both fall in the 0x7
        // mask, so either updates opacity and overlay without the palette pass. Other property ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // read stake
        Stake stake = this.stake;
        int iconColor = 0;
        // read stake.active
        boolean active = false;
        float stakeIsActiveView0_5f1_0f = 0.0f;
        // Example: an active stake gives alpha 1.0f and passes true to the overlay flag; an
        // inactive or null stake gives 0.5f and passes false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (stake != null) {
                active = stake.isActive();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (active) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read stake.active ? 1 : 0.5f
            stakeIsActiveView0_5f1_0f = (active) ? (1.0f) : (0.5f);
        }
        // The palette is read only on full invalidation; a missing palette leaves the tint color
        // 0.
        if ((dirtyFlags & 0x4L) != 0) {
            // read ThemeWrapper.getSportColors()
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                iconColor = sportColors.getTextColor();
            }
            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(Converters.convertColorToColorStateList(iconColor));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setAlpha exists from API 11, so on older versions this binding leaves the card's
            // alpha as it is.
            if (getBuildSdkInt() >= 11) {
                this.containerCard.setAlpha(stakeIsActiveView0_5f1_0f);
            }
            ViewBindings.setVisibleFlag(this.overlayView, active);
        }
    }
}
