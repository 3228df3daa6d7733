/*
 * Holds two Material cards and three Material text views from the item_bet_builder_bet_slip_view
 * layout and inflates that layout into this binding type. The three-argument inflate forwards with
 * a null binding component. The four-argument one runs ViewDataBinding.inflateInternal and casts
 * the result. No variables are declared, so text and colors are set directly on the exposed views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PellaDexJalveDorViewBinding extends ViewDataBinding {

  // fields

  public final MaterialCardView cardFirst;

  public final MaterialCardView cardSecond;

  public final MaterialTextView textFirst;

  public final MaterialTextView textSecond;

  public final MaterialTextView textThird;

  // constructors

  protected PellaDexJalveDorViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView _cardFirst,
      MaterialCardView _cardSecond, MaterialTextView _textFirst,
      MaterialTextView _textSecond, MaterialTextView _textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFirst = _cardFirst;
    this.cardSecond = _cardSecond;
    this.textFirst = _textFirst;
    this.textSecond = _textSecond;
    this.textThird = _textThird;
  }

  // static factories & inflate methods

  public static PellaDexJalveDorViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PellaDexJalveDorViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater does.
    return (PellaDexJalveDorViewBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_bet_builder_bet_slip_view, root, attachToRoot, bindingComponent);
  }
}
