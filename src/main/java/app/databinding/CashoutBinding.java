/*
 * Holds typed references to the views of the cashout layout and creates them from
 * R.layout.view_cashout. This abstract class stores the fourteen views passed to its constructor
 * in final fields, and a concrete subclass supplies them. Callers use the three-argument inflate.
 * It forwards to the four-argument form, which asks the data binding library to inflate the layout
 * and casts the resulting binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class CashoutBinding extends ViewDataBinding {
  public final MaterialCardView cashoutCard;

  public final AppCompatImageView cashoutIcon;

  public final MaterialTextView cashoutText;

  public final MaterialCardView cashoutActionCard;

  public final ConstraintLayout cashoutLayout;

  public final MaterialCardView cashoutSecondCard;

  public final FrameLayout cashoutFrame;

  public final MaterialCardView cashoutThirdCard;

  public final LinearLayout cashoutListLayout;

  public final MaterialCardView cashoutFourthCard;

  public final MaterialCardView cashoutFifthCard;

  public final ProgressBar cashoutProgress;

  public final MaterialCheckBox cashoutCheckBox;

  public final MaterialTextView cashoutAmount;

  /**
   * Gives the binding component, root view and count of observed local fields to ViewDataBinding,
   * then keeps each view in a final field so the references cannot change after construction.
   * Subclasses must pass the views in exactly this parameter order, because each argument is
   * matched by position alone.
   */
  protected CashoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cashoutCard, AppCompatImageView cashoutIcon, MaterialTextView cashoutText,
      MaterialCardView cashoutActionCard, ConstraintLayout cashoutLayout,
      MaterialCardView cashoutSecondCard, FrameLayout cashoutFrame,
      MaterialCardView cashoutThirdCard, LinearLayout cashoutListLayout,
      MaterialCardView cashoutFourthCard, MaterialCardView cashoutFifthCard,
      ProgressBar cashoutProgress, MaterialCheckBox cashoutCheckBox,
      MaterialTextView cashoutAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashoutCard = cashoutCard;
    this.cashoutIcon = cashoutIcon;
    this.cashoutText = cashoutText;
    this.cashoutActionCard = cashoutActionCard;
    this.cashoutLayout = cashoutLayout;
    this.cashoutSecondCard = cashoutSecondCard;
    this.cashoutFrame = cashoutFrame;
    this.cashoutThirdCard = cashoutThirdCard;
    this.cashoutListLayout = cashoutListLayout;
    this.cashoutFourthCard = cashoutFourthCard;
    this.cashoutFifthCard = cashoutFifthCard;
    this.cashoutProgress = cashoutProgress;
    this.cashoutCheckBox = cashoutCheckBox;
    this.cashoutAmount = cashoutAmount;
  }

  /**
   * Forwards to the four-argument overload with a null component. When attachToRoot is true, the
   * inflated layout is added to root as a child.
   */
  public static CashoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static CashoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast only holds if the binding the library creates for view_cashout is a CashoutBinding
    // subclass. Otherwise Java throws ClassCastException here.
    return (CashoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_cashout, root, attachToRoot, component);
  }
}
