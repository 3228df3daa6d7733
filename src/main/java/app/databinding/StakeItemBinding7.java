/*
 * Binds a StakeView root to a match, a stake, a list position, a highlight flag and a listener.
 * Match and stake are observed objects at local fields 0 and 1. Replacing one, or a change to one
 * of its listed fields, sets its own dirty bit. executeBindings then recomputes only the view
 * properties whose mask includes a set bit. Bit 0x200 is the full invalidate and is in every
 * view-update mask. Bits 0x400 and above are set only inside executeBindings, on its local copy,
 * to record which branch of a null check was taken.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.selvetia.app.base.view.widgets.StakeView;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;

import app.binding.views.ViewBindings;
import app.generated.callback.ClickListenerAdapter;
import app.generated.callback.LongClickListenerAdapter;

public class StakeItemBinding7 extends StakeViewBinding
        implements ClickListenerAdapter.ClickHandler,
        LongClickListenerAdapter.LongClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnLongClickListener mCallback4;

    private long dirtyFlags = -1L;
    public StakeItemBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }
    private StakeItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the match and slot 1 the stake.
        super(bindingComponent, root, 2
            , (StakeView) bindings[0]
            );
        this.stakeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListenerAdapter(this, 1);
        mCallback4 = new LongClickListenerAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x200 alone, which every view-update mask below
                // includes, so the first bind writes every property.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not listed return false. The casts for ids 285 and 209 unbox, so a null value for
        // them throws NullPointerException.
        if (233 == variableId) {
            setListener((StakeView.StakeViewListener) variable);
        }
        else if (142 == variableId) {
            setMatch((Match) variable);
        }
        else if (285 == variableId) {
            setPosition((int) variable);
        }
        else if (231 == variableId) {
            setStake((Stake) variable);
        }
        else if (209 == variableId) {
            setHighlighted((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMatch((Match) object, fieldId);
            case 1 :
                return onChangeStake((Stake) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMatch(Match Match, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStake(Stake Stake, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 203) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStake(@Nullable Stake Stake) {
        // Moves observation from the previous stake to this one at slot 1, so its field changes
        // reach onChangeStake.
        updateRegistration(1, Stake);
        this.mStake = Stake;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable StakeView.StakeViewListener Listener) {
        synchronized(this) {
            // Only the bit is set. 0x4 selects the block that reattaches the click and long-click
            // adapters.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }
    @Override
    public void setMatch(@Nullable Match Match) {
        // Moves observation to this match at slot 0, so its field changes reach onChangeMatch.
        updateRegistration(0, Match);
        this.mMatch = Match;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Match match = mMatch;
        // The position value is passed unchanged to setVisibility, so it must be a View visibility
        // constant such as View.GONE.
        int visibility = mPosition;
        Stake matchStake = mStake;
        boolean highlighted = mHighlighted;
        float betBlockedAlpha = 0;
        boolean stakeNotNull = false;
        boolean stakeSelected = false;

        // 0x221 covers a new match, a change to match field 22, or a full invalidate. Example: a
        // blocked match gives 0.4f, so the stake view is drawn at 40% opacity, and an unblocked or
        // null match gives 1.0f.
        if ((dirtyFlags & 0x221L) != 0) {
            boolean matchBetBlocked = false;
            if (match != null) {
                // read match.isBetBlocked()
                matchBetBlocked = match.isBetBlocked();
            }

            if((dirtyFlags & 0x221L) != 0) {
                    if(matchBetBlocked) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
            }

            // read matchBetBlocked ? 0.4f : 1.0f
            betBlockedAlpha = matchBetBlocked ? 0.4f : 1.0f;
        }
        if ((dirtyFlags & 0x3c2L) != 0) {

            // 0x2c2 is the union of the factor and update masks, so the null check runs only when
            // one of them will be written.
            if ((dirtyFlags & 0x2c2L) != 0) {
                // read matchStake != null
                stakeNotNull = matchStake != null;

                if((dirtyFlags & 0x242L) != 0) {
                        if(stakeNotNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                if((dirtyFlags & 0x282L) != 0) {
                        if(stakeNotNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }
            }

            // isSelected is read only when the selected state will be written and a stake exists.
            // Otherwise it stays false.
            if((dirtyFlags & 0x302L) != 0 && matchStake != null) {
                // read matchStake.isSelected()
                stakeSelected = matchStake.isSelected();
            }
        }
        // 0x800 and 0x8000 are set above only when the stake is non-null and its mask matched, so
        // each getter runs only when its value is needed. Example: setStake(s) with a non-null s
        // sets 0x2, which leads to 0x800 and 0x8000, so both values come from s.
        double factor = (dirtyFlags & 0x800L) != 0 && matchStake != null ? matchStake.getFactor() : 0.0;
        double factorUpdate = (dirtyFlags & 0x8000L) != 0 && matchStake != null ? matchStake.getFactorUpdate() : 0.0;
        // read matchStake != null ? matchStake.getFactor() : 0.0
        double stakeFactor = (dirtyFlags & 0x242L) != 0 && stakeNotNull ? factor : 0.0;
        // read matchStake != null ? matchStake.getFactorUpdate() : 0.0
        double stakeFactorUpdate = (dirtyFlags & 0x282L) != 0 && stakeNotNull ? factorUpdate : 0.0;

        if ((dirtyFlags & 0x221L) != 0) {

            // View.setAlpha exists from API 11.
            if (getBuildSdkInt() >= 11) {

                this.stakeView.setAlpha(betBlockedAlpha);
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {

            // The view is made non-focusable on each listener bind, before the click and
            // long-click adapters are attached.
            this.stakeView.setFocusable(false);
            ViewBindingAdapter.setOnClick(this.stakeView, this.mCallback3, false);
            ViewBindingAdapter.setOnLongClick(this.stakeView, this.mCallback4, false);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.stakeView.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            // The factor from the stake, or 0.0, is written after a stake replacement, a field 77
            // change or a full invalidate.
            ViewBindings.setStakeFactor(this.stakeView, stakeFactor);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            ViewBindings.setStakeValue(this.stakeView, stakeFactorUpdate);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The selected state is written after a stake replacement, a field 203 change or a
            // full invalidate.
            ViewBindings.setStakeOddSelected(this.stakeView, stakeSelected);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // The highlight flag is passed to setStakeShowVs after setHighlighted (0x10) or a full
            // invalidate.
            ViewBindings.setStakeShowVs(this.stakeView, highlighted);
        }
    }
    // callback impls
    @Override
    public final boolean onLongClick(int callbackArg_0, View callbackArg_1) {
        return false;
    }
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
    }
}
