/*
 * Wraps an item_outright_market layout whose card holds a single MarketView, and exposes both as
 * final fields. The three-argument inflate forwards a null component to the deprecated overload.
 * That overload asks ViewDataBinding.inflateInternal to inflate the layout and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.witgets.newest.MarketView;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public abstract class OutrightMarketBinding extends ViewDataBinding {

  // views
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final MarketView marketView;

  /**
   * Called by a subclass once it has resolved both views.
   */
  protected OutrightMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, MarketView marketView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.marketView = marketView;
  }

  @NonNull
  public static OutrightMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static OutrightMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_outright_market, root, attachToRoot, component);
  }

}
