/*
 * Declares typed handles for the five views of a single-market item layout, plus a bindable Stake.
 * A concrete subclass supplies setStake and the binding logic. inflate forwards a null component
 * to inflateInternal. That method inflates the item layout through ViewDataBinding.inflateInternal
 * and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Stake;

public abstract class MarketSingleBinding
        extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView oddsText;

    @Bindable
    protected Stake stake;

    /**
     * The views must be passed in the declared order; the local field count is forwarded unchanged
     * to ViewDataBinding.
     */
    protected MarketSingleBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            @NonNull AppCompatImageView iconView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView valueText,
            @NonNull TextView oddsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.oddsText = oddsText;
    }

    public abstract void setStake(@Nullable Stake stake);

    public static MarketSingleBinding inflate(
            LayoutInflater inflater,
            @Nullable android.view.ViewGroup root,
            boolean attachToRoot
    ) {
        // The return value is discarded; inflateInternal receives a null component.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static MarketSingleBinding inflateInternal(
            @NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent
    ) {
        // The cast throws ClassCastException if the layout's generated binding does not extend
        // this class.
        return (MarketSingleBinding) ViewDataBinding.inflateInternal(
                inflater,
                com.selvetia.melbetgh.R.layout.item_market_single,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
