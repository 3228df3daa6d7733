/*
 * Exposes a titled card with a LinearLayoutCompat container as three final view fields and
 * provides static inflate helpers. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with the item_match_detail_period_bet_builder layout, so this class and that layout must keep
 * the same views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public abstract class MatchDetailPeriodPellaDexBinding extends ViewDataBinding {

  // views
  @NonNull
  public final LinearLayoutCompat pellaDexLayout;
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final TextView titleText;

  protected MatchDetailPeriodPellaDexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, LinearLayoutCompat pellaDexLayout,
      MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pellaDexLayout = pellaDexLayout;
    this.cardView = cardView;
    this.titleText = titleText;
  }

  /**
   * Forwards to the four-argument overload with a null component.
   */
  @NonNull
  public static MatchDetailPeriodPellaDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static MatchDetailPeriodPellaDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result of inflateInternal for this layout is returned as this binding type, so the
    // layout must map to this class or the cast fails at run time.
    return inflateInternal(inflater, R.layout.item_match_detail_period_bet_builder, root, attachToRoot, component);
  }

}
