/*
 * Abstract data binding for one row of a many-winners list, showing place, name and prize texts
 * with a divider. The inflate overloads inflate item_bet_race_many_winners_single_item through
 * ViewDataBinding.inflateInternal and cast the result. The three-argument form forwards a null
 * component.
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
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemMivoLiaManyWinnersSingleItemBinding extends ViewDataBinding {
  public final View divider;

  public final MaterialTextView nameText;

  public final MaterialTextView placeText;

  public final MaterialTextView prizeText;

  /**
   * Arguments arrive in layout order: place, divider, name, prize.
   */
  protected ItemMivoLiaManyWinnersSingleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView placeText, View divider, MaterialTextView nameText,
      MaterialTextView prizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeText = placeText;
    this.divider = divider;
    this.nameText = nameText;
    this.prizeText = prizeText;
  }

  @NonNull
  public static ItemMivoLiaManyWinnersSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // getDefaultComponent's result is discarded; null goes on as the component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemMivoLiaManyWinnersSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is declared non-null, so a parent is required even when attachToRoot is false.
    return (ItemMivoLiaManyWinnersSingleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bet_race_many_winners_single_item, root, attachToRoot, component);
  }
}
