/*
 * Holds typed references to a MaterialCardView, two MaterialButtons, a divider View, a
 * MaterialTextView and two AutoCashOutSeekView sliders named min and max. The class has no inflate
 * helper, so a concrete subclass supplies every view through the protected constructor, which
 * hands the component, root and observed-field count to ViewDataBinding before storing each view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.dravenor.cashout.AutoCashOutSeekView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class AutoCashOutBinding3 extends ViewDataBinding {

  public final MaterialCardView cardView;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final View divider;

  public final MaterialTextView valueText;

  public final AutoCashOutSeekView minSeekBar;

  public final AutoCashOutSeekView maxSeekBar;

  protected AutoCashOutBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, MaterialButton firstButton, MaterialButton secondButton,
      View divider, MaterialTextView valueText, AutoCashOutSeekView minSeekBar,
      AutoCashOutSeekView maxSeekBar) {
    // Java requires the superclass call first; each final field below is then assigned exactly
    // once and cannot be reassigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.divider = divider;
    this.valueText = valueText;
    this.minSeekBar = minSeekBar;
    this.maxSeekBar = maxSeekBar;
  }
}
