/*
 * Binds a row of sport tournament winnings: a title, an icon, a divider, and place and prize texts
 * inside a LinearLayout container. A subclass supplies the resolved views to the constructor,
 * which stores them in final public fields. No bindable variables are declared, so callers set
 * content through these fields. Inflation goes through the chained static methods to
 * item_sport_tournaments_winnings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class SportTournamentsWinningsBinding extends ViewDataBinding {

  // views
  @NonNull
  public final View dividerView;
  @NonNull
  public final LinearLayout containerLayout;
  @NonNull
  public final AppCompatImageView iconView;
  @NonNull
  public final MaterialTextView placeText;
  @NonNull
  public final MaterialTextView prizeText;
  @NonNull
  public final MaterialTextView titleText;

  /**
   * The six views arrive in layout order rather than field order, and each is matched to its field
   * by name. Any change to the argument order has to be made together with the subclass call.
   */
  protected SportTournamentsWinningsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView titleText, AppCompatImageView iconView,
      View dividerView, MaterialTextView placeText, LinearLayout containerLayout,
      MaterialTextView prizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.placeText = placeText;
    this.containerLayout = containerLayout;
    this.prizeText = prizeText;
  }

  /**
   * Forwards with a null component; each call inflates a new view tree and returns a new binding.
   */
  @NonNull
  public static SportTournamentsWinningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static SportTournamentsWinningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_sport_tournaments_winnings, root, attachToRoot, component);
  }

}
