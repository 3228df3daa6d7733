/*
 * Abstract binding for a single market row in item_market_single_bet_builder. It exposes a
 * barrier, a container, title, amount and value text views, an icon, a divider, and a nullable
 * Stake. getStake returns mStake, which this class never assigns itself; setting and binding the
 * stake is left to subclasses through setStake.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Stake;

public abstract class MarketSinglePellaDexBinding
    extends ViewDataBinding {

  @Nullable
  protected Stake mStake;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View divider;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments are stored in the public
   * final fields in the same order.
   */
  protected MarketSinglePellaDexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ConstraintLayout container, AppCompatTextView titleView,
      TextView amountView, TextView valueView, AppCompatImageView icon, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.container = container;
    this.titleView = titleView;
    this.amountView = amountView;
    this.valueView = valueView;
    this.icon = icon;
    this.divider = divider;
  }

  @NonNull
  public static MarketSinglePellaDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MarketSinglePellaDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_market_single_bet_builder, optionally attaching it to root, and casts the
    // binding to this type.
    return (MarketSinglePellaDexBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_market_single_bet_builder, root, attachToRoot, component);
  }

  @Nullable
  public Stake getStake() {
    return mStake;
  }

  public abstract void setStake(@Nullable Stake stake);
}
