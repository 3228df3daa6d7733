/*
 * Exposes the amount, title and value texts on a card for a selected free-bet bonus item, and
 * inflates it from item_selected_free_bet_bonus. The constructor stores each view once. The two
 * static inflate overloads chain, so every inflation passes through inflateInternal with the same
 * layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SelectedFreeBetBonusBinding extends ViewDataBinding {

  // views
  @NonNull
  public final MaterialTextView amountText;
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final MaterialTextView titleText;
  @NonNull
  public final MaterialTextView valueText;

  protected SelectedFreeBetBonusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView amountText, MaterialCardView cardView,
      MaterialTextView titleText, MaterialTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.cardView = cardView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * As with LayoutInflater, when attachToRoot is true the new view is added to root; when it is
   * false, root only supplies layout params and may be null.
   */
  @NonNull
  public static SelectedFreeBetBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Passes the component unchanged to inflateInternal along with the layout id.
   */
  @NonNull
  @Deprecated
  public static SelectedFreeBetBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_selected_free_bet_bonus, root, attachToRoot, component);
  }

}
