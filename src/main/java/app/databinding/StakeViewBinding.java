/*
 * Binds a single StakeView and declares stake, match, position and highlighted variables. The
 * setters for stake, match and a StakeView listener are abstract and left to a subclass.
 */
package app.databinding;

import android.view.View;

import com.selvetia.app.base.view.widgets.StakeView;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;

public abstract class StakeViewBinding extends androidx.databinding.ViewDataBinding {

    public final StakeView stakeView;

    /**
     * mStake and mMatch are never assigned in this class.
     */
    protected Stake mStake;

    protected Match mMatch;

    /**
     * Position and highlighted flag have no setters here. setListener has no matching field in
     * this class.
     */
    protected int mPosition;

    protected boolean mHighlighted;

    /**
     * Keeps the stake view as passed.
     */
    protected StakeViewBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        StakeView stakeView
    ) {
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
        this.stakeView = stakeView;
    }

    public abstract void setStake(Stake stake);

    public abstract void setListener(StakeView.StakeViewListener listener);

    public abstract void setMatch(Match match);

}
