/*
 * Abstract binding base exposing a StakeView as a final field, plus a protected Stake field for
 * subclasses to keep the bound stake.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.StakeView;
import com.selvetia.app.model.websocket.data.response.Stake;

public abstract class StakeItemBinding4 extends ViewDataBinding {

    protected Stake stake;
    public final StakeView stakeView;

    protected StakeItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , StakeView stakeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stakeView = stakeView;
    }

}
