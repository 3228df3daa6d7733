/*
 * Binds a market stake card by mapping the layout's views into an array and watching one
 * observable Stake. On each rebind it sets the card's alpha to 1.0 for an active stake or 0.5
 * otherwise, and passes the active flag to ViewBindings.setVisibleFlag for the divider. Changes
 * enter through setStake or the stake's property callbacks, which set bits in dirtyFlags and
 * request a rebind. executeBindings then reads and clears those bits under the lock and updates
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Stake;
import com.google.android.material.card.MaterialCardView;

import app.binding.views.ViewBindings;

public class MarketStakeBindingImpl extends MarketSinglePellaDexBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 (the root card) and slot 1 (the
     * divider) are not listed, so they are found by their binding tags instead.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.selvetia.melbetgh.R.id.marketContainer, 2);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.marketName, 3);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.barrier, 4);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.marketOdd, 5);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.marketOddAnime, 6);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.selected, 7);
    }

    private final MaterialCardView rootCard;
    // 0x1: stake changed, 0x2: stake.active changed, 0x4: invalidate all
    private long dirtyFlags = -1;

    public MarketStakeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, one slot for each index 0 through 7 used by the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private MarketStakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the stake is registered as local field 0.
        super(bindingComponent, root, 1
                , (Barrier) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (View) bindings[1]
        );
        this.rootCard = (MaterialCardView) bindings[0];
        // Clears the tags these views carried for mapping; setRootTag then links this binding to
        // the root view so it can be looked up from that view.
        this.rootCard.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings pass updates the card and the
        // divider even before any stake is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags; 0x4 lies inside the 0x7 mask, so the next pass
            // rebinds everything.
            dirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 231: variable id of the stake
        if (231 == variableId) {
            setStake((Stake) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made while binding sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean stakeIsActive = false;
        Stake stake = this.mStake;
        float rootCardViewAlpha = 0.0f;

        // 0x7 covers all three change bits. Example: a callback with field 3 sets 0x2, which
        // passes the mask; if isActive() returns false the card alpha becomes 0.5.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null stake leaves stakeIsActive false, so the card is drawn at half alpha.
            if (stake != null) {
                // read stake.isActive()
                stakeIsActive = stake.isActive();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (stakeIsActive) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read stake.isActive() ? 1.0f : 0.5f
            rootCardViewAlpha = ((stakeIsActive) ? (1.0f) : (0.5f));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setAlpha is guarded to API level 11 and above.
            if (getBuildSdkInt() >= 11) {
                rootCard.setAlpha(rootCardViewAlpha);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.setVisibleFlag(this.divider, stakeIsActive);
        }
    }

    @Override
    public void setStake(Stake Stake) {
        // Registers the new stake as local field 0 before storing it, so its later property
        // changes reach onChangeStake.
        updateRegistration(0, Stake);
        this.mStake = Stake;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    private boolean onChangeStake(Stake Stake, int fieldId) {
        // 0: any property of the stake, 3: its active property
        if (fieldId == 0) {
            synchronized (MarketStakeBindingImpl.this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (MarketStakeBindingImpl.this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else {
            // Any other property id returns false and sets no flag, so it causes no rebind.
            return false;
        }
    }
}
