/*
 * Holds typed references to the views of the view_balance layout, which are a root LinearLayout,
 * an icon, a card and a text view, and inflates that layout into this binding type. Callers pick
 * one of two inflate overloads. The shorter one forwards to the longer with a null binding
 * component. The longer asks ViewDataBinding.inflateInternal to inflate the resource and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BalanceViewBinding extends ViewDataBinding {

  // fields

  public final LinearLayout layoutRoot;

  public final AppCompatImageView iconBalance;

  public final MaterialCardView cardBalance;

  public final MaterialTextView textBalance;

  // constructors

  protected BalanceViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout _layoutRoot,
      AppCompatImageView _iconBalance, MaterialCardView _cardBalance,
      MaterialTextView _textBalance) {
    // The base class gets the binding component, the root view and the count of observed local
    // fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = _layoutRoot;
    this.iconBalance = _iconBalance;
    this.cardBalance = _cardBalance;
    this.textBalance = _textBalance;
  }

  // static factories & inflate methods

  public static BalanceViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static BalanceViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, following LayoutInflater rules.
    return (BalanceViewBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.view_balance, root, attachToRoot, bindingComponent);
  }
}
