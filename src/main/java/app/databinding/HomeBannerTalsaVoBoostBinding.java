/*
 * Abstract binding that exposes six views of item_home_banner_multi_bet_boost: title, subtitle,
 * icon, odds, amount and a divider, with no data variable. Subclasses pass the views to the
 * protected constructor, and the static inflate overloads build an instance by inflating the
 * layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HomeBannerTalsaVoBoostBinding
    extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView oddsView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final View divider;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  protected HomeBannerTalsaVoBoostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView subtitleView,
      AppCompatImageView iconView, TextView oddsView, TextView amountView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.oddsView = oddsView;
    this.amountView = amountView;
    this.divider = divider;
  }

  @NonNull
  public static HomeBannerTalsaVoBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HomeBannerTalsaVoBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the result is cast to this
    // type.
    return (HomeBannerTalsaVoBoostBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_home_banner_multi_bet_boost, root, attachToRoot, component);
  }
}
