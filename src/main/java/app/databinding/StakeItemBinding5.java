/*
 * Binds a single StakeView, the only view in the layout, to an observable Stake and wires its
 * click and long-click callbacks. setStake registers the stake as observed field 0, so later
 * property changes arrive in onFieldChange and each sets one bit. executeBindings then updates
 * only the stake attributes whose bits are set, and bit 0x40 forces all of them. Clicks and long
 * clicks come back through the two listener adapters into onClick and onLongClick with source ids
 * 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.StakeView;
import com.selvetia.app.model.websocket.data.response.Stake;

import app.generated.callback.ClickListenerAdapter;
import app.generated.callback.LongClickListenerAdapter;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.ViewBindingAdapter;

public class StakeItemBinding5 extends StakeItemBinding4
    implements LongClickListenerAdapter.LongClickHandler, ClickListenerAdapter.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sparseIncludes = null;
    private static final SparseIntArray sparseViewIds;
    static {
        // With no id lookups and no includes, mapBindings needs one slot, which holds the
        // StakeView as the root.
        sparseViewIds = null;
    }
    @Nullable
    private final View.OnLongClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public StakeItemBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sparseIncludes, sparseViewIds));
    }
    private StakeItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (StakeView) bindings[0]
            );
        this.stakeView.setTag(null);
        setRootTag(root);
        // The adapters are built once here, so every rebind reattaches the same listener objects.
        // Ids 2 and 1 are the source ids passed back to onLongClick and onClick.
        mCallback3 = new LongClickListenerAdapter(this, 2);
        mCallback2 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full-rebind bit. Every update mask in executeBindings includes it, so
            // all view setters run.
            mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            case 233 :
                setListener((StakeView.StakeViewListener) variable);
                return true;
            case 231 :
                setStake((Stake) variable);
                return true;
        }
        return false;
    }

    /**
     * Raises bit 0x2 only, so the next pass reapplies focusability and the two click callbacks.
     */
    public void setListener(@Nullable StakeView.StakeViewListener Listener) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    public void setStake(@Nullable Stake Stake) {
        // Registering before assigning moves observation from the previous stake to the new one,
        // so changes on the old object stop reaching onFieldChange.
        updateRegistration(0, Stake);
        this.stake = Stake;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStake((Stake) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStake(Stake Stake, int fieldId) {
        // Property id 0 means the whole stake changed, so it sets 0x1, which is part of every
        // stake mask. Each other id sets only the bit the flag mapping below gives it, so one
        // property change refreshes one view attribute.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 203) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Stake stake = this.stake;
        String stakeStakeNameDetail = null;
        boolean stakeNotNull;
        boolean stakeSelected;

        // 0x7d is every stake-related bit plus full rebind. Without any of them, the stake is not
        // read at all.
        if ((dirtyFlags & 0x7dL) != 0) {


            // The null check is needed only when factor or factorUpdate may change; otherwise
            // stakeNotNull is set to false.
            if ((dirtyFlags & 0x59L) != 0) {
                // read stake != null
                stakeNotNull = (stake) != (null);
                // Records which stake != null branch applies for factor: 0x100 for a present
                // stake, 0x80 for null. Only 0x100 lets stake.getFactor() be read below.
                if((dirtyFlags & 0x49L) != 0) {
                    if(stakeNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The same branch choice for factorUpdate: 0x400 for a present stake, 0x200 for
                // null. Only 0x400 allows getFactorUpdate() to be read.
                if((dirtyFlags & 0x51L) != 0) {
                    if(stakeNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            else {
                stakeNotNull = false;
            }

            if ((dirtyFlags & 0x45L) != 0) {

                    if (stake != null) {
                        // read stake.stakeNameDetail
                        stakeStakeNameDetail = stake.getStakeNameDetail();
                    }
            }
            // read stake.selected
            stakeSelected = (dirtyFlags & 0x61L) != 0 && stake != null ? stake.isSelected() : false;
        }
        else {
            stakeSelected = false;
            stakeNotNull = false;
        }
        // read stake.factor
        double stakeFactor = (dirtyFlags & 0x100L) != 0 && stake != null ? stake.getFactor() : 0.0;
        // read stake.factorUpdate
        double stakeFactorUpdate = (dirtyFlags & 0x400L) != 0 && stake != null ? stake.getFactorUpdate() : 0.0;
        // Example: fieldId 77 sets 0x8, so dirtyFlags & 0x49 is non-zero. With a stake present,
        // 0x100 is added, stakeFactor is read and setStakeFactor receives it, while the name,
        // value and selection setters are skipped. With a null stake, 0x80 is added instead and
        // 0.0 is passed.
        long factorDirty = dirtyFlags & 0x49L;
        double factorValue = factorDirty != 0 ? (stakeNotNull ? stakeFactor : 0.0) : 0.0;
        long factorUpdateDirty = dirtyFlags & 0x51L;
        double factorUpdateValue = factorUpdateDirty != 0 && stakeNotNull ? stakeFactorUpdate : 0.0;

        // Mask 0x42 means the listener bit or a full rebind.
        if ((dirtyFlags & 0x42L) != 0) {
            this.stakeView.setFocusable(false);
            ViewBindingAdapter.setOnClick(this.stakeView, this.mCallback2, false);
            ViewBindingAdapter.setOnLongClick(this.stakeView, this.mCallback3, false);
        }
        // A null stake passes a null name detail.
        if ((dirtyFlags & 0x45L) != 0) {
            ViewBindings.setStakeArgumentName(this.stakeView, stakeStakeNameDetail);
        }
        if (factorDirty != 0) {
            ViewBindings.setStakeFactor(this.stakeView, factorValue);
        }
        if (factorUpdateDirty != 0) {
            ViewBindings.setStakeValue(this.stakeView, factorUpdateValue);
        }
        // 0x61 covers the stake itself, its selected property and a full rebind; a null stake
        // passes false.
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindings.setStakeOddSelected(this.stakeView, stakeSelected);
        }
    }
    @Override
    public final boolean onLongClick(int sourceId , View callbackArg_0) {
        return false;
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stake
        flag 1 (0x2L): listener
        flag 2 (0x4L): stake.stakeNameDetail
        flag 3 (0x8L): stake.factor
        flag 4 (0x10L): stake.factorUpdate
        flag 5 (0x20L): stake.selected
        flag 6 (0x40L): full rebind
        flags 7-10 (0x80L-0x400L): stake != null branches for factor and factorUpdate
    flag mapping end*/
}
